// Stands in for the obfuscated measurement library's argument checks.
package com.b.a.a.a;

public class b_2 {

	public static void a(Object value, String message) {
		if (value == null) {
			throw new IllegalArgumentException(message);
		}
	}
}
