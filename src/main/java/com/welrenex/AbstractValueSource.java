/*
 * Empty abstract base that binds the Value type parameter to ThrowingSupplier for subclasses to
 * implement.
 */
package com.welrenex;

public abstract class AbstractValueSource<Value> implements ThrowingSupplier<Value>{

}
