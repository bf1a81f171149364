/*
 * Immutable pairing of an AspectAlign with an integer scale type, with NONE and CENTERED as shared
 * presets. Two instances are equal when both the alignment reference and the scale type match.
 * toString names the scale type through MapFactory.
 */
package unnamed;

public final class SvgAspectRatio {
    public final AspectAlign alignment;
    public final int scaleType;
    public static final SvgAspectRatio NONE = new SvgAspectRatio(AspectAlign.none, 0);
    public static final SvgAspectRatio CENTERED = new SvgAspectRatio(AspectAlign.xMidYMid, 1);

    public SvgAspectRatio(AspectAlign aspectAlign, int i) {
        this.alignment = aspectAlign;
        this.scaleType = i;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || SvgAspectRatio.class != obj.getClass()) {
            return false;
        }
        SvgAspectRatio aspectRatio = (SvgAspectRatio) obj;
        return this.alignment == aspectRatio.alignment && this.scaleType == aspectRatio.scaleType;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // identityHashCode agrees with the reference comparison in equals, though the value can
        // differ between runs.
        return (System.identityHashCode(this.alignment) * 31) + this.scaleType;
    }

    @Override // java.lang.Object
    public final String toString() {
        return this.alignment + " " + MapFactory.scaleTypeName(this.scaleType);
    }
}
