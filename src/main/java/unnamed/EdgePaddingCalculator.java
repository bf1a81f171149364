/*
 * Lays out an optional start part and an optional end part around an arrow. Each part is measured
 * with its own argument variant, and a missing part becomes an all-zero FixedSegment. Both parts
 * are padded to the wider of the two, the arrow is built to that same width, and start, gap,
 * arrow, gap and end are placed in sequence. The group is then wrapped in one more SpacedLayout.
 */
package unnamed;

public final class EdgePaddingCalculator extends Measurable {
    public final Measurable end;
    public final boolean flag;
    public final Measurable start;

    public EdgePaddingCalculator(final Measurable start, final Measurable end, final boolean flag) {
        this.start = start;
        this.end = end;
        this.flag = flag;
    }

    @Override
    public final Bounds measure(final RequestArgs requestArgs) {
        Bounds startBox;
        if (this.start != null) {
            startBox = this.start.measure(requestArgs.startArgs());
        }
        else {
            startBox = new FixedSegment(0.0f, 0.0f, 0.0f, 0.0f);
        }
        Bounds endBox;
        if (this.end != null) {
            endBox = this.end.measure(requestArgs.endArgs());
        }
        else {
            endBox = new FixedSegment(0.0f, 0.0f, 0.0f, 0.0f);
        }
        final Bounds startSpace = new Spacer(0, 1.5f, 0.0f).measure(requestArgs.startArgs());
        final Bounds endSpace = new Spacer(0, 1.5f, 0.0f).measure(requestArgs.endArgs());
        final Bounds gap = new Spacer(5, 0.0f, 2.0f).measure(requestArgs);
        // Each side's width is its box offsetX plus twice its spacer offsetX. For example, a start
        // box of 10 with a spacer of 2 gives 14; if the end gives 9, then max is 14, and both
        // layouts and the arrow use 14.
        final float startWidth = startSpace.offsetX * 2.0f + startBox.offsetX;
        final float endWidth = endSpace.offsetX * 2.0f + endBox.offsetX;
        final float max = Math.max(startWidth, endWidth);
        final Bounds buildArrow = ArrowGlyphs.buildArrow(this.flag, requestArgs, max);
        final SpacedLayout spacedLayout = new SpacedLayout(startBox, max, 2);
        final Bounds spacedLayout2 = new SpacedLayout(endBox, max, 2);
        final SequenceGroup sequenceGroup = new SequenceGroup();
        sequenceGroup.appendChild(spacedLayout);
        sequenceGroup.appendChild(gap);
        sequenceGroup.appendChild(buildArrow);
        sequenceGroup.appendChild(gap);
        sequenceGroup.appendChild(spacedLayout2);
        // Java reads offsetY and the old height before the assignment runs, so offsetY grows by
        // old height minus new height. For example, an old height of 20 and a new height of 12
        // raise offsetY by 8.
        sequenceGroup.offsetY += sequenceGroup.height - (sequenceGroup.height = gap.offsetY + gap.height + spacedLayout2.offsetY + spacedLayout2.height);
        final float offsetX = sequenceGroup.offsetX;
        // The outer wrapper's size is the group's offsetX plus twice the gap's offsetY.
        final float offsetY = gap.offsetY * 2.0f;
        return new SpacedLayout(sequenceGroup, offsetX + offsetY, 2);
    }
}
