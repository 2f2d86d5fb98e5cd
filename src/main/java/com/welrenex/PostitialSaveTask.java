package com.welrenex;

/**
 * Stores the value under "postitial-assets" in the handler's properties.
 */
public class PostitialSaveTask implements Runnable {
	
	public final PostitialAssetManager.SaveHandler owner;
	public final String value;

	public PostitialSaveTask(PostitialAssetManager.SaveHandler owner, String value) {
		this.owner = owner;
		this.value = value;
	}

	@Override
	public void run() {
		try {
			PostitialAssetManager.SaveHandler.getProperties(owner).put("postitial-assets", value);
		} catch (EncodingException e2) {
			PostitialAssetManager.getLogger().error("ERROR saving property", e2);
		}
	}
}
