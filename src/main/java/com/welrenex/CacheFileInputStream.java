/*
 * Input stream that, when it is closed, passes the cached file's absolute path to
 * ConfigValidator.remove.
 */
package com.welrenex;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

public class CacheFileInputStream extends ObservedInputStream {
	public final IdGenerator owner;
	public final Map.Entry entry;

	public CacheFileInputStream(IdGenerator idGenerator, InputStream is,
			Map.Entry entry) {
		super(is);
		this.owner = idGenerator;
		this.entry = entry;
	}

	@Override
	public void close() throws IOException {
		// The stream is closed first, so if that close throws, the path is not removed. The
		// entry's value must be a File, or the cast fails after the stream is already closed.
		super.close();
		ConfigValidator.remove(((File) entry.getValue()).getAbsolutePath());
	}

}
