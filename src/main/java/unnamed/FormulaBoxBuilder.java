/*
 * Builds a vertically centred box for a formula symbol. Styles above 4 delegate to the math table.
 * Otherwise the symbol is stepped through up to fontStyle script variants, and a scaled glyph box
 * is used if a non-script node is reached before fontStyle steps. The chosen child is wrapped in a
 * box list and shifted so its middle sits on the math axis.
 */
package unnamed;

import java.util.LinkedList;

public final class FormulaBoxBuilder extends DelegatingFilter {

    public final FontLoader mathTable;
    public final int fontStyle;

    public FormulaBoxBuilder(FontLoader mathTable, int fontStyle) {
        this.mathTable = mathTable;
        this.fontStyle = fontStyle;
    }

    @Override
    public final Bounds createBox(RequestArgs args) {
        Bounds child;

        int fontSize = args.fontSize;
        MathLayout layout = args.layout;

        if (fontStyle > 4) {
            child = mathTable.createBox(args);
        } else {
            GlyphMathLayout glyphLayout = (GlyphMathLayout) layout;
            MathNode ch = glyphLayout.getSymbol(fontSize, mathTable.fontFamily);
            int s = 1;
            for (; s <= fontStyle && glyphLayout.isScript(ch); s++) {
                ch = glyphLayout.nextNode(ch, fontSize);
            }
            if (s <= fontStyle && !glyphLayout.isScript(ch)) {
                MathNode glyph = glyphLayout.getGlyph('A', "mathnormal", fontSize);
                new LinkedList<>();
                Quad q = glyph.bounds;
                // The height scales with fontStyle using the bounds of glyph 'A'. For example, y1
                // 1 plus x2 2 at style 3 gives 9.
                float h = (q.y1 + q.x2) * fontStyle;
                child = KotlinBridge.createGlyphBox(mathTable.fontFamily, args, h);
            } else {
                child = new GlyphDrawable(ch);
            }
        }
        BoxList vbox = new BoxList(null, null);
        float box_h = child.height + child.ascent;
        // Example: a height of 10 and an ascent of 4 give box_h 14 and box_v -7 + 4 = -3, before
        // the axis height is subtracted.
        float box_v = -box_h / 2 + child.ascent;
        child.yOffset = box_v - ((GlyphMathLayout) layout).getAxisHeight(fontSize);
        vbox.add(child);
        return vbox;
    }
}
