/*
 * Builds a table indexed by PrimitiveType ordinal that gives BOOLEAN through DOUBLE the case
 * numbers 1 to 8; for example, INT maps to 5. Any other constant keeps 0.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType;

// Ordinal lookup table for switches over PrimitiveType
public abstract class PrimitiveTypeMapping {
    public static final int[] $SwitchMap$unnamed$PrimitiveKind;

    static {
        // Sized to the enum's runtime length, so every ordinal is a valid index.
        int[] ordinals = new int[PrimitiveType.values().length];
        try {
            // Each store sits in its own try, so a constant missing at runtime raises
            // NoSuchFieldError for that entry alone and the rest are still filled.
            ordinals[PrimitiveType.BOOLEAN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[PrimitiveType.CHAR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[PrimitiveType.BYTE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[PrimitiveType.SHORT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[PrimitiveType.INT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[PrimitiveType.FLOAT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[PrimitiveType.LONG.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[PrimitiveType.DOUBLE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$PrimitiveKind = ordinals;
    }
}
