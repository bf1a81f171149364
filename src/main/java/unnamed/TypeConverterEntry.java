/*
 * Holds an Android TypeConverter with a key class and a value class, all three final and fixed by
 * the constructor.
 */
package unnamed;

import android.animation.TypeConverter;

public final class TypeConverterEntry {
    public final Class keyType;
    public final Class valueType;
    public final TypeConverter converter;

    public TypeConverterEntry(Class keyType, Class valueType, TypeConverter converter) {
        this.keyType = keyType;
        this.valueType = valueType;
        this.converter = converter;
    }
}
