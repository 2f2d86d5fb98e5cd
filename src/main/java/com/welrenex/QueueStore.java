/*
 * Keeps a queue in an in-memory list loaded once from a PersistentQueue, and writes the whole list
 * back after every change: offer, a poll that removed an item, and removal through the iterator.
 * Peek and size read only memory. A failed save is logged rather than thrown, so the caller still
 * sees the change in memory.
 */
package com.welrenex;

import java.util.AbstractQueue;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * A queue held in memory that saves its list through a PersistentQueue after each change.
 */
public class QueueStore<E> extends AbstractQueue<E> {
	public static final Logger2 logger = LoggerFactory.getLogger(QueueStore.class);

	public final PersistentQueue<E> store;
	public final LinkedList<E> list;

	public QueueStore(PersistentQueue<E> store) {
		this.store = store;
		LinkedList<E> loaded;
		try {
			// A load that fails to decode leaves the queue empty instead of failing construction.
			loaded = store.load();
		} catch (EncodingException e) {
			logger.error("ERROR loading queue " + store.name, e);
			loaded = new LinkedList<E>();
		}
		list = loaded;
	}

	public void save() {
		try {
			store.save(list);
		} catch (EncodingException e) {
			logger.error("ERROR saving queue " + store.name, e);
		}
	}

	@Override
	public boolean offer(E item) {
		list.add(item);
		save();
		return true;
	}

	@Override
	public E poll() {
		E item = list.poll();
		if (item != null) {
			save();
		}
		return item;
	}

	@Override
	public E peek() {
		return list.peek();
	}

	@Override
	public int size() {
		return list.size();
	}

	@Override
	public Iterator<E> iterator() {
		final Iterator<E> it = list.iterator();
		return new Iterator<E>() {
			@Override
			public boolean hasNext() {
				return it.hasNext();
			}

			@Override
			public E next() {
				return it.next();
			}

			@Override
			public void remove() {
				it.remove();
				save();
			}
		};
	}
}
