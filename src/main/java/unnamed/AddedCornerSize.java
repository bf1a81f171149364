/*
 * Wraps another RectMeasurer and adds a fixed offset to its measured value, clamping the sum at
 * zero. The constructor collapses chains of these wrappers into one, so equality and hashing
 * compare a single base measurer plus the total offset.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

public final class AddedCornerSize implements RectMeasurer {
  public final RectMeasurer wrapped;
  public final float offset;

  /**
   * Example: new AddedCornerSize(2, new AddedCornerSize(3, base)) stores wrapped = base and offset
   * = 5.
   */
  public AddedCornerSize(float offset, RectMeasurer other) {
    // Flatten nested sizes, summing their offsets
    while (other instanceof AddedCornerSize) {
      offset += ((AddedCornerSize) other).offset;
      other = ((AddedCornerSize) other).wrapped;
    }
    this.wrapped = other;
    this.offset = offset;
  }

  @Override
  public final float computeRatio(RectF rectF) {
    // Example: a base value of 4 with an offset of -6 yields 0, not -2.
    return Math.max(0.0F, this.wrapped.computeRatio(rectF) + offset);
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof AddedCornerSize)) {
      return false;
    }
    AddedCornerSize otherSize = (AddedCornerSize) other;
    return wrapped.equals(otherSize.wrapped) && offset == otherSize.offset;
  }

  @Override
  public final int hashCode() {
    Object[] objArr = new Object[2];
    objArr[0] = wrapped;
    objArr[1] = Float.valueOf(offset);
    return Arrays.hashCode(objArr);
  }
}
