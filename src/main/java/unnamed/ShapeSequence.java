/*
 * Lays out an ordered list of child measurables into one SequenceGroup, optionally with a divider
 * segment between neighbours. With an alignment other than 5, every child is measured first. Each
 * is then wrapped in a BoundedSegment sized to the widest child and the alignment code. With
 * alignment 5, child bounds are appended as they are. The group is then offset by the negated
 * spacing width, and its start and end are set from the first or last child, depending on
 * reversed.
 */
package unnamed;

import java.util.LinkedList;
import java.util.ListIterator;

public class ShapeSequence extends Measurable {
    public final LinkedList elements = new LinkedList();
    public Spacer spacing = new Spacer(1, 0.0f, 0.0f);
    public boolean hasDivider = false;
    public boolean reversed = false;
    public int alignment = 5;

    public ShapeSequence() {
    }

    /**
     * Wrapping another ShapeSequence takes over its elements instead of nesting it; null gives an
     * empty sequence.
     */
    public ShapeSequence(Measurable measurable) {
        if (measurable != null) {
            if (measurable instanceof ShapeSequence) {
                this.elements.addAll(((ShapeSequence) measurable).elements);
            } else {
                this.elements.add(measurable);
            }
        }
    }

    @Override
    public final Bounds layout(RequestArgs requestArgs) {
        SequenceGroup sequenceGroup = new SequenceGroup();
        int i = this.alignment;
        LinkedList linkedList = this.elements;
        if (i != 5) {
            LinkedList linkedList2 = new LinkedList();
            ListIterator listIterator = linkedList.listIterator();
            // Starting at negative infinity lets the first child's width always become the running
            // maximum.
            float f = Float.NEGATIVE_INFINITY;
            while (listIterator.hasNext()) {
                Bounds layout = ((Measurable) listIterator.next()).layout(requestArgs);
                linkedList2.add(layout);
                float f2 = layout.width;
                if (f < f2) {
                    f = f2;
                }
            }
            float scale = requestArgs.scale;
            // The divider's second size argument is the measured style value times scale, e.g. 4
            // at scale 2 gives 8. The same instance is reused for every gap.
            FixedSegment fixedSegment = new FixedSegment(0.0f, Spacer.measure(requestArgs.style, requestArgs) * scale, 0.0f, 0.0f);
            ListIterator listIterator2 = linkedList2.listIterator();
            while (listIterator2.hasNext()) {
                Bounds bounds = (Bounds) listIterator2.next();
                int i2 = this.alignment;
                sequenceGroup.appendChild(new BoundedSegment(bounds, f, i2));
                // Dividers go only between elements, not after the last one
                if (this.hasDivider && listIterator2.hasNext()) {
                    sequenceGroup.appendChild(fixedSegment);
                }
            }
        } else {
            float scale2 = requestArgs.scale;
            FixedSegment fixedSegment2 = new FixedSegment(0.0f, Spacer.measure(requestArgs.style, requestArgs) * scale2, 0.0f, 0.0f);
            ListIterator listIterator3 = linkedList.listIterator();
            while (listIterator3.hasNext()) {
                sequenceGroup.appendChild(((Measurable) listIterator3.next()).layout(requestArgs));
                if (this.hasDivider && listIterator3.hasNext()) {
                    sequenceGroup.appendChild(fixedSegment2);
                }
            }
        }
        sequenceGroup.offset = -this.spacing.layout(requestArgs).width;
        boolean z = this.reversed;
        LinkedList linkedList3 = sequenceGroup.children;
        if (z) {
            // When reversed, start becomes the first child's start, or 0 with no children.
            float f3 = linkedList3.size() != 0 ? ((Bounds) linkedList3.getFirst()).start : 0.0f;
            sequenceGroup.start = f3;
            sequenceGroup.end = (sequenceGroup.end + f3) - f3;
        } else {
            // Going forward, end becomes the last child's end and start shifts so that start plus
            // end stays fixed, e.g. start 0 and end 10 with a last end of 12 give start -2 and end
            // 12.
            float f4 = linkedList3.size() != 0 ? ((Bounds) linkedList3.getLast()).end : 0.0f;
            sequenceGroup.start = (sequenceGroup.end + sequenceGroup.start) - f4;
            sequenceGroup.end = f4;
        }
        return sequenceGroup;
    }

    /**
     * Only the laid-out width of this spacer is used, negated, as the group offset.
     */
    public final void setSpacing(float f, int i) {
        this.spacing = new Spacer(i, f, 0.0f);
    }
}
