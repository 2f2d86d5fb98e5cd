/*
 * Callback that ignores its Void input and always returns null.
 */
package com.welrenex;

public class NullResultMapper implements Callback2<Void, Void> {
    public final ExecutorProxyHandler owner;

    public NullResultMapper(ExecutorProxyHandler executorProxyHandler) {
        this.owner = executorProxyHandler;
    }

    @Override
    public Void call(Void aVoid) {
        return null;
    }
}
