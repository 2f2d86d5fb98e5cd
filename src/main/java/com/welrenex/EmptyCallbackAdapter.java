package com.welrenex;

/**
 * Implements AdCallback without adding any methods, and holds only its owner.
 */
public class EmptyCallbackAdapter implements AdCallback {

	public final ChartboostAdFactory owner;

	public EmptyCallbackAdapter(ChartboostAdFactory cowner) {
		super();
		owner = cowner;
	}

}
