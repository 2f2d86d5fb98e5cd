/*
 * Returns a HashSet snapshot of the registry's pending ids. The copy is made while holding the
 * set's own lock, so writers that lock the same set cannot change it mid-copy, and later changes
 * do not reach the snapshot.
 */
package com.welrenex;

import java.util.HashSet;
import java.util.Set;

public class ThreadSafeSetSupplier implements ThrowingSupplier<Set<String>> {


	public final PendingIdRegistry source;

	public ThreadSafeSetSupplier(PendingIdRegistry source) {
		this.source = source;
	}

	@Override
	public Set<String> get() throws EncodingException{
			synchronized (PendingIdRegistry.getPendingIds(source)) {
		
				Set<String> res = new HashSet<String>(PendingIdRegistry.getPendingIds(source));
				
				return res;
			}

	}

}
