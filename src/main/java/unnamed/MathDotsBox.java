/*
 * Builds a row holding the ldotp symbol followed by a gap. The gap is spacing times the width of a
 * Spacer(1) box. When minWidth is set, the row is repeated until it reaches that width, and the
 * result is always tagged with type 12.
 */
package unnamed;

public final class MathDotsBox extends MathAtom {
    public static final FontLoader ldotpSymbol = FontLoader.forSymbol("ldotp");
    public float spacing;
    public static final Spacer symbolMetrics = new Spacer(1);

    @Override // unnamed.MathAtom
    public final Bounds createBox(RequestArgs requestArgs) {
        float d = symbolMetrics.createBox(requestArgs).width;
        // The gap scales with that reference width. For example, a width of 0.5 and a spacing of 2
        // give a gap of 1.
        float d3 = this.spacing * d;
        MathSymbolBox mathSymbolBox = new MathSymbolBox(d3, 0.0f, 0.0f, 0.0f);
        HorizontalBox box = new HorizontalBox(mathSymbolBox);
        box.add(ldotpSymbol.createBox(requestArgs));
        box.add(mathSymbolBox);
        float f = this.minWidth;
        HorizontalBox result = box;
        // With minWidth at 0, the single dot group is returned as it is.
        if (f != 0.0f) {
            HorizontalBox padded = new HorizontalBox(box);
            float f3;
            // repeat the dot group until the minimum width is reached
            while (true) {
                float f2 = padded.width;
                f3 = this.minWidth;
                if (!(f2 < f3)) {
                    break;
                }
                // If each group is 3 wide and minWidth is 10, the loop adds groups until the width
                // is 12, which is four groups in all.
                padded.add(box);
            }
            // The repeated row is wrapped, with minWidth passed as the width argument.
            result = new HorizontalBox(padded, f3, 2);
        }
        result.type = 12;
        return result;
    }

    public MathDotsBox(int i, String str, Measurable measurable) {
        super(i, str, measurable);
    }
}
