package com.welrenex;

/**
 * AdHandle that only carries the given StartAppAdLoader to whatever receives the handle.
 */
public class ListenerHolderO implements AdHandle {

	public final StartAppAdLoader loader;

	public ListenerHolderO(StartAppAdLoader startAppAdLoader) {
		loader=startAppAdLoader;
	}

}
