/*
 * Node in a tree of named blocks; each node keeps its parent and an optional child list, and
 * setEnd pushes an end value down the whole subtree.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Map;

public final class BlockNode2 extends AttributeHolder {
    /**
     * Stays null until filled elsewhere; setEnd and toString both handle null.
     */
    public ArrayList children;
    public final BlockNode2 parent;

    public BlockNode2(String str, int i, Map map, BlockNode2 parent) {
        super(str, i, map);
        this.parent = parent;
    }

    @Override
    public final Map getAttributes() {
        return this.attributes;
    }

    @Override
    public final boolean isBlock() {
        return true;
    }

    /**
     * Returns early when isSelected() is true, leaving that node and its descendants unchanged.
     * Otherwise it writes i into selection and recurses into every child, and each child must be a
     * BlockNode2 or the cast fails.
     */
    public final void setEnd(int i) {
        if (isSelected()) {
            return;
        }
        this.selection = i;
        ArrayList arrayList = this.children;
        if (arrayList != null) {
            for (Object child : arrayList) {
                ((BlockNode2) child).setEnd(i);
            }
        }
    }

    @Override
    public final String toString() {
        return "BlockImpl{name='" + this.name + "', start=" + this.value + ", end=" + this.selection + ", attributes=" + this.attributes + ", parent=" + (this.parent != null ? this.parent.name : null) + ", children=" + this.children + '}';
    }

    @Override
    public final BlockNode2 getSelf() {
        return this;
    }
}
