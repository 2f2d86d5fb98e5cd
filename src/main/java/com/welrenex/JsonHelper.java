package com.welrenex;

/**
 * The JSON support a converter holds; the wrappers do the work.
 */
public class JsonHelper {
}
