/*
 * Leading-margin span that draws a drawable, set to a checked or unchecked state, in the margin of
 * a paragraph's first line. The margin width is read from the config's highlightColor, and the
 * icon is scaled to three quarters of that width and of the line height. The icon is centred in
 * the margin on either text direction.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.style.LeadingMarginSpan;

import io.noties.markwon.utils.LeadingMarginUtils;

public final class bz8 implements LeadingMarginSpan {
    public static final int[] CHECKED_STATE = {android.R.attr.state_checked};
    public static final int[] EMPTY_STATE = new int[0];
    public final NavigatorImpl config;
    public final Drawable icon;
    public final boolean checked;

    public bz8(NavigatorImpl navigatorImpl, Drawable drawable, boolean checked) {
        this.config = navigatorImpl;
        this.icon = drawable;
        this.checked = checked;
    }

    @Override
    public final void drawLeadingMargin(Canvas canvas, Paint paint, int x, int dir, int top, int baseline, int bottom, CharSequence text, int start, int end, boolean first, Layout layout) {
        Drawable drawable = this.icon;
        // The icon is drawn only on a first line, and only when the paragraph starts this span.
        if (first && LeadingMarginUtils.selfStart(start, text, this)) {
            float descent = paint.descent();
            float ascent = paint.ascent();
            int save = canvas.save();
            try {
                int margin = this.config.highlightColor;
                // Line height from font metrics rounded to the nearest pixel; the icon takes 75%
                // of each side, so a 48 px margin and a 40 px line give a 36 by 30 icon.
                int lineHeight = (int) ((descent - ascent) + 0.5f);
                int width = (int) ((margin * 0.75f) + 0.5f);
                int height = (int) ((lineHeight * 0.75f) + 0.5f);
                drawable.setBounds(0, 0, width, height);
                if (drawable.isStateful()) {
                    drawable.setState(this.checked ? CHECKED_STATE : EMPTY_STATE);
                }
                // Centres the icon in the margin; for right-to-left text (dir < 0) the margin lies
                // left of x, so the icon's width is subtracted.
                int left = dir > 0 ? x + ((margin - width) / 2) : (x - ((margin - width) / 2)) - width;
                // baseline + ascent is the top of the text, since ascent is negative, and half the
                // spare line height is added to centre the icon vertically.
                int offsetY = ((int) (baseline + ascent + 0.5f)) + ((lineHeight - height) / 2);
                canvas.translate(left, offsetY);
                drawable.draw(canvas);
                return;
            } finally {
                // Restoring in finally undoes the translate even when drawing throws, so later
                // spans draw at the right origin.
                canvas.restoreToCount(save);
            }
        }
    }

    @Override
    public final int getLeadingMargin(boolean first) {
        return this.config.highlightColor;
    }
}
