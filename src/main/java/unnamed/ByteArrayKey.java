/*
 * Value key over a byte array plus kind, offset and length. Equality and hash use the contents of
 * the whole array, not just the offset..length slice, together with the three ints. Changing the
 * array's bytes after the key is stored in a hash map changes its hash.
 */
package unnamed;

import java.util.Arrays;

public final class ByteArrayKey {
  public final int kind;
  public final byte[] data;
  public final int offset;
  public final int length;

  public ByteArrayKey(int kind, int offset, int length, byte[] data) {
    this.kind = kind;
    this.data = data;
    this.offset = offset;
    this.length = length;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (other == null || getClass() != other.getClass()) {
      return false;
    }
    ByteArrayKey key = (ByteArrayKey) other;
    return kind == key.kind && offset == key.offset && length == key.length && Arrays.equals(data, key.data);
  }

  @Override
  public final int hashCode() {
    return ((((Arrays.hashCode(this.data) + (kind * 31)) * 31) + offset) * 31) + length;
  }
}
