package com.welrenex;

/**
 * A network module, built once per config: gives the provider that loads its ads.
 */
public interface AdFactory {

	AdProvider create();
}
