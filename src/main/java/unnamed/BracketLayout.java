/*
 * Builds a bracket for a child layout and joins the two in a pq9 group. The two-argument
 * constructor assembles the bracket from the e8a.b and e8a.c caps, overlapping them for narrow
 * content and filling wider content with e8a.a pieces. The three-argument constructor takes the
 * whole bracket from e8a.a with startFromEnd. hasEndPadding decides whether the bracket goes
 * before the child, or after the child and a gap.
 */
package unnamed;

public final class BracketLayout extends ab0 {
    public final ab0 child;
    public final boolean hasEndPadding;
    public final boolean startFromEnd;
    public final boolean useDefaultSpacing;

    public BracketLayout(ab0 measurable, boolean hasEndPadding) {
        useDefaultSpacing = true;

        child = measurable;
        this.startFromEnd = false;
        this.hasEndPadding = hasEndPadding;
    }


    public BracketLayout(ab0 measurable, boolean startFromEnd, boolean hasEndPadding) {
        this.useDefaultSpacing = false;
        this.child = measurable;
        this.startFromEnd = startFromEnd;
        this.hasEndPadding = hasEndPadding;
    }

    @Override
    public final rq0 c(fz8 args) {
        ab0 measurable = this.child;
        rq0 layout = measurable != null ? measurable.c(args) : new iq8(0.0f, 0.0f, 0.0f, 0.0f);
        float gap = new bi8(3, 1.0f, 0.0f).c(args).d;
        rq0 bracket;
        if (useDefaultSpacing) {
            float contentWidth = layout.d;
            rq0 startPart = e8a.b.c(args);
            rq0 endPart = e8a.c.c(args);
            float capsWidth = startPart.d + endPart.d;
            // For narrow content the caps are offset by minus the shortfall, capped at startPart's
            // width. For example, caps 10 and 6 over content 12 give an offset of -4, and over
            // content 2 they give -min(14, 10) = -10.
            if (contentWidth < capsWidth) {
                float overlap = -Math.min(capsWidth - contentWidth, startPart.d);
                bw3 row = new bw3(startPart);
                bracket = row;
                row.b(new iq8(overlap, 0.0f, 0.0f, 0.0f));
                row.b(endPart);
                gap = gap * 4.0f;
            } else {
                rq0 extension = e8a.a.c(args);
                extension.e = 0.0f;
                extension.f = 0.0f;
                rq0 spacer = new bi8(5, -3.4f, 0.0f).c(args);
                float extensionWidth = extension.d;
                float spacerWidth = spacer.d;
                float step = extensionWidth + spacerWidth;
                float fixedWidth = capsWidth + (spacerWidth * 2.0f);
                // For example, content 40, caps 10 and spacer 2 leave remaining = 40 - (10 + 4) =
                // 26.
                float remaining = contentWidth - fixedWidth;
                float filled = 0.0f;
                bw3 row = new bw3(null, null);
                // repeat the extension piece across the free width, then scale one more piece to cover the rest
                while (filled < remaining - step) {
                    row.b(extension);
                    row.b(spacer);
                    filled += step;
                }
                // Continuing that example with extension 5 (so step is 7), the loop runs while
                // filled < 19 and stops at filled 21. The last piece is then scaled by (26 - 21) /
                // 5 = 1.
                row.b(new xw7(extension, (remaining - filled) / extension.d, 1.0d));
                row.a(0, spacer);
                row.a(0, startPart);
                row.b(spacer);
                row.b(endPart);
                bracket = row;
                gap = gap * 4.0f;
            }
        } else {
            float contentWidth = layout.d;
            bracket = e8a.a(this.startFromEnd, args, contentWidth);
            // This path negates the gap, while both default-spacing paths multiply it by 4.
            gap = -gap;
        }
        pq9 sequenceGroup = new pq9();
        if (this.hasEndPadding) {
            sequenceGroup.b(bracket);
            sequenceGroup.b(new bw3(layout, bracket.d, 2));
            float totalHeight = sequenceGroup.f + sequenceGroup.e;
            // The group's f + e total is kept, with f taken from the child. For example, total 30
            // and child f 8 give f 8 and e 22.
            sequenceGroup.f = layout.f;
            sequenceGroup.e = totalHeight - layout.f;
            return sequenceGroup;
        }
        sequenceGroup.b(new bw3(layout, bracket.d, 2));
        sequenceGroup.b(new iq8(0.0f, gap, 0.0f, 0.0f));
        sequenceGroup.b(bracket);
        float totalHeight = sequenceGroup.f + sequenceGroup.e;
        float contentHeight = layout.e;
        // Here the child's e is kept and f takes the rest. For example, total 30 and child e 12
        // give f 18 and e 12.
        sequenceGroup.f = totalHeight - contentHeight;
        sequenceGroup.e = contentHeight;
        return sequenceGroup;
    }
}
