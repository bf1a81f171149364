/*
 * Holds an int flags word together with a fixed type tag. Adding, setting and testing flags work
 * the same for every type. The tag matters only in toString: types 1 and 3 print the word as four
 * characters, and other types fall back to the default object text. The static helpers convert raw
 * ints and read their top byte.
 */
package unnamed;

public abstract class TypedFlags {
  public final int type;

  public int flags;

  public TypedFlags(int type) {
    this.type = type;
  }

  /**
   * Each of the four bytes, most significant first, becomes one char, so 0x41424344 gives ABCD; a
   * zero byte becomes a NUL character.
   */
  public static String toFourCc(int fourCc) {
    StringBuilder string = new StringBuilder("");
    string.append((char) ((fourCc >> 24) & 0xFF));
    string.append((char) ((fourCc >> 16) & 0xFF));
    string.append((char) ((fourCc >> 8) & 0xFF));
    string.append((char) ((fourCc) & 0xFF));
    return string.toString();
  }

  public static String toTagString(int tag) {
    StringBuilder builder = new StringBuilder("");
    builder.append((char) ((tag >> 24) & 0xFF));
    builder.append((char) ((tag >> 16) & 0xFF));
    builder.append((char) ((tag >> 8) & 0xFF));
    builder.append((char) ((tag) & 0xFF));
    return builder.toString();
  }

  /**
   * Returns bits 24 to 31 as 0..255; the mask removes sign extension, so 0x80000000 gives 128, not
   * -128.
   */
  public static int topByte(int flags) {
    return ((flags >> 24) & 0xFF);
  }

  public static int highByte(int flags) {
    return ((flags >> 24) & 0xFF);
  }


  /**
   * Only ORs bits in; bits already set stay set, and only setFlags can clear them.
   */
  public final void addFlags(int addFlags) {
    switch (type) {
      case 0:
        this.flags |= addFlags;
        return;
      default:
        this.flags |= addFlags;
        return;
    }
  }

  /**
   * True only when every bit of the argument is set: with flags 0b0110, hasFlags(0b0100) is true,
   * hasFlags(0b0101) is false, and hasFlags(0) is always true.
   */
  public final boolean hasFlags(int flags) {
    switch (type) {
      case 0:
        return (this.flags & flags) == flags;
      default:
        return (this.flags & flags) == flags;
    }
  }

  public final boolean hasFlagBit2() {
    switch (type) {
      case 0:
        return hasFlags(0x00000004);
      default:
        return hasFlags(0x00000004);
    }
  }

  public final boolean hasFlagBit28() {
    switch (type) {
      case 0:
        return hasFlags(0x10000000);
      default:
        return hasFlags(0x10000000);
    }
  }

  public final boolean hasFlagBit0() {
    switch (type) {
      case 0:
        return hasFlags(0x00000001);
      default:
        return hasFlags(0x00000001);
    }
  }

  public final boolean hasSignBit() {
    switch (type) {
      case 0:
        // 0x80000000 is the top bit alone, so any negative flags value passes.
        return hasFlags(0x80000000);
      default:
        return hasFlags(0x80000000);
    }
  }

  public final void setFlags(int flags) {
    switch (type) {
      case 0:
        this.flags = flags;
        return;
      default:
        this.flags = flags;
        return;
    }
  }

  @Override
  public String toString() {
    switch (type) {
      case 1:
        return toFourCc(flags);
      case 3:
        return toTagString(flags);
      default:
        // Types 0, 2 and all other values not matched above use Object.toString.
        return super.toString();
    }
  }

  /**
   * Here flags comes first and type second.
   */
  public TypedFlags(int flags, int type) {
    this.type = type;
    this.flags = flags;
  }
}
