/*
 * An abstract base whose single values field holds a different kind of object depending on the
 * constructor: a 20-slot ArrayDeque from the no-argument constructor, or whatever object the other
 * constructors receive. Each method casts values to the type it needs, such as Queue, Matcher2 or
 * List. A method must only be called when the stored object is of that type, or the cast throws
 * ClassCastException. mode chooses how toString renders the object.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.List;
import java.util.Queue;

public abstract class ValueSet implements Valued {
    public final Object values;
    public int mode;

    public ValueSet() {
        this.mode = 4;
        char[] chars = Chars.TABLE;
        this.values = new ArrayDeque(20);
    }

    public ValueSet(Object obj, int i) {
        this.mode = i;
        this.values = obj;
    }

    public final boolean matchesAt(CharSequence charSequence, int i) {
        // The index may equal the length but not exceed it. A null sequence or a negative index
        // throws as well.
        if (charSequence == null || i < 0 || charSequence.length() - i < 0) {
            throw new IllegalArgumentException();
        } else {
            Matcher2 matcher2 = (Matcher2) this.values;
            if (matcher2 == null) {
                return hasValue();
            }
            // A result of 0 means a match and 1 means no match. Any other result, like a null
            // matcher, falls back to hasValue.
            int result = matcher2.match(charSequence, i);
            if (result == 0) {
                return true;
            }
            if (result != 1) {
                return hasValue();
            }
            return false;
        }
    }

    public boolean acceptsInput(TextOnlyElement wordBoundaryNode) {
        return true;
    }

    public abstract boolean hasValue();

    public abstract ValueSet copy();

    public abstract void setValue(Object obj, float f);

    public abstract float scoreOf(Object obj);

    public abstract void setLabel(String str);

    public final void recycle(Action2 action2) {
        // The pool is capped at 20 entries, and an action offered when 20 are already held is
        // dropped.
        if (((Queue) this.values).size() < 20) {
            ((Queue) this.values).offer(action2);
        }
    }

    /**
     * delete removes the content but keeps the builder's capacity for reuse. A null builder is
     * ignored.
     */
    public static void clearBuilder(StringBuilder sb) {
        if (sb != null) {
            sb.delete(0, sb.length());
        }
    }

    /**
     * An empty list counts as static, and a single element defers to its own isStatic. Two or more
     * elements are never static.
     */
    public final boolean isStatic() {
        if (((List) this.values).isEmpty()) {
            return true;
        }
        if (((List) this.values).size() == 1) {
            return ((BaseConnector) ((List) this.values).get(0)).isStatic();
        }
        return false;
    }

    public final List getValues() {
        return (List) this.values;
    }

    public String toString() {
        // Only mode 3 prints the contents, and only when the list is non-empty. For example,
        // values a and b give "values=[a, b]", while an empty list gives an empty string.
        switch (this.mode) {
            case 3:
                StringBuilder sb2 = new StringBuilder();
                if (!((List) this.values).isEmpty()) {
                    sb2.append("values=");
                    sb2.append(Arrays.toString(((List) this.values).toArray()));
                }
                return sb2.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Stores the source as values with mode 5.
     */
    public ValueSet(Source2 source2) {
        this(source2, 5);
        this.mode = 5;
    }
}
