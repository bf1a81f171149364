/*
 * Lays out a child and surrounds it with dot marks, adding an optional start dot, spacing, the
 * child's bounds, more spacing and an optional end dot into one spaced layout. Each dot's bounds
 * are built from its type at a size limit taken from the child's extent, then moved by
 * alignToAxis. Items in the dots list get their bounds stored on them before the child is laid out
 * a second time.
 */
package unnamed;

import java.util.List;

public final class DotAnnotatedLayout extends Measurable {
    public final Measurable childLayout;
    public final List dotsList;
    /**
     * Stays null when the given dot's type is "normaldot", so such a dot is left out of the
     * layout; the same holds for endDot.
     */
    public FontLoader startDot = null;
    public FontLoader endDot = null;

    public DotAnnotatedLayout(Measurable childLayout, FontLoader startDot, List dotsList, FontLoader endDot) {
        // A null child is replaced by a new StyledItem, so layout always has a child to measure.
        if (childLayout == null) {
            this.childLayout = new StyledItem();
        } else {
            this.childLayout = childLayout;
        }
        if (startDot == null || !startDot.type.equals("normaldot")) {
            this.startDot = startDot;
        }
        if (endDot == null || !endDot.type.equals("normaldot")) {
            this.endDot = endDot;
        }
        this.dotsList = dotsList;
    }

    // Centers the bounds vertically around the given axis offset.
    public static void alignToAxis(Bounds bounds, float offset) {
        float offsetY = bounds.offsetY;
        // Example: width 10, offsetY 4 and offset 1 give -((10 + 4) / 2 - 4) - 1 = -4.
        bounds.height = -((bounds.width + offsetY) / 2.0F - offsetY) - offset;
    }

    @Override
    public final Bounds layout(RequestArgs args) {
        SizeSource sizeSource = args.sizeSource;
        Measurable child = this.childLayout;
        Bounds bounds = child.layout(args);
        float spacing = Spacer.computeSpacing(3, args) * 5.0F;
        int index = args.index;
        float size = ((SizeCalculator) sizeSource).getSize(index);
        float maxExtent = Math.max(bounds.offsetY - size, bounds.width + size);
        // The limit is the larger of 1.802 times the extent and twice the extent less the spacing;
        // an extent of 10 and a spacing of 3 give max(18.02, 17) = 18.02.
        float limit = Math.max(maxExtent / 500.0F * 901.0F, maxExtent * 2.0F - spacing);
        SpacedLayout spaced = new SpacedLayout(null, null);
        List dots = this.dotsList;
        if (dots != null) {
            for (int i = 0; i < dots.size(); i++) {
                DotItem item = (DotItem) dots.get(i);
                Measurable itemLayout = item.layout;
                if (itemLayout instanceof FontLoader) {
                    Bounds itemBounds = BoundsFactory.buildBounds(((FontLoader) itemLayout).type, args, limit);
                    alignToAxis(itemBounds, size);
                    item.bounds = itemBounds;
                }
            }
            // A non-empty list lays the child out again, and that result replaces the first
            // bounds, so the final bounds are taken after each item's bounds are set.
            if (dots.size() != 0) {
                bounds = child.layout(args);
            }
        }
        FontLoader start = this.startDot;
        if (start != null) {
            Bounds startBounds = BoundsFactory.buildBounds(start.type, args, limit);
            alignToAxis(startBounds, size);
            spaced.addChild(startBounds);
        }
        boolean isSpacer = child instanceof Spacer;
        // A Spacer child gets no extra spacing on either side.
        if (!isSpacer) {
            spaced.addChild(SpacerFactory.createSpacer(4, child.getLeftType(), args));
        }
        spaced.addChild(bounds);
        if (!isSpacer) {
            spaced.addChild(SpacerFactory.createSpacer(child.getRightType(), 5, args));
        }
        FontLoader end = this.endDot;
        if (end != null) {
            Bounds endBounds = BoundsFactory.buildBounds(end.type, args, limit);
            alignToAxis(endBounds, size);
            spaced.addChild(endBounds);
        }
        return spaced;
    }

    @Override
    public final int getLeftType() {
        return 7;
    }

    @Override
    public final int getRightType() {
        return 7;
    }
}
