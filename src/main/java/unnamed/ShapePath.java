/*
 * Immutable description of a named shape path with its index, NumericSeries style and hidden flag.
 * create builds the matching ShapePathContent from it, passing the host and layer but not the
 * parse warnings.
 */
package unnamed;

public final class ShapePath implements ViewCreator {
    public final String name;
    public final int index;
    public final NumericSeries style;
    public final boolean hidden;

    public ShapePath(String name, int index, NumericSeries style, boolean hidden) {
        this.name = name;
        this.index = index;
        this.style = style;
        this.hidden = hidden;
    }

    @Override // unnamed.ViewCreator
    public final ItemsDiffListener create(AnimationHost animationHost, ParseWarnings parseWarnings, ContentLayer contentLayer) {
        return new ShapePathContent(animationHost, contentLayer, this);
    }

    @Override
    public final String toString() {
        // Prints only name and index, leaving out style and hidden.
        return "ShapePath{name=" + this.name + ", index=" + this.index + '}';
    }
}
