/*
 * Value source that loads the forward_demo asset through the owning config loader's context each
 * time get is called.
 */
package com.welrenex;

public class ForwardDemoLoader extends AbstractValueSource<AssetFile> {

    public final PostitialConfigLoader owner;

    public ForwardDemoLoader(PostitialConfigLoader owner) {
        this.owner = owner;
    }

    @Override
    public AssetFile get() throws EncodingException {
        return PostitialConfigLoader.loadAsset(PostitialConfigLoader.getContext(owner), "forward_demo", false);
    }
}
