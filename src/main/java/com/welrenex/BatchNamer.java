package com.welrenex;

import java.util.LinkedList;

import lombok.RequiredArgsConstructor;

/**
 * Returns a new, empty LinkedList on every call.
 */
@RequiredArgsConstructor
public class BatchNamer implements ThrowingSupplier<LinkedList<Long>> {
    public final PostitialConfiguration owner;

    @Override
    public LinkedList<Long> get() throws EncodingException {
        return new LinkedList<Long>();
    }
}
