package unnamed;

/**
 * A node whose children are Request3 values. The can* methods let callers check before they add or
 * remove a child.
 */
public interface TreeNode2 {
    void addChild(Request3 request3);

    boolean canAddChild(Request3 request3);

    boolean canRemoveChild(Request3 request3);

    boolean containsChild(Request3 request3);

    TreeNode2 getRoot();

    boolean hasChildren();

    void removeChild(Request3 request3);
}
