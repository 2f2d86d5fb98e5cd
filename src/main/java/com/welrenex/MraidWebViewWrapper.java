/*
 * WebView bridge that resumes or pauses the MRAID ad's web view when this view is attached to or
 * detached from a window. It calls the web view's public no-argument onResume and onPause methods
 * by reflection, looking them up on the object's runtime class at each call. Every failure is
 * caught and logged, so attach and detach never throw from this code.
 */
package com.welrenex;

import android.content.Context;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.Executor;

public class MraidWebViewWrapper extends WebViewBridge {
	public final MraidAd mraidHolder;

	/**
	 * initializes MraidWebViewWrapper
	 * 
	 * @param track
	 *            mraid to hold
	 * @param ctx
	 *            interacting context
	 * @param executorService
	 *            execution available
	 */
	public MraidWebViewWrapper(final MraidAd track, final Context ctx,
			final Executor executorService) {
		super(ctx, executorService);
		mraidHolder = track;
	}

	@Override
	public void onAttachedToWindow() {
		// The superclass runs first, so its own attach handling is complete before the web view
		// resumes.
		super.onAttachedToWindow();
		MraidAd.getLog().debug("attached, resuming webview");

		try {

			// getMethod finds public methods, inherited ones included, and a null parameter-type
			// array means no parameters.
			final Method pause = MraidAd.getWebView(mraidHolder).getClass()
					.getMethod("onResume", (Class<?>[]) null);

			// The null argument array is the no-argument form of invoke.
			pause.invoke(MraidAd.getWebView(mraidHolder), (Object[]) null);

		} catch (final InvocationTargetException e) {
			// An exception thrown inside onResume arrives wrapped in an InvocationTargetException.
			MraidAd.getLog().error(
					"Error in onResume mraid webview<1>: " + e.getMessage());
		} catch (final NoSuchMethodException e) {
			MraidAd.getLog().error(
					"Error in onResume mraid webview<2>: " + e.getMessage());
		} catch (final IllegalAccessException e) {
			MraidAd.getLog().error(
					"Error in onResume mraid webview<3>: " + e.getMessage());
		} catch (final IllegalArgumentException e) {
			MraidAd.getLog().error(
					"Error in onResume mraid webview<4>: " + e.getMessage());
		} catch (Throwable p) {
			// The final catch takes any other Throwable, including errors, so none of them leaves
			// onAttachedToWindow.
			MraidAd.getLog().error(
					"Error in onPause mraid webview<4>: " + p.getMessage());
		}
	}

	@Override
	public void onDetachedFromWindow() {
		// Detach handling mirrors attach: the superclass first, then onPause on the web view.
		super.onDetachedFromWindow();
		MraidAd.getLog().debug("detached, pausing webview");

		try {

			// The lookup is repeated on every detach rather than cached.
			final Method pause = MraidAd.getWebView(mraidHolder).getClass()
					.getMethod("onPause", (Class<?>[]) null);

			pause.invoke(MraidAd.getWebView(mraidHolder), (Object[]) null);

		} catch (final InvocationTargetException e) {
			MraidAd.getLog().error(
					"Error in onPause mraid webview<1>: " + e.getMessage());
		} catch (final NoSuchMethodException e) {
			MraidAd.getLog().error(
					"Error in onPause mraid webview<2>: " + e.getMessage());
		} catch (final IllegalAccessException e) {
			MraidAd.getLog().error(
					"Error in onPause mraid webview<3>: " + e.getMessage());
		} catch (final IllegalArgumentException e) {
			MraidAd.getLog().error(
					"Error in onPause mraid webview<4>: " + e.getMessage());
		} catch (Throwable p) {
			MraidAd.getLog().error(
					"Error in onPause mraid webview<4>: " + p.getMessage());
		}
	}
}
