/*
 * Guava ImmutableList backed directly by an array prefix. The first length slots of elements form
 * the list, and construction copies nothing.
 */
package unnamed;

import com.google.common.collect.ImmutableList;
import com.google.common.base.Preconditions;
import java.util.Objects;

public final class ImmutableArrayList extends ImmutableList {
  public static final ImmutableArrayList EMPTY = new ImmutableArrayList(0, new Object[0]);

  /*
   * These fields keep track of which portion of the backing array the list contains.
   */

  public final transient Object[] elements;
  public final transient int length;

  /**
   * The array is stored as given, with no copy and no checks. Slots below length must be non-null,
   * or get throws, and the array must not change afterwards.
   */
  public ImmutableArrayList(int length, Object[] elements) {
    this.elements = elements;
    this.length = length;
  }

  @Override
  public final int size() {
    return length;
  }

  @Override
  public final boolean isPartialView() {
    return false;
  }

  // Positional Access Operations

  @Override
  public final Object get(int index) {
    Preconditions.checkElementIndex(index, length);
    return Objects.requireNonNull(elements[index]);
  }

  // Array access

  @Override
  public final int internalArrayStart() {
    return 0;
  }

  @Override
  public final int internalArrayEnd() {
    return length;
  }

  @Override
  public final Object[] internalArray() {
    return elements;
  }

  @Override
  public final int copyIntoArray(Object[] dst, int dstOff) {
    // Copies the first length elements into dst at dstOff and returns the next free index. For
    // example, length 3 at offset 2 returns 5.
    System.arraycopy(elements, 0, dst, dstOff, length);
    return dstOff + length;
  }

}
