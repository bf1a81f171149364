/*
 * Value object that pairs a type string and a position with a data object, compared by all three.
 * The constructor rejects a null type or data through Kotlin checks, which lets hashCode call
 * hashCode on both without null tests.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class SpanElement {
    /**
     * Declared as Object, although the constructor only accepts a LayoutParamsBase.
     */
    public final Object data;
    public final int position;
    public final String type;

    public SpanElement(int position, String type, LayoutParamsBase data) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(data, "data");
        this.type = type;
        this.position = position;
        this.data = data;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SpanElement)) {
            return false;
        }
        SpanElement spanElement = (SpanElement) obj;
        if (!Intrinsics.areEqual(this.type, spanElement.type) || this.position != spanElement.position || !Intrinsics.areEqual(this.data, spanElement.data)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Every field that equals compares feeds the hash, so equal elements give equal hashes.
        return this.data.hashCode() + MapFactory.hashCombine(this.position, this.type.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        return "SpanElement(type=" + this.type + ", position=" + this.position + ", data=" + this.data + ")";
    }
}
