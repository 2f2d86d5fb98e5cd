package com.ixtenix.funnetworks.util;

/** Marks a class whose fields are filled by name from JSON, so their names must stay. */
public interface NonObfuscatable {
}
