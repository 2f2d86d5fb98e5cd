/*
 * Turns property updates from the reporter into actions. A "true" value for ON_DISMISSED,
 * VIDEO_STARTED, VIDEO_DONE, AD_CLICKED or VIDEO_SKIPPED queues the matching runnable on the
 * shared thread pool. DISABLE_BACK switches back handling on the host. Any throwable is logged, so
 * a failing update doesn't reach the caller.
 */
package com.welrenex;

public class PropertyListener implements StringResultListener {
	
	public final ErrorReporter host;

	public PropertyListener(ErrorReporter eh) {
		host = eh;
	}

	@Override
	public void onResult(String key, String value, String expires) {
		
		ErrorReporter.getLogger().debug("updated property "+key +" "+value);
		try {
			// For the event keys, only the exact string "true" triggers an action; any other
			// value, null included, is ignored.
			if("ON_DISMISSED".equals(key) && "true".equals(value)){
				ErrorReporter.getLogger().debug("ON_DISMISSED event ");
				ThreadPools.getInstance().getExecutor().execute(new VastDismissNotifier(this));
			}else if ("VIDEO_STARTED".equals(key) && "true".equals(value) ){
	            ThreadPools.getInstance().getExecutor().execute(new VideoStartedRunnable3(this));
	        }else if ("VIDEO_DONE".equals(key) && "true".equals(value) ){
	            ThreadPools.getInstance().getExecutor().execute(new VideoEndedRunnable(this));
	        }else if ("AD_CLICKED".equals(key) && "true".equals(value) ){
	        	ErrorReporter.getLogger().debug("AD_CLICKED event ");
	            ThreadPools.getInstance().getExecutor().execute(new AdClickRunnable(this));
	        }else if ("VIDEO_SKIPPED".equals(key) && "true".equals(value) ){
	            // A skip is handled by VideoCompleteRunnable, the same kind of runnable used for
	            // completion.
	            ThreadPools.getInstance().getExecutor().execute(new VideoCompleteRunnable(this));
	        }else if("DISABLE_BACK".equals(key)){
				if("true".equals(value)){
					ErrorReporter.setBackEnabled(host, false);
				}else{
					ErrorReporter.setBackEnabled(host, true);
				}
			}
		} catch (Throwable t) {
			ErrorReporter.getLogger().error("ERROR:",t);
		}
	}
	
}
