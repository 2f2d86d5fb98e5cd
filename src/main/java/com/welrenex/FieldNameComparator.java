/*
 * Orders reflected fields by name with String.compareTo, so the order is case-sensitive and two
 * fields with the same name compare as equal.
 */
package com.welrenex;

import java.lang.reflect.Field;
import java.util.Comparator;

public class FieldNameComparator implements Comparator<Field> {
	
	public final WebViewPrivateHandlerHook owner;

	public FieldNameComparator(WebViewPrivateHandlerHook s) {
		owner=s;
	}

	@Override
	public int compare(Field paramT1, Field paramT2) {
		return paramT1.getName().compareTo(paramT2.getName());
	}
	
}
