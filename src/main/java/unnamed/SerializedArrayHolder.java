package unnamed;

import com.google.common.collect.ImmutableList;
import java.io.Serializable;

public final class SerializedArrayHolder implements Serializable {

    private static final long serialVersionUID = 0L;
    public final Object[] elements;

    public SerializedArrayHolder(Object[] elements) {
        this.elements = elements;
    }

    /**
     * On deserialization the holder is replaced by an ImmutableList built from the stored elements.
     */
    public Object readResolve() {
        return ImmutableList.copyOf(this.elements);
    }
}
