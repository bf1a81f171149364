package ads_mobile_sdk;

import sun.misc.Unsafe;

/**
 * Stand-in for the next-gen mobile ads SDK's shrunk class zb3 (no registry serves the SDK): only the members its
 * callers use. The base of the memory accessors of the SDK's bundled protobuf runtime: it keeps the Unsafe it is
 * given ({@code a}) and reads/writes ints, longs and objects through it; the byte, boolean, float, double and native
 * accessors are left to the subclasses (UnsafeMemoryAccessor).
 */
public abstract class zb3 {
    public final Unsafe a;

    public zb3(Unsafe unsafe) {
        this.a = unsafe;
    }

    public abstract byte b(Object target, long offset);

    public abstract void a(Object target, long offset, byte value);

    public abstract boolean a(Object target, long offset);

    public abstract void a(Object target, long offset, boolean value);

    public abstract float d(Object target, long offset);

    public abstract void a(Object target, long offset, float value);

    public abstract double c(Object target, long offset);

    public abstract void a(Object target, long offset, double value);

    public abstract byte a(long address);

    public abstract void a(long srcOffset, byte[] dest, long destOffset, long length);

    /** Whether the array operations can go through Unsafe. */
    public boolean b() {
        return false;
    }

    public final int e(Object target, long offset) {
        return a.getInt(target, offset);
    }

    public final void a(int value, long offset, Object target) {
        a.putInt(target, offset, value);
    }

    public final long f(Object target, long offset) {
        return a.getLong(target, offset);
    }

    public final void a(Object target, long offset, long value) {
        a.putLong(target, offset, value);
    }

    public final Object g(Object target, long offset) {
        return a.getObject(target, offset);
    }

    public final void a(long offset, Object target, Object value) {
        a.putObject(target, offset, value);
    }
}
