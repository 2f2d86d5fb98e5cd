package com.welrenex;

/**
 * Requests one ad for a pending request and returns it ready to render.
 */
public interface AdLoader<T> {

	AbstractParamsAd load(T request, AdListener2 listener) throws IllegalArgumentException, AdException;
}
