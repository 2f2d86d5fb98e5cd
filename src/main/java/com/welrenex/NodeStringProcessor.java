/*
 * XML node processor that returns each node's text via XmlUtils.toText.
 */
package com.welrenex;

import org.w3c.dom.Node;

public final class NodeStringProcessor implements XmlUtils.NodeProcessor<String> {
    @Override
    public String process(Node node) {
        return XmlUtils.toText(node);
    }
}
