/*
 * Selector filter matching an element that is its parent's only child, or the only child with a
 * given name.
 */
package unnamed;

import java.util.Iterator;

public final class OnlyOfTypeMatcher implements Filter {
    public final boolean ofType;
    public final String localName;

    public OnlyOfTypeMatcher(boolean ofType, String localName) {
        this.ofType = ofType;
        this.localName = localName;
    }

    @Override
    public final boolean matches(ActionCallback2 element, LayoutContext obj) {
        boolean result = true;
        // With ofType set and no local name, the element's own key is used; with a null name every
        // sibling counts.
        String name = this.ofType && this.localName == null ? obj.getKey() : this.localName;
        ParentLayout parent = obj.parent;
        // An element with no parent always matches. E.g. siblings keyed a, b, a with name a give a
        // count of 2, so there is no match.
        if (parent != null) {
            int count = 0;
            Iterator itr = parent.getChildren().iterator();
            while (itr.hasNext()) {
                LayoutContext child = (LayoutContext) itr.next();
                if ((name == null || child.getKey().equals(name))) {
                    count++;
                }
            }
            result = count == 1 ? result : false;
        }
        return result;
    }

    @Override
    public final String toString() {
        return this.ofType ? String.format("only-of-type <%s>", localName) : String.format("only-child");
    }
}
