/*
 * Interface for anything that can report a width and a height as ints.
 */
package com.welrenex;

public interface SizeProvider {
	
	int getWidth();
	int getHeight();
	
}
