/*
 * Value source that, on each get(), loads the "info_demo" asset through PostitialConfigLoader with
 * the owner's context; any EncodingException from the load passes to the caller.
 */
package com.welrenex;

public class DemoInfoLoader extends AbstractValueSource<EmptyMarker> {
    public final PostitialConfigLoader owner;

    public DemoInfoLoader(PostitialConfigLoader postitialConfigLoader) {
        this.owner = postitialConfigLoader;
    }

    @Override
    public EmptyMarker get() throws EncodingException {
        return PostitialConfigLoader.loadAsset(PostitialConfigLoader.getContext(owner), "info_demo", false);
    }
}
