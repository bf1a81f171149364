package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * An element of the vector-drawing document tree (shapes, text, tspan, textPath): its child nodes
 * in document order and its tag name. A container element takes any child; text elements accept
 * only text content (TextOnlyElement).
 */
public abstract class ElementBase implements ContentNode {
    public final List<ContentNode> children = new ArrayList<>();

    public void addChild(ContentNode node) throws HierarchyException {
        children.add(node);
    }

    /** The element's tag name in the document ("polyline", "text", "tspan", "textPath"). */
    public abstract String getTagName();
}
