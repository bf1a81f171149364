/*
 * Walks an AttributeTable's parallel keys and values arrays from 0 up to its size and returns a
 * new Parameter for each slot. remove deletes the last returned slot by shifting later entries
 * left.
 */
package unnamed;

import java.util.Iterator;

public final class ParameterIterator implements Iterator {
    public final AttributeTable source;
    public int index;

    public ParameterIterator(AttributeTable attributes) {
        this.source = attributes;
        this.index = 0;
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.source.size;
    }

    /**
     * A null key becomes the empty string. A null or empty value throws before index advances, so
     * the next call retries the same slot. Values are stored trimmed and linked back to the table.
     */
    @Override
    public final Object next() {
        AttributeTable attributes = this.source;
        String key = attributes.keys[this.index];
        String string = attributes.values[this.index];
        if (key == null) {
            key = "";
        }
        Parameter attribute = new Parameter();
        if(string == null) {
            throw new IllegalArgumentException("Object must not be null");
        }
        attribute.value = string.trim();
        if (string.length() == 0) {
            throw new IllegalArgumentException("String must not be empty");
        }
        attribute.key = key;
        attribute.source = attributes;
        this.index++;
        return attribute;
    }

    @Override
    public final void remove() {
        // Steps back to the slot last returned. Example: with size 4 after two next calls, i is 1,
        // entries 2 and 3 move to 1 and 2, size becomes 3 and slot 3 is cleared.
        int i = this.index - 1;
        this.index = i;
        AttributeTable attributes = this.source;
        int i2 = attributes.size;
        if (i >= i2) {
            throw new IllegalArgumentException("Must be false");
        }
        int i3 = i2 - i - 1;
        if (i3 > 0) {
            String[] strArr = attributes.values;
            System.arraycopy(strArr, i + 1, strArr, i, i3);
            String[] strArr2 = this.source.keys;
            System.arraycopy(strArr2, this.index + 1, strArr2, this.index, i3);
        }
        AttributeTable attributes2 = this.source;
        int i4 = attributes2.size - 1;
        attributes2.size = i4;
        attributes2.values[i4] = null;
        attributes2.keys[i4] = null;
    }
}
