/*
 * Reader over a String that supports mark and reset. Reads, skips, mark and reset run under the
 * reader's lock, and close drops the source, so later reads, skips, reset and ready throw
 * IOException.
 */
package com.welrenex;

import java.io.IOException;
import java.io.Reader;

public class SafeStringReader extends Reader {
	
	public String source;
	public int length;
	public int markedPosition = 0;
	public int position = 0;
	
	public SafeStringReader(String origin) {
		// A fresh private object becomes the lock, so this reader never shares its lock with other
		// objects.
		super(new Object());
		source = origin;
		// Length is cached once; source changes only when close clears it.
		length = source.length();
	}
	
	@Override
	public void close() {
		source = null;
	}
	
	public final void ensureOpen() throws IOException {
		if (source == null) {
			throw new IOException("Stream closed");
		}
	}
	
	@Override
	public void mark(int readAheadLimit) throws IOException {
		// readAheadLimit is otherwise ignored, only a negative value is rejected
		if (readAheadLimit < 0){
			throw new IllegalArgumentException("Read-ahead limit < 0");
		}
		synchronized (lock) {
			ensureOpen();
			markedPosition = position;
		}
	}
	@Override
	public boolean markSupported() {
		return true;
	}
	@Override
	public int read() throws IOException {
		synchronized (lock) {
			ensureOpen();
			if (position >= length) {
                return -1; //End of stream reached.
            }
			return source.charAt(position++);
		}
	}
	
	@Override
	public boolean ready() throws IOException {
		synchronized (lock) {
			ensureOpen();
			// Always true while open, even at end of stream, since reading from a string never
			// blocks.
			return true;
		}
	}
	
	@Override
	public void reset() throws IOException {
		synchronized (lock) {
			ensureOpen();
			position = markedPosition;
		}
	}
	@Override
	public long skip(long charactersToSkip) throws IOException {
		synchronized (lock) {
			ensureOpen();
			// At or past the end this returns 0, even for a negative request.
			if (position >= length) {
				return 0;
			}
			long charactersAvailableInStream = length - position;
			// With length 10 at position 7, skip(5) returns 3 and leaves position at 10.
			long skipped = Math.min(charactersAvailableInStream, charactersToSkip);
			// A negative request moves backwards but stops at zero: at position 3, skip(-10)
			// yields -3 and position 0.
			skipped = Math.max(-position, skipped);//Ensures position stays positive
			position += skipped;
			return skipped;
		}
	}
	
	@Override
	public int read(char[] cbuf, int off, int len)
		throws IOException {
		synchronized (lock) {
			ensureOpen();
			if ((off < 0) || (off > cbuf.length) || (len < 0) ||
	                ((off + len) > cbuf.length) || ((off + len) < 0)) {
	            throw new IndexOutOfBoundsException();
	        } else if (len == 0) {
	            return 0;
	        }
			if (position >= length) {
	            return -1; // End of stream reached. No chars were read
	        }
			int charactersMinusPosition = length - position;
			// Reads at most len chars: with 4 left and len 10 it copies 4 and returns 4, and the
			// next call returns -1.
			int charactersToBeRead = Math.min(charactersMinusPosition, len);
			// getChars copies source[srcBegin] up to source[srcEnd - 1]
			source.getChars(position, position+charactersToBeRead, cbuf, off);
			position += charactersToBeRead;
			return charactersToBeRead;
		}
	}
	
}
