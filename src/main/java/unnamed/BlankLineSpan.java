/*
 * Span that replaces its text with nothing visible and forces the height of the line it sits on.
 * getSize reports the width field as the advance, and draw paints nothing, so the covered
 * characters vanish. chooseHeight rescales the font metrics so the line becomes exactly height
 * pixels tall, splitting the space in the font's own ascent-to-descent ratio. As a NoCopySpan it
 * is not carried into copies or slices of the Spanned. equals, hashCode and toString all cover the
 * same seven fields.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.NoCopySpan;
import android.text.style.LineHeightSpan;
import android.text.style.ReplacementSpan;
import kotlin.jvm.internal.Intrinsics;

public final class BlankLineSpan extends ReplacementSpan implements LineHeightSpan, NoCopySpan {
    /**
     * -1 when bit 2 of the constructor mask is set.
     */
    public int end;
    public final boolean firstLine;
    /**
     * Target line height in pixels; zero or less leaves the font metrics unchanged.
     */
    public int height;
    public final boolean inList;
    /**
     * The shown constructor leaves inList, marginLeft and firstLine at false or 0; they take part
     * only in equals, hashCode and toString.
     */
    public final int marginLeft;
    public int start;
    /**
     * Advance returned by getSize; it starts at 0, so the span takes no horizontal room unless the
     * public field is changed.
     */
    public int width;

    // Bits of defaultsMask select the default value for the matching argument.
    public BlankLineSpan(int start, int end, int height, int defaultsMask) {
        // Bit 1 resets start to -1 and bit 2 resets end to -1. Bit 8 zeroes height; bit 4 is never
        // read because width always starts at 0.
        if ((defaultsMask & 1) != 0) {
            start = -1;
        }
        if ((defaultsMask & 2) != 0) {
            end = -1;
        }
        this.start = start;
        this.end = end;
        this.width = 0;
        this.height = (defaultsMask & 8) != 0 ? 0 : height;
        this.inList = false;
        this.marginLeft = 0;
        this.firstLine = false;
    }

    @Override
    public final void chooseHeight(CharSequence text, int start, int end, int spanstartv, int lineHeight, Paint.FontMetricsInt fm) {
        Intrinsics.checkNotNullParameter(fm, "fm");
        int descent = fm.descent;
        int fontHeight = descent - fm.ascent;
        if (fontHeight <= 0 || this.height <= 0) {
            return;
        }
        int newDescent = Math.round(descent * (this.height * 1.0f / fontHeight));
        fm.descent = newDescent;
        fm.ascent = newDescent - this.height;
    }

    @Override
    public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(paint, "paint");
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BlankLineSpan)) {
            return false;
        }
        BlankLineSpan blankLineSpan = (BlankLineSpan) other;
        if (this.start != blankLineSpan.start) {
            return false;
        }
        if (this.end != blankLineSpan.end) {
            return false;
        }
        if (this.width != blankLineSpan.width) {
            return false;
        }
        if (this.height != blankLineSpan.height) {
            return false;
        }
        if (this.inList != blankLineSpan.inList) {
            return false;
        }
        if (this.marginLeft != blankLineSpan.marginLeft) {
            return false;
        }
        return this.firstLine == blankLineSpan.firstLine;
    }

    @Override
    public final int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        Intrinsics.checkNotNullParameter(paint, "paint");
        return this.width;
    }

    @Override
    public final int hashCode() {
        // Folds the same seven fields that equals compares, so equal spans hash alike.
        return Boolean.hashCode(this.firstLine) + MapFactory.hashCombine(this.marginLeft, (Boolean.hashCode(this.inList) + MapFactory.hashCombine(this.height, MapFactory.hashCombine(this.width, MapFactory.hashCombine(this.end, Integer.hashCode(this.start) * 31, 31), 31), 31)) * 31, 31);
    }

    @Override
    public final String toString() {
        int start = this.start;
        int end = this.end;
        int width = this.width;
        int height = this.height;
        StringBuilder builder = CommonUtils.newBuilderWithParts("BlankLineSpan(start=", start, ", end=", end, ", width=");
        builder.append(width).append(", height=").append(height).append(", isInList=");
        return StringUtils3.appendBooleanAndBuild(builder.append(this.inList).append(", marginLeft=").append(this.marginLeft).append(", isFirstLine="), this.firstLine, ")");
    }
}
