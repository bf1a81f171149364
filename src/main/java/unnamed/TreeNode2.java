package unnamed;

import com.bumptech.glide.request.Request;

/**
 * A node whose children are Request values. The can* methods let callers check before they add or
 * remove a child.
 */
public interface TreeNode2 {
    void addChild(Request request3);

    boolean canAddChild(Request request3);

    boolean canRemoveChild(Request request3);

    boolean containsChild(Request request3);

    TreeNode2 getRoot();

    boolean hasChildren();

    void removeChild(Request request3);
}
