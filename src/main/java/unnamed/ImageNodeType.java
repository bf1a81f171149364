package unnamed;

import org.commonmark.node.CustomNode;

/**
 * A reference placeholder of the answer text ("[[12]]"): the inline node PlaceholderParser makes,
 * holding the reference number MagicTextVisitor draws as a pill.
 */
public final class ImageNodeType extends CustomNode {
    public final int text;

    public ImageNodeType(int text) {
        this.text = text;
    }
}
