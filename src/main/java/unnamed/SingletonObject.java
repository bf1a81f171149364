/*
 * Stateless serializable singleton; all code shares INSTANCE, and readResolve swaps any
 * deserialized copy for it so reference equality holds.
 */
package unnamed;

import java.io.ObjectStreamException;
import java.io.Serializable;

public final class SingletonObject implements Serializable {
    public static final SingletonObject INSTANCE = new SingletonObject();

    // keeps the single instance after deserialization
    private Object readResolve() throws ObjectStreamException {
        return INSTANCE;
    }
}
