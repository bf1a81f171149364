/*
 * An immutable value holding a text, a scale and a maximum width, whose equals and hashCode cover
 * all three.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class TextChange {
    public final float scale;
    public final String text;
    public final int textMaxWidth;

    /**
     * The parameters come in the order width, scale, text, which is not the order of toString.
     */
    public TextChange(int textMaxWidth, float scale, String text) {
        this.text = text;
        this.scale = scale;
        this.textMaxWidth = textMaxWidth;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TextChange)) {
            return false;
        }
        TextChange textChange = (TextChange) other;
        // Scales are compared with Float.compare, so NaN equals NaN and 0.0 differs from -0.0.
        return Intrinsics.areEqual(this.text, textChange.text) && Float.compare(this.scale, textChange.scale) == 0 && this.textMaxWidth == textChange.textMaxWidth;
    }

    @Override
    public int hashCode() {
        // The hash combines as (text hash * 31 + scale hash) * 31 + width hash, which calls
        // text.hashCode(), so text must be non-null here.
        return Integer.hashCode(this.textMaxWidth) + (Float.hashCode(this.scale) + this.text.hashCode() * 31) * 31;
    }

    @Override
    public String toString() {
        return StringUtils3.appendIntAndBuild(new StringBuilder("TextChange(text=").append(this.text).append(", scale=").append(this.scale)
                .append(", textMaxWidth="), this.textMaxWidth, ")");
    }
}
