/*
 * Class with no members; only its type and its instances carry meaning.
 */
package com.welrenex;

public class EmptyHolder {
	
}
