package unnamed;

import com.google.common.collect.ImmutableList;

import java.io.Serializable;

public final class ArrayHolder implements Serializable {
    private static final long serialVersionUID = 0;
    public final Object[] elements;

    public ArrayHolder(Object[] elements) {
        this.elements = elements;
    }

    /**
     * On deserialization the raw array is replaced by an ImmutableList copy of the same
     * elements.
     */
    public Object readResolve() {
        return ImmutableList.copyOf(this.elements);
    }
}
