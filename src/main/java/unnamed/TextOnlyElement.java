/*
 * Element base whose children may only be Provider2 nodes.
 */
package unnamed;

public abstract class TextOnlyElement extends ElementBase {
    @Override
    public final void addChild(ContentNode content_node) throws HierarchyException {
        // A null node fails instanceof, so it is rejected with the exception too.
        if (content_node instanceof Provider2) {
            this.children.add(content_node);
            return;
        }
        throw new HierarchyException("Text content elements cannot contain " + content_node + " elements.");
    }
}
