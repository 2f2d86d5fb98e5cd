/*
 * Supplies the play_demo asset, read again on every get from the internal postitial asset folder
 * because isImage is false.
 */
package com.welrenex;

public class PlayDemoCallable extends AbstractValueSource<AssetFile> {


    public PlayDemoCallable(PostitialConfigLoader owner) {

        this.owner = owner;
    }

    public final PostitialConfigLoader owner;

    @Override
    public AssetFile get() throws EncodingException {
        return PostitialConfigLoader.loadAsset(PostitialConfigLoader.getContext(owner), "play_demo", false);
    }


}
