/*
 * Keeps the EnumMap given at construction in one final field.
 */
package unnamed;

import java.util.EnumMap;

public final class EnumMapHolder {
    public final EnumMap entries;

    public EnumMapHolder(EnumMap enumMap) {
        this.entries = enumMap;
    }
}
