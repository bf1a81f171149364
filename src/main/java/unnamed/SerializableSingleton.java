/*
 * Serializable singleton whose readResolve makes deserialization return
 * SerializableSingletonHolder.INSTANCE instead of a new copy.
 */
package unnamed;

import java.io.Serializable;

/**
 * 序列化单例
 *
 */
public final class SerializableSingleton implements Serializable {
    
    private static final long serialVersionUID = 0L;
    public static final SerializableSingleton INSTANCE = new SerializableSingleton();
    
    private final Object readResolve() {
        return SerializableSingletonHolder.INSTANCE;
    }
}
