/*
 * Reads and writes bytes, booleans, floats and doubles at object offsets, and reads from raw
 * addresses, on top of zb3 built with an Unsafe. Byte and boolean access goes through ac3, and the
 * path is chosen by ac3.h. Floats and doubles are converted to and from their int and long bit
 * patterns and handed to inherited methods. Address reads go through kj1 with argument types that
 * depend on mode.
 */
package unnamed;

import ads_mobile_sdk.ac3;
import ads_mobile_sdk.kj1;
import ads_mobile_sdk.zb3;
import sun.misc.Unsafe;

/** Memory accessor backed by Unsafe; mode 0 passes native addresses as int, any other mode as long. */
public final class UnsafeMemoryAccessor extends zb3 {

  public final int mode;

  public UnsafeMemoryAccessor(Unsafe unsafe, int mode) {
    super(unsafe);
    this.mode = mode;
  }

  @Override
  public byte b(Object target, long offset) {
    if (ac3.h) {
      return ac3.a(target, offset);
    }
    // Reads the 4-byte word at offset rounded down to a multiple of 4, then shifts the wanted byte
    // down. For example, offset 6 reads the word at 4, shifts right by (6 & 3) << 3 = 16 bits, and
    // masks with 0xff.
    return (byte) (ac3.c.e(target, ~3L & offset) >>> (int) ((offset & 3L) << 3) & 0xff);
  }

  @Override
  public void a(Object target, long offset, byte value) {
    if (ac3.h) {
      ac3.a(target, offset, value);
    } else {
      ac3.b(target, offset, value);
    }
  }

  @Override
  public boolean a(Object target, long offset) {
    if (ac3.h) {
      return ac3.a(target, offset) != 0;
    }
    // Uses the same word extraction; any nonzero byte reads as true.
    return (byte) (ac3.c.e(target, ~3L & offset) >>> (int) ((offset & 3L) << 3) & 0xff) != 0;
  }

  @Override
  public void a(Object target, long offset, boolean value) {
    if (ac3.h) {
      // true is stored as byte 1 and false as 0.
      ac3.a(target, offset, (byte) (value ? 1 : 0));
    } else {
      ac3.b(target, offset, (byte) (value ? 1 : 0));
    }
  }

  @Override
  public float d(Object target, long offset) {
    return Float.intBitsToFloat(e(target, offset));
  }

  @Override
  public void a(Object target, long offset, float value) {
    // This overload takes the int bits first, then the offset, then the target.
    a(Float.floatToIntBits(value), offset, target);
  }

  @Override
  public double c(Object target, long offset) {
    return Double.longBitsToDouble(f(target, offset));
  }

  @Override
  public void a(Object target, long offset, double value) {
    a(target, offset, Double.doubleToLongBits(value));
  }

  @Override
  public byte a(long address) {
    switch (mode) {
      case 0:
        return kj1.a((int) address);
      default:
        return kj1.a(address);
    }
  }

  @Override
  public void a(long srcOffset, byte[] dest, long destOffset, long length) {
    switch (mode) {
      case 0:
        // Mode 0 narrows the source offset, destination offset and length to int.
        kj1.a((int) srcOffset, (int) destOffset, (int) length, dest);
        return;
      default:
        // Other modes keep the source offset as long but still narrow the destination offset and
        // length to int.
        kj1.a((int) destOffset, (int) length, srcOffset, dest);
        return;
    }
  }

  @Override
  public boolean b() {
    return super.b();
  }
}
