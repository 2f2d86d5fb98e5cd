/*
 * Loads postitial asset files from disk for a DeviceInfo and offers one value source per demo
 * asset, each built around this loader. loadAsset picks the folder and creates it when missing. It
 * then logs the file's access flags and reads the file through DeviceInfo.readAsset. Both a folder
 * it cannot create and a null read end in an EncodingException.
 */
package com.welrenex;

import java.io.File;

public class PostitialConfigLoader {

    public static final Logger2 logger = LoggerFactory.getLogger(PostitialConfigLoader.class);

    public static DeviceInfo getContext(PostitialConfigLoader loader) {
        return loader.context;
    }

    public static AssetFile loadAsset(DeviceInfo context, String name, boolean isImage) throws EncodingException {

        final File dir;
        // Only images can go to external storage, and only when the DeviceInfo allows it;
        // everything else uses the resolved internal folder.
        if (context.useExternalStorage() && isImage) {
            dir = new File(context.getExternalStorageDir().getPath() + "/postitial/" + "images");
        } else {
            dir = AssetUtils.resolveFile("postitial-configuration/postitial-assets", context);
        }

        if (!dir.isDirectory()) {
            // A missing folder is created along with its parents; if mkdirs fails, loading stops
            // with an EncodingException that names the path.
            if (!dir.mkdirs())
                throw new EncodingException("could not create path: " + dir.getPath());
        }

        final File localFile = new File(dir, name);

        // These access checks only produce log output; an exception from them, such as a
        // SecurityException, is logged as a warning and loading goes on.
        try {

            logger.debug("can canRead: " + localFile.canRead());
            logger.debug("can canWrite: " + localFile.canWrite());
            logger.debug("can canExecute: " + localFile.canExecute());
        } catch (Exception e) {
            logger.warn("Exception file: " + e);
        }

        AssetFile toReturn;
        toReturn = context.readAsset(localFile);

        // A null read result becomes an EncodingException that carries the asset name.
        if (toReturn == null)
            throw new EncodingException("Could not load image: " + name);

        return toReturn;
    }

    /**
     * Field initializers run before the constructor body, so these loaders are built while context
     * is still null. They may only read it later, in get, through getContext.
     */
    public final AbstractValueSource<? extends EmptyMarker> imageLoader = new DemoInfoLoader(this);
    public final AbstractValueSource<? extends EmptyMarker> htmlLoader = new CloseButtonLoader3(this);
    public final AbstractValueSource<? extends EmptyMarker> scriptLoader = new SoundDemoCallable(this);
    public final AbstractValueSource<? extends EmptyMarker> videoLoader = new ForwardDemoLoader(this);
    public final AbstractValueSource<? extends EmptyMarker> fontLoader = new PauseDemoLoader(this);
    public final AbstractValueSource<? extends EmptyMarker> archiveLoader = new ArchiveDemoLoader(this);
    public final AbstractValueSource<? extends EmptyMarker> jsonLoader = new SoundOnDemoSetting(this);
    public final AbstractValueSource<? extends EmptyMarker> demoLoader = new PlayDemoCallable(this);

    public PostitialConfigLoader(DeviceInfo context) {

        this.context = context;
    }

    public final DeviceInfo context;
}
