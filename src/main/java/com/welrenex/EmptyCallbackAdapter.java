package com.welrenex;

/**
 * Implements AdHandle without adding any methods, and holds only its owner.
 */
public class EmptyCallbackAdapter implements AdHandle {

	public final ChartboostAdFactory owner;

	public EmptyCallbackAdapter(ChartboostAdFactory cowner) {
		super();
		owner = cowner;
	}

}
