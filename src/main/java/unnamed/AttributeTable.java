/*
 * Holds string key/value pairs in two parallel arrays, of which the first size entries are in use.
 * It offers linear key lookup, a clone with its own arrays, and iteration through
 * ParameterIterator. Both arrays start as the shared EMPTY_STRINGS array, so any code that grows
 * the table must replace them rather than write into them.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;

public final class AttributeTable implements Iterable, Cloneable {
  public static final String[] EMPTY_STRINGS = new String[0];
  public int size;
  public String[] keys;
  public String[] values;

  public AttributeTable() {
    this.size = 0;
    String[] empty = EMPTY_STRINGS;
    this.keys = empty;
    this.values = empty;
  }

  /**
   * Scans only the first size keys and returns the first index whose key equals the argument, or
   * -1 if none does; a null key throws IllegalArgumentException.
   */
  public final int indexOfKey(String key) {
    if (key == null) {
      throw new IllegalArgumentException("Object must not be null");
    }
    for (int i = 0; i < this.size; i++) {
      if (key.equals(this.keys[i])) {
        return i;
      }
    }
    return -1;
  }

  @Override
  public final Object clone() {
    try {
      // super.clone copies the array references, so both arrays are replaced below to keep the
      // clone from sharing storage with this table.
      AttributeTable attributes = (AttributeTable) super.clone();
      attributes.size = this.size;
      String[] oldKeys = this.keys;
      int keyCount = this.size;
      String[] keysCopy = new String[keyCount];
      // Copies at most size entries; if the backing array is shorter than size, the remaining
      // slots of the copy stay null.
      System.arraycopy(oldKeys, 0, keysCopy, 0, Math.min(oldKeys.length, keyCount));
      attributes.keys = keysCopy;
      String[] oldValues = this.values;
      int valueCount = this.size;
      String[] valuesCopy = new String[valueCount];
      System.arraycopy(oldValues, 0, valuesCopy, 0, Math.min(oldValues.length, valueCount));
      attributes.values = valuesCopy;
      return attributes;
    } catch (CloneNotSupportedException e) {
      throw new RuntimeException(e);
    }
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (other == null || AttributeTable.class != other.getClass()) {
      return false;
    }
    AttributeTable attributes = (AttributeTable) other;
    if (this.size != attributes.size) {
      return false;
    }
    // Whole arrays are compared, so slots beyond size also take part, as they do in hashCode.
    if (!Arrays.equals(this.keys, attributes.keys)) {
      return false;
    }
    return Arrays.equals(this.values, attributes.values);
  }

  @Override
  public final int hashCode() {
    return ((this.size * 31) + Arrays.hashCode(this.keys)) * 31 + Arrays.hashCode(this.values);
  }

  @Override
  public final Iterator iterator() {
    return new ParameterIterator(this);
  }
}
