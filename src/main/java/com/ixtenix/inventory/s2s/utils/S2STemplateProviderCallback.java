package com.ixtenix.inventory.s2s.utils;

public interface S2STemplateProviderCallback {
    /** The template's script, or null when it could not be had. */
    void provideTemplateContent(String templateContent);
}
