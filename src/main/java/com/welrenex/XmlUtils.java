package com.welrenex;

import org.w3c.dom.Node;

public final class XmlUtils {

	public interface NodeProcessor<T> {
		T process(Node node);
	}

	/**
	 * The node's text with surrounding white space removed, or null for no node.
	 */
	public static String toText(final Node node) {
		if (node == null) {
			return null;
		}
		final String text = node.getTextContent();
		return text == null ? null : text.trim();
	}
}
