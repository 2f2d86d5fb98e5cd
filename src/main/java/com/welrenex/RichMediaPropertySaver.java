/*
 * Runnable that stores the enabled flag under "postitial-rich-media-enable" as the text "true" or
 * "false".
 */
package com.welrenex;

public class RichMediaPropertySaver implements Runnable {
    public final PropertyStore.Holder editor;
    public final boolean enabled;

    public RichMediaPropertySaver(PropertyStore.Holder editor, boolean enabled) {
        this.editor = editor;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        try {
            PropertyStore.Holder.getProperties(editor).put("postitial-rich-media-enable", String.valueOf(enabled));
        } catch (EncodingException e) {
            PropertyStore.getLogger().error("ERROR saving property", e);
        }
    }
}
