/*
 * Turns one spec into a loaded ad. It looks up the spec's schema entry and builds a render-type
 * dispatcher from the entry's template. It then picks a redirect-following or plain solicitor and
 * runs its load with the listener, so every failure leaves as a HighlanderException.
 */
package com.welrenex;

import com.welrenex.android.configuration.AdSpec;

import java.util.Map;
import java.util.concurrent.ExecutorService;

/**
 * Solicits the schema's request for one spec: following its REDIRECT when the request says so,
 * and rendering with the request's render type.
 */
public class HighlanderRequest {

	public final DeviceInfo env;
	public final Map<AdSpec, SizeProvider> schema;
	public final Map<String, String> params;
	public final ExecutorService executor;
	public final AdListener2 listener;

	public HighlanderRequest(DeviceInfo env, Map<AdSpec, SizeProvider> schema, Map<String, String> params,
			ExecutorService executor, AdListener2 listener) {
		this.env = env;
		this.schema = schema;
		this.params = params;
		this.executor = executor;
		this.listener = listener;
	}

	public AbstractParamsAd request(AdSpec spec) throws HighlanderException {
		SizeProvider entry = schema.get(spec);
		// A missing entry is null and fails instanceof, so an unknown spec and an entry of another
		// SizeProvider type both end here.
		if (!(entry instanceof PendingAdRequest)) {
			throw new HighlanderException("schema has no request for " + spec);
		}
		PendingAdRequest pending = (PendingAdRequest) entry;
		AdRequestTemplate template = pending.getAdUnit();
		RenderTypeDispatcher dispatcher = new RenderTypeDispatcher(env, template.getRenderType());
		// Both loaders get the same env, params, dispatcher, pending request and executor; only
		// the template's redirect flag decides which one runs.
		AdSolicitor<PendingAdRequest> solicitor = template.isRedirect()
				? new RedirectingAdLoader(env, params, dispatcher, pending, executor)
				: new AdSolicitor<PendingAdRequest>(env, params, dispatcher, pending, executor);
		try {
			return solicitor.load(pending, listener);
		} catch (HighlanderException e) {
			throw e;
		} catch (AdException e) {
			throw new HighlanderException(e.getMessage(), e);
		}
	}
}
