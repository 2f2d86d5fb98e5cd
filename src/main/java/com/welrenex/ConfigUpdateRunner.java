/*
 * Refreshes cached SDK configuration from queued ConfigTasks. processBatch either writes a fixed
 * demo config for every task (demo mode), or fetches from the remote API for the first task only.
 * A failed fetch is retried once with mode "0". Fetched data is copied by applyConfig into the
 * per-key holder from stateCache, and its settings are also pushed to the ConfigHolder singleton.
 * The callback receives the task key after each remote call.
 */
package com.welrenex;

import com.welrenex.engine.CoreValues;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.Executor;

public class ConfigUpdateRunner extends JobQueue<ConfigTask>{

	public final static Logger2 LOG = LoggerFactory.getLogger(ConfigUpdateRunner.class);

	public final Callback2<Void, String> callback;

	public final KeyedCache<String, PropertyStore.Holder> stateCache;

	public final RemoteApi configClient;
	
	public ConfigUpdateRunner(final Executor executor,
			final Queue<ConfigTask> queue, RemoteApi configClient,
			KeyedCache<String, PropertyStore.Holder> stateCache,
			Callback2<Void, String> callback) {
		// Queue parameters are fixed here; the batching behaviour they select lives in JobQueue.
		super(queue, 1, 750, 1, executor, false,
				"UpdateRunner");
		this.callback = callback;
		this.stateCache = stateCache;
		this.configClient = configClient;

	}

	@Override
	public void onStart() {
	}

	@Override
	public void onStop() throws ConfigException {
	}

	
	/**
	 * Fills the key's holder with one hard-coded AdConfig2 and fixed values instead of calling the
	 * server. The holder is marked initialized only after everything else is set.
	 */
	public final void applyDemoConfig(ConfigTask ct) throws SdkException{
		Set<AdConfig2> cd=new HashSet<AdConfig2>();
		
		List<Integer> zz=new ArrayList<Integer>();
		zz.add(3);
		
		cd.add(new AdConfig2(10, 10, "10", 3, 50000,zz, 1, 100, 100, true, 1, 100));
		
		for(AdConfig2 d:cd){
			LOG.debug("term "+d.getId()+" "+d.getParams());
		}
		
		
		PropertyStore.Holder state;
		try {
			// A key the cache cannot produce becomes SdkException. processBatch logs it for that
			// task and moves on to the next.
			state = stateCache.get(ct.getKey());
		} catch (EncodingException e) {
			throw new SdkException("couldn't get states "+ct.getKey());
		}

		state.setAdConfigs(cd);
		state.setLoaded(true);
		
		state.setVersion("1");
		state.setMode("5");
		state.setEnabled(true);
		state.setRefreshInterval(24);
		state.setMaxSize(1000000);
		state.setLevel(1);
		state.setActive(true);
		state.setCdnUrl("https://cdn-cf.adcontent.example/");
		state.setSettings("");
		
		
		// The global settings are kept in step with the holder's, here the empty string.
		ConfigHolder.getInstance().setSettings(state.getSettings());
		
	
		state.setInitialized(true);
	}
	
