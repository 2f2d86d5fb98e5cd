/*
 * Value source that reads the "sound_on_demo" setting through PostitialConfigLoader.loadAsset,
 * using the loader's context and false as the last argument.
 */
package com.welrenex;

import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public class SoundOnDemoSetting extends AbstractValueSource<EmptyMarker> {
    public final PostitialConfigLoader loader;

    @Override
    public EmptyMarker get() throws EncodingException {
        return PostitialConfigLoader.loadAsset(PostitialConfigLoader.getContext(loader), "sound_on_demo", false);
    }
}
