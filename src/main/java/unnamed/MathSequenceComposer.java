/*
 * Measurable node that pairs a base with x and y expressions held in StyledItem slots. It measures
 * by handing all three to a new MathSequenceLayout on each call.
 */
package unnamed;

public final class MathSequenceComposer extends Measurable {

    public final Measurable base;

    public final StyledItem yExpression;

    public final StyledItem xExpression;

    public MathSequenceComposer(Measurable base, Measurable y, Measurable x) {
        // Nesting collapses. Given another composer as base, this reuses that composer's base and
        // slots and overwrites their items with x and y, so both objects then share the same
        // slots.
        if (base instanceof MathSequenceComposer) {
            MathSequenceComposer xy = (MathSequenceComposer) base;
            this.base = xy.base;
            xy.xExpression.setItem(x);
            xy.yExpression.setItem(y);
            this.xExpression = xy.xExpression;
            this.yExpression = xy.yExpression;
        } else {
            if (base == null) {
                // A null base gets a default: a ShadowSpan around the character M in the
                // mathnormal font.
                this.base = new ShadowSpan(new MathCharacter('M', "mathnormal", false), false, true, true);
            } else {
                this.base = base;
            }

            this.xExpression = new StyledItem(x);
            this.yExpression = new StyledItem(y);
        }

    }

    @Override
    public final Bounds measure(RequestArgs layoutMetrics) {
        Object defaultLayout = MathSequenceLayout.DEFAULT_LAYOUT;
        StyledItem yexpr = this.yExpression;
        StyledItem xexpr = this.xExpression;
        // A layout is built on every call, so changes to the slots show up on the next measure.
        return (new MathSequenceLayout(this.base, yexpr, xexpr)).measure(layoutMetrics);
    }
}
