/*
 * Empties a StringBuilder in place by setting its length to zero; a null argument throws.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public abstract class TextBuilders {
    public static void clear(StringBuilder sb) {
        Intrinsics.checkNotNullParameter(sb, "<this>");
        sb.setLength(0);
    }
}
