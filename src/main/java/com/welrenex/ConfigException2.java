/*
 * Checked exception with no extra state; it carries only a fixed serialization ID.
 */
package com.welrenex;

public class ConfigException2 extends Exception {

	public static final long serialVersionUID = 1528602765971232481L;
}
