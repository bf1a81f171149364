/*
 * A CSS-style nth-child filter. It finds the 1-based position of child among its parent's
 * children, optionally counting only siblings whose name is typeName. It then tests whether that
 * position equals step·n + offset for some n ≥ 0.
 */
package unnamed;

import java.util.List;

public final class NthChildMatcher implements Filter {
    public final boolean fromEnd;
    public final boolean ofType;
    public final int offset;
    public final int step;
    public final String typeName;

    public NthChildMatcher(String typeName, int step, int offset, boolean fromEnd, boolean ofType) {
        this.step = step;
        this.offset = offset;
        this.fromEnd = fromEnd;
        this.ofType = ofType;
        this.typeName = typeName;
    }

    @Override // unnamed.Filter
    public final boolean matches(ActionCallback parent, LayoutContext child) {
        int position;
        String typeName = this.typeName;
        // An of-type match with no explicit type name uses the child's own name.
        if (this.ofType && typeName == null) {
            typeName = child.getName();
        }
        ElementContainer parentNode = child.parent;
        // A child without a parent is taken to be at position 1.
        if (parentNode == null) {
            position = 1;
        } else {
            int position2 = 0;
            int offset = 0;
            for (QualifiedNameElement element : (List<QualifiedNameElement>) parentNode.getChildren()) {
                LayoutContext elementNode = (LayoutContext) element;
                if (elementNode == child) {
                    offset = position2;
                }
                if (typeName == null || elementNode.getName().equals(typeName)) {
                    position2++;
                }
            }
            // offset here counts the matching siblings before child. When fromEnd is true, the
            // position counts from the first sibling; otherwise it counts from the last. Example:
            // with 5 matching siblings and child second, offset is 1, giving 2 or 4.
            if (this.fromEnd) {
                position = offset + 1;
            } else {
                position = position2 - offset;
            }
        }
        // d must be a multiple of step and, unless it is 0, share step's sign. Example: 2n+1 at
        // position 5 gives d = 4, which matches. For -n+3, position 2 gives d = -1, which matches,
        // while position 4 gives d = 1, whose sign differs, so it does not match.
        if (this.step != 0) {
            int d = position - this.offset;
            if (d % this.step != 0 || Integer.signum(d) != 0 && Integer.signum(d) != Integer.signum(this.step)) {
                return false;
            }
            return true;
        } else if (position == this.offset) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final String toString() {
        String direction;
        if (this.fromEnd) {
            direction = "";
        } else {
            direction = "last-";
        }
        return this.ofType ? String.format("nth-%schild(%dn%+d of type <%s>)", direction, Integer.valueOf(this.step), Integer.valueOf(this.offset), this.typeName) : String.format("nth-%schild(%dn%+d)", direction, Integer.valueOf(this.step), Integer.valueOf(this.offset));
    }
}
