/*
 * Holds a double as its raw long bits in an AtomicLong and exposes it through the Number
 * conversions. Serialization writes the value as a plain double after the default fields.
 * readObject reads it back in that same order into a fresh AtomicLong, because the transient field
 * is not restored on its own.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.concurrent.atomic.AtomicLong;

public final class AtomicDouble extends Number implements Serializable {
    private static final long serialVersionUID = 0;

    // Raw bits of the stored double.
    public transient AtomicLong bits = new AtomicLong();

    private void readObject(ObjectInputStream objectInputStream) throws IOException, ClassNotFoundException {
        objectInputStream.defaultReadObject();
        this.bits = new AtomicLong();
        // doubleToRawLongBits keeps the exact bit pattern, so NaN payloads and the sign of zero
        // survive a round trip.
        long doubleToRawLongBits = Double.doubleToRawLongBits(objectInputStream.readDouble());
        this.bits.set(doubleToRawLongBits);
    }

    private void writeObject(ObjectOutputStream objectOutputStream) throws IOException {
        objectOutputStream.defaultWriteObject();
        objectOutputStream.writeDouble(get());
    }

    public final double get() {
        return Double.longBitsToDouble(this.bits.get());
    }

    @Override // java.lang.Number
    public final double doubleValue() {
        return get();
    }

    @Override // java.lang.Number
    public final float floatValue() {
        return (float) get();
    }

    @Override // java.lang.Number
    public final int intValue() {
        // Java narrowing truncates toward zero: 3.9 gives 3 and -3.9 gives -3. NaN gives 0, and
        // values beyond int range clamp to Integer.MAX_VALUE or Integer.MIN_VALUE.
        return (int) get();
    }

    @Override // java.lang.Number
    public final long longValue() {
        return (long) get();
    }

    @Override
    public final String toString() {
        return Double.toString(get());
    }
}
