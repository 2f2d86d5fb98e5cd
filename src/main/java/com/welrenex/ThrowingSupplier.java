/*
 * Supplier whose get may throw the checked EncodingException, which java.util.function.Supplier
 * cannot declare.
 */
package com.welrenex;

public interface ThrowingSupplier<TValue> {
    TValue get() throws EncodingException;
}
