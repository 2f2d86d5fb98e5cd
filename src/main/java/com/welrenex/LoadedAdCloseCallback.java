/*
 * Callback that stops and then releases the VideoPlayer held in the result sink, ignoring its
 * placement input. An EncodingException raised here is logged, and the call still returns null.
 */
package com.welrenex;

public class LoadedAdCloseCallback implements Callback2<Void,AdPlacement> {

	public final ResultSink holder;
	public final AlternatingAdLoader loader;

	public LoadedAdCloseCallback(AlternatingAdLoader ada, ResultSink view) {
		loader=ada;
		holder=view;
	}

	@Override
	public Void call(AdPlacement input) {
		try{
			VideoPlayer video = (VideoPlayer) holder.getValue();
			video.stop();
			video.release();
		}catch(EncodingException e){
			AlternatingAdLoader.getLogger().error("ERROR", e);
		}
		return null;
	}

}
