/*
 * Writes the value with Java object serialization into a byte buffer and then encodes it as Base64
 * without line breaks; convertBack undoes both steps in reverse order.
 */
package com.welrenex;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Writes a serializable value as Base64 text, and reads it back.
 */
public class ConfigStringConverter implements Converter<Serializable, String> {

	@Override
	public String convert(Serializable value) throws EncodingException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			out.writeObject(value);
		} catch (IOException e) {
			throw new EncodingException("Cannot serialize", e);
		}
		// The bytes are read only after try-with-resources has closed the stream, so everything
		// buffered has been written. NO_WRAP keeps the text on one line, and convertBack decodes
		// with the same flag.
		return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
	}

	@Override
	public Serializable convertBack(String text) throws EncodingException {
		try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP)))) {
			return (Serializable) in.readObject();
		} catch (IOException | ClassNotFoundException | IllegalArgumentException e) {
			throw new EncodingException("Cannot deserialize", e);
		}
	}
}
