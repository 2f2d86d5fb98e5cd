package com.welrenex;

import java.util.Map;

/**
 * A renderer's params, and the rendering of them into an AdDisplay.
 */
public interface AdParams {

	Map<String, String> getParams();

	Map<String, String> getSafeParams();

	void render(AdDisplay display) throws AdException;

	void destroy();
}
