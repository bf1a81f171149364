/*
 * Reads and writes a one-bit boolean flag at a fixed bit position inside a packed int of flags,
 * using the offset passed to the superclass constructor.
 */
package unnamed;

public final class BooleanFlagAccessor extends FlagAccessor<Boolean> {
    public BooleanFlagAccessor(int offset) {
        super(offset, 1);
    }

    public final int toBits(Boolean value) {
        // For offset 3, true gives 1 << 3 = 8 and false gives 0, so the result can be OR-ed into a
        // flags int next to other fields.
        return value.booleanValue() ? 1 << this.offset : 0;
    }

    public final Boolean get(int flags) {
        boolean set = true;
        // Only the single bit at the offset is tested; other bits in flags are ignored.
        if ((flags & (1 << this.offset)) == 0) {
            set = false;
        }
        Boolean valueOf = Boolean.valueOf(set);
        if (valueOf == null) {
            throw new IllegalStateException(String.format("@NotNull method %s.%s must not return null", "kotlin/reflect/jvm/internal/impl/metadata/deserialization/Flags$BooleanFlagField", "get"));
        }
        return valueOf;
    }

    public BooleanFlagAccessor(int offset, int bitWidth) {
        super(offset, bitWidth);
    }
}