	@Override
	public List<ConfigTask> processBatch(List<ConfigTask> batch)
			throws ConfigException {
		LOG.info("Running Updating config job.");

		// An empty batch is returned as is, with no fetch and no callback.
		if (batch.size() == 0) {
			return batch;
		}

		// In demo mode every task in the batch is handled, and no network request is made.
		if(CoreValues.isDemoMode()){
			for (ConfigTask t : batch) {
				try {
				applyDemoConfig(t);
				} catch (SdkException e){
					LOG.error("ERROR",e);
				}
			}
			return batch;
		}
		// Outside demo mode only the first task is fetched. The whole batch is still returned as
		// processed.
		ConfigTask t = batch.get(0);

		try {
			// The task's own request mode wins; without one, mode "2" is sent.
			if (t.getRequestMode() != null) {
				fetchConfig(t.getRequestMode(), t);
			} else {
				fetchConfig("2", t);
			}
		} catch (AdRequestException e) {
			LOG.error("<UpdateConfigRunner><1>, Invalid response: ", e);
			try {
				fetchConfig("0", t);
			} catch (SdkException e1) {
				LOG.error(
						"<UpdateConfigRunner><2>, ServiceDAOException: "
								+ e.getMessage(), e);
				throw new ConfigException("Failed to get config from other docaLl 0");
			}
		} catch (SdkException e) {
			LOG.error("<UpdateConfigRunner><2>, ServiceDAOException: "
					+ e.getMessage(), e);
			try {
				fetchConfig("0", t);
			} catch (SdkException e1) {
				LOG.error(
						"<UpdateConfigRunner><2>, ServiceDAOException: "
								+ e.getMessage(), e);
				throw new ConfigException("Failed to get config from docaLl 0");
			}
		} catch (Throwable e) {
			throw new ConfigException("<UpdateConfigRunner><4>, ", e);
		}

		return batch;
	}

	@Override
	public void onBatchDone(List<ConfigTask> items) {

	}

	/**
	 * Sends one config request for the task's key, carrying the holder's current revision and tag.
	 * The reply is applied only when it is non-null.
	 */
	public final void fetchConfig(String dop, ConfigTask task)
			throws SdkException {
		PropertyStore.Holder state;
		try {
			state = stateCache.get(task.getKey());
		} catch (EncodingException e) {
			throw new SdkException("couldn't get states "+task.getKey());
		}
		ConfigRequest req = new ConfigRequest(
				task.getKey(), CoreValues.getPI(),
				CoreValues.getCV(), state.getRevision(),
				dop, state.getTag());


		AdReport report = configClient
				.getConfig(req);
		LOG.debug("config refresh just ran getConfig");
		// The callback runs whenever getConfig returns, including with a null report. It does not
		// run if getConfig throws.
		callback.call(task.getKey());
		if (report == null) {
			// A null report leaves the cached holder unchanged.
			return;
		}

		applyConfig(report, task);
	}

	/**
	 * Copies every field of the response into the key's cached holder and mirrors its settings
	 * into ConfigHolder. The initialized flag is set last, after all other fields.
	 */
	public final void applyConfig(AdReport response, ConfigTask task) throws SdkException {

		Set<AdConfig2> cd=response.getAdConfigs();
		
		for(AdConfig2 d:cd){
			LOG.debug("term "+d.getId()+" "+d.getParams());
		}
		
		LOG.debug("Update Config runner 11");
		PropertyStore.Holder configData;
		try {
			configData = stateCache.get(task.getKey());
		} catch (EncodingException e) {
			throw new SdkException("couldn't get states "+task.getKey());
		}
		LOG.debug("Update Config runner 1");
		configData.setAdConfigs(cd);
		LOG.debug("Update Config runner 2");
		configData.setLoaded(true);
		configData.setVersion(response.getVersion());
		configData.setMode(response.getMode());
		configData.setEnabled(response.isEnabled());
		configData.setRefreshInterval(response.getRefreshInterval());
		configData.setMaxSize(response.getMaxSize());
		configData.setLevel(response.getLevel());
		configData.setActive(response.isActive());
		configData.setCdnUrl(response.getCdnUrl());
		configData.setSettings(response.getSettings());
		
		
		ConfigHolder.getInstance().setSettings(response.getSettings());
		
		configData.setInitialized(response.isInitialized());
		LOG.debug("Update Config runner 3");
	}

	@Override
	public void enqueue(ConfigTask t) {
		// A task is queued only while the runner is neither stopped nor paused. Otherwise it is
		// dropped, and the stopped flag is cleared, so a later enqueue can queue work once the
		// runner is not paused.
		if(!isStopped()&&!isPaused()){
			super.enqueue(t);
		}else{
			super.setStopped(false);
		}
	}

}
