package com.welrenex;

import java.util.AbstractQueue;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Queue;

/**
 * A queue of values kept in a cache under ids, whose order is a queue of those ids. Each value is
 * read once and then handed out as the same object.
 */
public class QueuedCache<V> extends AbstractQueue<V> {
	public static final Logger2 logger = LoggerFactory.getLogger(QueuedCache.class);

	public final Queue<Long> ids;
	public final MutableCache<Long, V> values;
	public final Map<Long, V> read = new HashMap<Long, V>();

	public QueuedCache(Queue<Long> ids, MutableCache<Long, V> values) {
		this.ids = ids;
		this.values = values;
	}

	public V value(Long id) {
		V value = read.get(id);
		if (value == null) {
			try {
				value = values.get(id);
			} catch (EncodingException e) {
				throw new WrappedRuntimeException(e);
			}
			read.put(id, value);
		}
		return value;
	}

	public void drop(Long id) {
		read.remove(id);
		try {
			values.remove(id);
		} catch (EncodingException e) {
			logger.error("ERROR removing " + id, e);
		}
	}

	/**
	 * Stores the value under the first free id after the last one queued (queues may share a cache),
	 * then queues the id.
	 */
	@Override
	public boolean offer(V value) {
		long id = 0;
		for (Long queued : ids) {
			id = Math.max(id, queued + 1);
		}
		try {
			synchronized (QueuedCache.class) {
				while (values.contains(id)) {
					id++;
				}
				values.put(id, value);
			}
		} catch (EncodingException e) {
			logger.error("ERROR queueing " + value, e);
			return false;
		}
		read.put(id, value);
		return ids.offer(id);
	}

	@Override
	public V poll() {
		Long id = ids.poll();
		if (id == null) {
			return null;
		}
		V value = value(id);
		drop(id);
		return value;
	}

	@Override
	public V peek() {
		Long id = ids.peek();
		return id == null ? null : value(id);
	}

	@Override
	public int size() {
		return ids.size();
	}

	@Override
	public Iterator<V> iterator() {
		final Iterator<Long> it = ids.iterator();
		return new Iterator<V>() {
			Long current;

			@Override
			public boolean hasNext() {
				return it.hasNext();
			}

			@Override
			public V next() {
				current = it.next();
				return value(current);
			}

			@Override
			public void remove() {
				it.remove();
				drop(current);
			}
		};
	}
}
