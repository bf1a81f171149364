/*
 * Appends four children in order: a FixedSegment taking f2, a RectShape, a FixedSegment taking f,
 * then hypot2D.
 */
package unnamed;

public final class PaddedLayout extends SequenceGroup {
    public PaddedLayout(Bounds hypot2D, float f, float f2) {
        appendChild(new FixedSegment(0.0f, f2, 0.0f, 0.0f));
        appendChild(new RectShape(f2, hypot2D.offsetX, 0.0f));
        appendChild(new FixedSegment(0.0f, f, 0.0f, 0.0f));
        appendChild(hypot2D);
    }
}
