/*
 * Sends messages to a target object by reflectively calling the sendMessage method declared on its
 * class, making it accessible first even if it is private. The runtime class is captured once at
 * construction, and each send looks the method up again by signature. sendWithId and sendCancel
 * use three int parameters, and sendWithArray uses three ints plus an Object. Only methods
 * declared directly on that class are found, not inherited ones. Every reflection failure,
 * including an exception thrown inside sendMessage, is logged and swallowed, so callers get no
 * signal that a send failed.
 */
package com.welrenex;

import android.util.SparseBooleanArray;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class HandlerMessenger {
    public static final Logger2 logger = LoggerFactory.getLogger(HandlerMessenger.class);
    public final Object target;
    public final Class<? extends Object> targetClass;

    public HandlerMessenger(Object target) {
        this.target = target;
        // A null target throws NullPointerException here.
        this.targetClass = target.getClass();
    }

    public void sendWithId(int i) {
        logger.info("send ok " + this.targetClass.getName());
        // Every declared method name of the target class is logged on each call, before the
        // lookup.
        for (Method method : this.targetClass.getDeclaredMethods()) {
            logger.info("method " + method.getName());
        }
        try {
            Method declaredMethod = this.targetClass.getDeclaredMethod("sendMessage", Integer.TYPE, Integer.TYPE, Integer.TYPE);
            declaredMethod.setAccessible(true);
            // The boxed id is unboxed to int by invoke. The first argument is 124, the same as in
            // sendCancel, and the last is 0.
            declaredMethod.invoke(this.target, 124, Integer.valueOf(i), 0);
        } catch (NoSuchMethodException e) {
            logger.error("ERROR:", e);
        } catch (SecurityException e) {
            logger.error("ERROR", e);
        } catch (IllegalAccessException e) {
            logger.error("ERROR", e);
        } catch (IllegalArgumentException e) {
            logger.error("ERROR", e);
        } catch (InvocationTargetException e) {
            logger.error("ERROR", e);
        }
    }

    public void sendCancel() {
        try {
            Method declaredMethod = this.targetClass.getDeclaredMethod("sendMessage", Integer.TYPE, Integer.TYPE, Integer.TYPE);
            declaredMethod.setAccessible(true);
            // Same 124 first argument as sendWithId, with -2 in place of an id.
            declaredMethod.invoke(this.target, 124, -2, 0);
        } catch (NoSuchMethodException e) {
            logger.error("ERROR:", e);
        } catch (SecurityException e) {
            logger.error("ERROR", e);
        } catch (IllegalAccessException e) {
            logger.error("ERROR", e);
        } catch (IllegalArgumentException e) {
            logger.error("ERROR", e);
        } catch (InvocationTargetException e) {
            logger.error("ERROR", e);
        }
    }

    public void sendWithArray(int i, SparseBooleanArray sparseBooleanArray) {
        try {
            Method declaredMethod = this.targetClass.getDeclaredMethod("sendMessage", Integer.TYPE, Integer.TYPE, Integer.TYPE, Object.class);
            declaredMethod.setAccessible(true);
            // Uses 123 as the first argument and passes the array as the Object parameter.
            declaredMethod.invoke(this.target, 123, Integer.valueOf(i), 0, sparseBooleanArray);
        } catch (NoSuchMethodException e) {
            logger.error("ERROR:", e);
        } catch (SecurityException e) {
            logger.error("ERROR", e);
        } catch (IllegalAccessException e) {
            logger.error("ERROR", e);
        } catch (IllegalArgumentException e) {
            logger.error("ERROR", e);
        } catch (InvocationTargetException e) {
            logger.error("ERROR", e);
        }
    }
}
