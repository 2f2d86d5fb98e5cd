// Stands in for the obfuscated measurement library's owner of impression and video events.
package com.b.a.a.a.b;

public enum d {
	NATIVE, NONE;

	@Override
	public String toString() {
		return name().toLowerCase();
	}
}
