/*
 * Vertical stack of Bounds children that tracks the group's total height, top margin and
 * horizontal extent as children are added. The first child's marginTop becomes the group's own;
 * each later child adds its marginTop plus height. updateBounds widens the left and right limits
 * after every addition. layoutChildren walks the children top to bottom and shifts each left edge
 * by minOffset, so the leftmost child sits at x.
 */
package unnamed;

import java.util.ListIterator;

public class SequenceGroup extends Bounds {

    /**
     * Starts at the extreme values so the first child sets both limits.
     */
    public float minOffset = Float.MAX_VALUE;

    public float maxExtent = -Float.MAX_VALUE;

    public SequenceGroup(Bounds child, float horizontalFooterSize, int footer) {
        this();
        appendChild(child);

        // footer: 2 = split above and below the content, 3 = below, 4 = above
        if (footer == 2) {
            // Half the footer goes above as a leading spacer, and the same FixedSegment instance
            // is appended again below.
            final float halfFooterSize = horizontalFooterSize / 2f;
            final FixedSegment ruler = new FixedSegment(0, halfFooterSize, 0, 0);
            // Spacers are added through super, which skips this class's overrides, so their size
            // is added by hand and they never widen the bounds.
            super.addChild(0, ruler);
            // For example, size 10 adds 5 to marginTop and 5 to height, 10 in all.
            marginTop += halfFooterSize;
            height += halfFooterSize;
            super.appendChild(ruler);
        } else if (footer == 3) {
            height += horizontalFooterSize;
            super.appendChild(new FixedSegment(0, horizontalFooterSize, 0, 0));
        } else if (footer == 4) {
            marginTop += horizontalFooterSize;
            super.addChild(0, new FixedSegment(0, horizontalFooterSize, 0, 0));
        }
    }

    public SequenceGroup() {
        super(null, null);
    }

    @Override
    public final void addChild(int index, final Bounds component) {
        super.addChild(index, component);
        // A child added at the front takes over the group's top margin, and the old margin becomes
        // a gap inside the height. For example, with marginTop 4 and height 30, a new first child
        // with margin 2 and height 10 gives height 44 and marginTop 2.
        if (index == 0) {
            height += component.height + marginTop;
            marginTop = component.marginTop;
        } else {
            height += component.marginTop + component.height;
        }

        updateBounds(component);
    }

    @Override
    public final void appendChild(final Bounds component) {
        super.appendChild(component);

        // The first child sets the group's margin and height outright.
        if (children.size() == 1) {
            marginTop = component.marginTop;
            height = component.height;
        } else {
            height += component.marginTop + component.height;
        }

        updateBounds(component);
    }

    @Override
    public final void layoutChildren(final DrawContext context,
                                     final float x,
                                     float y) {
        // Moving y up by marginTop lets the first child's own marginTop bring it back to the given
        // y.
        y -= marginTop;
        for (final Bounds component : children) {
            y += component.marginTop;
            component.layoutChildren(context,
                                     x + component.left - minOffset,
                                     y);
            y += component.height;
        }
    }

    @Override
    public final int getLastIndex() {
        // Scans children from last to first and returns the first result other than -1; returns -1
        // if every child gives -1 or there are no children.
        ListIterator<Bounds> iterator = children.listIterator(children.size());
        int index = -1;
        while (index == -1 && iterator.hasPrevious()) {
            index = iterator.previous().getLastIndex();
        }
        return index;
    }

    public final void updateBounds(Bounds component) {
        minOffset = Math.min(minOffset, component.left);
        // A child with no positive width counts only at its left edge.
        maxExtent = Math.max(maxExtent, component.left + (component.width > 0 ? component.width : 0));
        width = maxExtent - minOffset;
    }
}
