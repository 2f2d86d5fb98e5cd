package com.welrenex;

/**
 * Saves the rich-media flag as the string "true" or "false".
 */
public class RichMediaPropertySaver implements Runnable {
    public final PropertyStore.Editor editor;
    public final boolean enabled;

    public RichMediaPropertySaver(PropertyStore.Editor editor, boolean enabled) {
        this.editor = editor;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        try {
            PropertyStore.Editor.getStore(editor).put("postitial-rich-media-enable", String.valueOf(enabled));
        } catch (EncodingException e) {
            PropertyStore.getLogger().error("ERROR saving property", e);
        }
    }
}
