/*
 * Builds the long-division rows as strings first, then turns each string into a styled child in
 * display order. After the first two entries the list grows in pairs: each step subtracts base
 * times the leading-digit part of the remaining quotient, then records that product and the new
 * remainder. The row index picks the layout: 0 is the quotient, 1 is the divisor next to the
 * dividend, even indices from 2 are padded products, and odd indices from 3 are remainders.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Lays out the rows of a long division of {@code begin} by {@code base}.
 */
public final class LogScaleAxis extends ShapeSequence {

    /**
     * Creates the rows of a long division.
     *
     * @param base  divisor
     * @param begin dividend
     */
    public LogScaleAxis(final long base, long begin) {
        super();
        alignment = 1;
        reversed = true;
        final ArrayList<String> items = new ArrayList<>();
        // A base of 0 throws ArithmeticException here. Example: base 4 and begin 1234 give the
        // rows "308" and "1234".
        long step = begin / base;
        items.add(Long.toString(step));
        items.add(Long.toString(begin));
        // Tracing step 308: first 300 is taken (product 1200, remainder 34), then 8 (product 32,
        // remainder 2), and step reaches 0. A quotient of 0 adds no rows.
        while (step != 0L) {
            // leading digit of the remaining quotient, kept at its place value
            final double mulStep = step;
            final double currentGrade = Math.pow(
                    10, Math.floor(Math.log10(mulStep))
            );
            final long nextStep = (long) (Math.floor(mulStep / currentGrade) * currentGrade);
            final long sub = base * nextStep;
            items.add(Long.toString(sub));
            begin -= sub;
            items.add(Long.toString(begin));
            step -= nextStep;
        }
        final String[] stepsAfterOne = items.toArray(new String[0]);
        final AxisStyle style = new AxisStyle(0f, 2.6f, 0.5f, 1, 1, 1);
        // The row kind depends only on the index, so rows must stay in the order the loop added
        // them.
        for (int i = 0; i < stepsAfterOne.length; ++i) {
            final Measurable size = new TextBuilder(stepsAfterOne[i]).root;
            if (i % 2 == 0) {
                final StyledItem styled = new StyledItem(size);
                styled.add(style);
                if (i == 0) {
                    this.children.add(styled);
                } else {
                    // Products are indented by padding 11; remainders are added without padding.
                    this.children.add(new Padding(styled, 11));
                }
            } else if (i == 1) {
                // The dividend row combines the base's text, a spacer and the decorated dividend,
                // and it is the only row that does not get the shared style.
                final String oneElement = Long.toString(base);
                final FontLoader cal = FontLoader.get(TextBuilder.symbols[41]);
                final FormulaBoxBuilder size2 = new FormulaBoxBuilder(cal, 1);
                final StyledItem one = new StyledItem(new ShadowSpan(size2, false, true, true));
                final SizeSpec spec = new SizeSpec(size2, 13, 3.5f, 13, 0, 13, 0);
                final TextDecoration decoration = new TextDecoration();
                decoration.enabled = true;
                decoration.scaled = true;
                decoration.spec = spec;
                one.add(decoration);
                one.add(size);
                final Padding paddingContent = new Padding(one, 4);
                final StyledItem ten = new StyledItem(new TextBuilder(oneElement).root);
                ten.add(new Spacer(1));
                ten.add(paddingContent);
                this.children.add(ten);
            } else {
                final StyledItem item = new StyledItem(size);
                item.add(style);
                this.children.add(item);
            }
        }
    }
}
