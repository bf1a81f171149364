/*
 * Lays out a fraction as a vertical stack: the numerator, an optional rule or a plain gap, then
 * the denominator. layout lays out both parts at adjusted style indices, widens the narrower part
 * to match the wider one, chooses the shifts from table values scaled by the style weight, and
 * enforces a minimum clearance. Finally it pads the result on both sides.
 */
package unnamed;

import java.util.HashMap;

public final class FractionLayoutNode extends LayoutNode {
    public boolean autoSpace;
    public final LayoutNode denominator;
    public float gapSize;
    public final int layoutStyle;
    public final LayoutNode numerator;

    /**
     * The boolean is inverted before it becomes autoSpace, and this constructor always uses style
     * 2 with a gap size of 0.
     */
    public FractionLayoutNode(LayoutNode numerator, LayoutNode denominator, boolean z) {
        this(numerator, denominator, !z, 2, 0.0f);
    }

    @Override // unnamed.LayoutNode
    public final Bounds layout(RequestArgs args) {
        int index;
        Bounds wrapper2;

        SpecBase params = args.spec;
        index = args.index;

        ValueSpec style = (ValueSpec) params;
        float initialValue = style.getValue(index);

        float ruleGap;
        // With autoSpace set, the rule thickness is gapSize scaled by Alignment.computeGap.
        // Otherwise it is the spec value at the current index.
        if (this.autoSpace) {
            float inputValue = this.gapSize;
            float gapValue = Alignment.computeGap(this.layoutStyle, args);
            ruleGap = inputValue * gapValue;
        } else {
            ruleGap = initialValue;
        }

        LayoutNode node = this.numerator;
        if (node == null) {
            wrapper2 = new FixedSegment(0.0f, 0.0f, 0.0f, 0.0f);
        } else {
            // numerator style index
            RequestArgs args2 = args.copy();
            int fontSize = args.index;
            // For example, index 0 gives 2, 3 gives 5, 5 gives 7, and 6 stays at 6, because the
            // final term subtracts 2 from index 6 upward.
            args2.index = fontSize + 2 - (fontSize / 6) * 2;
            wrapper2 = node.layout(args2);
        }

        LayoutNode node2 = this.denominator;
        Bounds wrapper;
        if (node2 != null) {
            // denominator style index
            RequestArgs args3 = args.copy();
            int fontSize2 = args.index;
            // For example, indices 0 and 1 give 3, 2 and 3 give 5, and 4 to 7 give 7.
            args3.index = (3 + ((fontSize2 / 2) * 2)) - (fontSize2 / 6) * 2;
            wrapper = node2.layout(args3);
        } else {
            wrapper = new FixedSegment(0.0f, 0.0f, 0.0f, 0.0f);
        }

        float width = wrapper2.width;
        float width1 = wrapper.width;

        // the narrower part is widened to the width of the other
        if (width < width1) {
            // The widened part keeps the other part's width, so the rule drawn later with
            // wrapper2.width spans the wider of the two.
            wrapper2 = new SpacedLayout(wrapper2, width1, 2);
        } else {
            wrapper = new SpacedLayout(wrapper, width, 2);
        }

        float padding1;
        float padding2;
        // Indices below 2 use the num1 and denom1 shifts. Higher indices use denom2, and num2 or
        // num3 depending on whether a rule is drawn.
        if (index < 2) {
            float number1 = ValueSpec.getNumber("num1");
            float weight = ValueSpec.getWeight(index);
            HashMap values = ValueTable.values;
            padding1 = (number1 * weight) * 1.0f;

            float number2 = ValueSpec.getNumber("denom1");
            float weight1 = ValueSpec.getWeight(index);
            padding2 = (number2 * weight1) * 1.0f;
        } else {
            float number3 = ValueSpec.getNumber("denom2");
            float weight2 = ValueSpec.getWeight(index);
            HashMap values = ValueTable.values;
            padding2 = (number3 * weight2) * 1.0f;

            if (ruleGap > 0.0f) {
                float number4 = ValueSpec.getNumber("num2");
                float weight3 = ValueSpec.getWeight(index);
                padding1 = (number4 * weight3) * 1.0f;
            } else {
                float number5 = ValueSpec.getNumber("num3");
                float weight4 = ValueSpec.getWeight(index);
                padding1 = (number5 * weight4) * 1.0f;
            }
        }

        SequenceGroup sequence = new SequenceGroup();
        sequence.appendChild(wrapper2);

        float padding = style.getPadding(index);
        float gap = ruleGap;

        if (gap > 0.0f) {
            float minClearance;
            if (index < 2) {
                // Indices below 2 need three times the rule thickness as clearance on each side of
                // the rule. Other indices need one thickness.
                minClearance = 3.0f * gap;
            } else {
                minClearance = gap;
            }

            float halfGap = gap / 2.0f;
            // numGap is the room between the bottom of the numerator and the top of the rule;
            // denomGap is the room between the bottom of the rule and the top of the denominator.
            // Both are measured around the value from style.getPadding, with half the rule on each
            // side.
            float numGap = padding1 - wrapper2.depth - (padding + halfGap);
            float denomGap = padding - halfGap - (wrapper.height - padding2);

            float numExtra = minClearance - numGap;
            float denomExtra = minClearance - denomGap;
            // A shortfall is added to both the shift and the gap. For example, with minClearance 3
            // and numGap 1, numExtra is 2, padding1 grows by 2 and numGap becomes 3.
            if (numExtra > 0.0f) {
                padding1 += numExtra;
                numGap += numExtra;
            }
            if (denomExtra > 0.0f) {
                padding2 += denomExtra;
                denomGap += denomExtra;
            }
            sequence.appendChild(new FixedSegment(0.0f, numGap, 0.0f, 0.0f));
            sequence.appendChild(new RectShape(ruleGap, wrapper2.width, 0.0f));
            sequence.appendChild(new FixedSegment(0.0f, denomGap, 0.0f, 0.0f));
        } else {
            // Without a rule, a single gap separates the two parts. Any shortfall is split evenly
            // between them: with minClearance 7 and width7 3, each shift grows by 2 and width7
            // becomes 7.
            float minClearance = index < 2 ? initialValue * 7.0f : initialValue * 3.0f;
            float width7 = padding1 - wrapper2.depth - (wrapper.height - padding2);
            float paddingStart = (minClearance - width7) / 2.0f;

            if (paddingStart > 0.0f) {
                padding1 += paddingStart;
                padding2 += paddingStart;
                width7 += paddingStart * 2.0f;
            }

            sequence.appendChild(new FixedSegment(0.0f, width7, 0.0f, 0.0f));
        }

        sequence.appendChild(wrapper);
        // Height and depth come from the final shifts rather than from the summed children, so the
        // adjusted shifts set the baseline position.
        sequence.height = padding1 + wrapper2.height;
        sequence.depth = padding2 + wrapper.depth;
        // Adds the width of a 0.12 alignment space on each side of the stacked fraction.
        float sideSpace = new Alignment(0, 0.12F, 0.0F).layout(args).width;
        return new SpacedLayout(sequence, sideSpace * 2.0F + sequence.width, 2);
    }

    public FractionLayoutNode(LayoutNode numerator, LayoutNode denominator, boolean autoSpace, int layoutStyle, float gapSize) {
        this.autoSpace = false;
        Alignment.validateStyle(layoutStyle);
        this.numerator = numerator;
        this.denominator = denominator;
        this.autoSpace = autoSpace;
        this.gapSize = gapSize;
        this.layoutStyle = layoutStyle;
        this.kind = 7;
    }
}
