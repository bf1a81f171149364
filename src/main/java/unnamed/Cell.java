/*
 * A table cell that pairs an alignment code with styled text, where equality and hashing look only
 * at the text's plain characters.
 */
package unnamed;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class Cell {
    public final int alignment;
    public final CharSequence text;

    public Cell(int n, SpannableTextBuilder spannableTextBuilder) {
        this.alignment = n;
        // The builder is stored by reference, so later edits to it change what equals, hashCode
        // and toString see.
        this.text = spannableTextBuilder;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Requires the exact same class, so an instance of a subclass is never equal to a Cell.
        if (object != null && Intrinsics.areEqual(Cell.class, (Object)object.getClass())) {
            Cell other = (Cell)object;
            // Comparing toString() values drops any styling, so two cells with the same characters
            // and alignment but different spans are equal.
            if (this.alignment == other.alignment && Intrinsics.areEqual((Object)this.text.toString(), (Object)other.text.toString())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Built from the same two values as equals, which keeps the hash consistent with equality.
        return Objects.hash(this.alignment, this.text.toString());
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("Cell{alignment=");
        stringBuilder.append(this.alignment);
        stringBuilder.append(", text=");
        stringBuilder.append((Object)this.text);
        stringBuilder.append('}');
        return stringBuilder.toString();
    }
}
