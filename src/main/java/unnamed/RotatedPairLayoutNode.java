/*
 * Layout node that draws the before box at the baseline, then the main box rotated a quarter turn,
 * then the optional after box separated by spacing. When vertical is true the rotated block and
 * after stack above before, otherwise below. The constructor adds their extents to height in the
 * vertical case and to depth otherwise, while width always comes from before.
 */
package unnamed;

public final class RotatedPairLayoutNode extends Bounds {
    public final Bounds after;

    public final Bounds before;

    public final Bounds main;

    public final float spacing;

    public final boolean vertical;

    @Override
    public final void drawAt(DrawContext drawContext, float x, float y) {
        Bounds base = this.before;
        base.draw(drawContext, x, y);
        // Top edge of the rotated block in the vertical case: the baseline, raised by before's
        // height and by main's width, which becomes its vertical extent after rotation.
        float topY = (y - base.height) - this.main.width;
        Bounds rotated = this.main;
        // main is changed in place, with all its extent moved into depth and height set to 0; a
        // second drawAt finds height 0 and depth unchanged, so repeated draws stay stable.
        float mainHeight = rotated.depth + rotated.height;
        rotated.depth = mainHeight;
        rotated.height = 0.0f;
        float spacing = this.spacing;
        Bounds extra = this.after;
        if (this.vertical) {
            float offset = 0.0f + mainHeight;
            CanvasState saved = drawContext.save();
            drawContext.translate((0.75d * offset) + x, topY);
            // Math.toDegrees of pi/2 is 90, and a positive Canvas.rotate turns clockwise; the save
            // and restore around it keep the translation and rotation from affecting the draws
            // that follow.
            drawContext.canvas.rotate((float) Math.toDegrees(1.5707963267948966d));
            rotated.draw(drawContext, 0.0f, 0.0f);
            drawContext.restore(saved);
            if (extra != null) {
                // Puts after's baseline at topY - spacing - after.depth, so its bottom edge sits
                // spacing above the rotated block.
                extra.draw(drawContext, x, (topY - spacing) - extra.depth);
            }
        }
        float bottomY = base.depth + y;
        if (!this.vertical) {
            float mainSize = rotated.height + rotated.depth;
            CanvasState savedState = drawContext.save();
            drawContext.translate((0.75d * mainSize) + x, bottomY);
            drawContext.canvas.rotate((float) Math.toDegrees(1.5707963267948966d));
            rotated.draw(drawContext, 0.0f, 0.0f);
            drawContext.restore(savedState);
            // nextY is the bottom of the rotated block; after's baseline goes spacing plus its own
            // height below it, so its top edge sits spacing below.
            float nextY = bottomY + rotated.width;
            if (extra != null) {
                extra.draw(drawContext, x, nextY + spacing + extra.height);
            }
        }
    }

    @Override
    public final int getWidth() {
        return this.before.getWidth();
    }

    public RotatedPairLayoutNode(Bounds before, SequenceGroup sequenceGroup, Bounds after, float spacing, boolean vertical) {
        super(null, null);
        this.before = before;
        this.main = sequenceGroup;
        this.after = after;
        this.spacing = spacing;
        this.vertical = vertical;
        this.width = before.width;
        // E.g. before height 10, depth 2, main width 20, after height 5, depth 1, spacing 3 and
        // vertical true give height 10 + 20 + 9 = 39 and depth 2.
        this.height = before.height + (vertical ? sequenceGroup.width : 0.0f) + (vertical && after != null ? after.height + after.depth + spacing : 0.0f);
        this.depth = before.depth + (!vertical ? sequenceGroup.width : 0.0f) + ((vertical || after == null) ? 0.0f : after.height + after.depth + spacing);
    }
}
