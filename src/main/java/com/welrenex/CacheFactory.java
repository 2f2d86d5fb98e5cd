package com.welrenex;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.nio.file.Files;

/**
 * Builds caches kept in a directory, one file a key.
 */
public final class CacheFactory {

	private CacheFactory() {
	}

	/** Serializable values under string keys. */
	public static MutableCache<String, Serializable> create(File directory) {
		return create(directory, new FileKeyConverter(),
				new ChainedConverter<Serializable, byte[], String>(new ConfigStringConverter(), new StringByteConverter()));
	}

	/** Values stored as the bytes the converter makes, in files named by fileNames from the keys. */
	public static <V> MutableCache<String, V> create(File directory, Converter<String, String> fileNames,
			Converter<V, byte[]> values) {
		return new ValueConvertingCache<String, V, byte[]>(new FileStore(directory, fileNames), values);
	}

	/** As create, with keys of another type that keys turns into strings. */
	public static <K, V> MutableCache<K, V> createMapped(File directory, Converter<String, String> fileNames,
			Converter<K, String> keys, Converter<V, byte[]> values) {
		return new MappedCache<K, V>(create(directory, fileNames, values), keys);
	}

	/** The bytes of each key in a file of the directory. */
	public static class FileStore implements MutableCache<String, byte[]> {
		public final File directory;
		public final Converter<String, String> fileNames;

		public FileStore(File directory, Converter<String, String> fileNames) {
			this.directory = directory;
			this.fileNames = fileNames;
			directory.mkdirs();
		}

		public File file(String key) throws EncodingException {
			return new File(directory, fileNames.convert(key));
		}

		@Override
		public synchronized byte[] get(String key) throws EncodingException {
			File file = file(key);
			try {
				return file.exists() ? Files.readAllBytes(file.toPath()) : null;
			} catch (IOException e) {
				throw new EncodingException("Cannot read " + file, e);
			}
		}

		@Override
		public boolean contains(String key) throws EncodingException {
			return file(key).exists();
		}

		/** Writes a new file first and then puts it in place, so a reader never sees half a value. */
		@Override
		public synchronized void put(String key, byte[] value) throws EncodingException {
			File file = file(key);
			File part = new File(directory, file.getName() + ".part");
			try (FileOutputStream out = new FileOutputStream(part)) {
				out.write(value);
			} catch (IOException e) {
				throw new EncodingException("Cannot write " + file, e);
			}
			if (!part.renameTo(file)) {
				throw new EncodingException("Cannot write " + file);
			}
		}

		@Override
		public synchronized void remove(String key) throws EncodingException {
			file(key).delete();
		}

		@Override
		public synchronized void clear() {
			File[] files = directory.listFiles();
			if (files != null) {
				for (File file : files) {
					file.delete();
				}
			}
		}
	}

	/** A cache under keys that a converter turns into the inner cache's keys. */
	public static class MappedCache<K, V> implements MutableCache<K, V> {
		public final MutableCache<String, V> inner;
		public final Converter<K, String> keys;

		public MappedCache(MutableCache<String, V> inner, Converter<K, String> keys) {
			this.inner = inner;
			this.keys = keys;
		}

		@Override
		public V get(K key) throws EncodingException {
			return inner.get(keys.convert(key));
		}

		@Override
		public boolean contains(K key) throws EncodingException {
			return inner.contains(keys.convert(key));
		}

		@Override
		public void put(K key, V value) throws EncodingException {
			inner.put(keys.convert(key), value);
		}

		@Override
		public void remove(K key) throws EncodingException {
			inner.remove(keys.convert(key));
		}

		@Override
		public void clear() throws EncodingException {
			inner.clear();
		}
	}
}
