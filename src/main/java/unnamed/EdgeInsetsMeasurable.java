package unnamed;

/**
 * Measurable that stacks a source with an optional part on either side, each part separated from
 * the source by a Spacer. measure sizes every part and widens narrower ones to the widest through
 * applyInset. It then appends them to a SequenceGroup in the order trailing, source, leading, and
 * rewrites the group's offset and extent around the source's position. Minimum and maximum width
 * come from the source alone.
 */
public final class EdgeInsetsMeasurable extends Measurable {
    public final Measurable leading;
    public final Measurable trailing;
    public final Measurable source;
    public final float trailingInset;
    public final float leadingInset;
    public final boolean leadingFlag;
    public final boolean trailingFlag;
    public final int spacing;

    public EdgeInsetsMeasurable(Measurable source, Measurable inset, int spacing, float insetValue, boolean leading, boolean flag) {
        Spacer.validate(spacing);
        this.source = source;
        // The flag selects which side receives the single inset; the spacing is stored for
        // whichever side is set.
        if (flag) {
            this.leading = null;
            this.leadingInset = 0;
            this.leadingFlag = false;
            this.trailing = inset;
            this.spacing = spacing;
            this.trailingInset = insetValue;
            this.trailingFlag = leading;
        } else {
            this.leading = inset;
            this.leadingInset = insetValue;
            this.leadingFlag = leading;
            this.trailingInset = 0;
            this.trailing = null;
            this.spacing = spacing;
            this.trailingFlag = false;
        }
    }

    public EdgeInsetsMeasurable(Measurable source, Measurable leading,
                                float leadingInset, boolean leadingFlag,
                                Measurable trailing, float trailingInset, boolean trailingFlag) {
        // The two-sided form fixes the spacing at 5 for both spacers.
        Spacer.validate(5);
        Spacer.validate(5);
        this.source = source;
        this.leading = leading;
        this.leadingInset = leadingInset;
        this.leadingFlag = leadingFlag;
        this.trailing = trailing;
        this.spacing = 5;
        this.trailingInset = trailingInset;
        this.trailingFlag = trailingFlag;
    }

    @Override
    public Bounds measure(RequestArgs args) {
        // A null source measures as a FixedSegment of all zeros.
        Bounds source = this.source == null ? new FixedSegment(0, 0, 0, 0) : this.source.measure(args);
        float width = source.size;
        Bounds trailing = null, leading = null;
        if (this.trailing != null) {
            // When a side's flag is set, that part is measured with args.reduced() instead of the
            // full args.
            trailing = this.trailing.measure(trailingFlag ? args.reduced() : args);
            width = Math.max(width, trailing.size);
        }
        if (this.leading != null) {
            leading = this.leading.measure(leadingFlag ? args.reduced() : args);
            width = Math.max(width, leading.size);
        }
        SequenceGroup results = new SequenceGroup();
        // The spacers below are measured with the source's extent written into args.
        args.extent = source.getExtent();
        int spacing = this.spacing;
        if (this.trailing != null) {
            results.appendChild(applyInset(trailing, width));
            results.appendChild(new Spacer(spacing, 0, trailingInset).measure(args));
        }
        source = applyInset(source, width);
        results.appendChild(source);
        // The group's offset plus extent once the trailing part and the source are in, minus the
        // source's extent; for example, offset 0, extent 30 and source extent 10 give 20.
        float nextOffset = results.offset + results.extent - source.extent;
        if (this.leading != null) {
            results.appendChild(new Spacer(spacing, 0, leadingInset).measure(args));
            results.appendChild(applyInset(leading, width));
        }
        // The extent becomes the distance from nextOffset to the final offset plus extent; if that
        // sum is 50 and nextOffset is 20, the extent becomes 30 and the offset 20.
        results.extent = results.offset + results.extent - nextOffset;
        results.offset = nextOffset;
        return results;
    }

    @Override
    public int getMinWidth() {
        return source.getMinWidth();
    }

    @Override
    public int getMaxWidth() {
        return source.getMaxWidth();
    }

    public static Bounds applyInset(Bounds source, float nextVal) {
        // Wraps only when the size differs from the target width by more than 1e-7: size 8 against
        // width 12 gives an InsetBounds built with 2, while size 12 returns the same object; null
        // passes through.
        return source != null && Math.abs(nextVal - source.size) > 1e-7f ?
                new InsetBounds(source, nextVal, 2) : source;
    }
}
