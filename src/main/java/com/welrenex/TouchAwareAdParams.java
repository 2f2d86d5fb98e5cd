/*
 * Base parameter set for ads that also records the points where a touch went down and up.
 */
package com.welrenex;

import android.graphics.PointF;

import java.util.HashMap;
import java.util.Map;

public abstract class TouchAwareAdParams implements AdParams{

	public PointF touchDown;
	
	public PointF touchUp;
	
	public final Map<String,String> params;

	public TouchAwareAdParams(Map<String, String> params) {
		super();
		// The caller's map is copied, so later changes to it do not reach this object.
		this.params = new HashMap<String, String>(params);
	}
	
	public void setTouchPoints(PointF touchDown,PointF touchUp){
		// If either point is null, both become (-999,-999), so the two fields are always set
		// together.
		if(touchDown==null||touchUp==null){
			touchDown=new PointF(-999,-999);
			touchUp=new PointF(-999,-999);
		}
		
		this.touchDown=touchDown;
		this.touchUp=touchUp;
	}

	@Override
	public Map<String, String> getParams() {
		// Returns the internal map itself, so callers can change it; getSafeParams returns the
		// result of MapUtil.copyMap instead.
		return params;
	}

	@Override
	public Map<String, String> getSafeParams() {
		return MapUtil.copyMap(params);
	}
}
