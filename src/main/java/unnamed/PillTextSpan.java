/*
 * Draws a number as bold text in a rounded, colored pill inside a TextView and turns taps on it
 * into bus events. getSize measures the text and sets the widths, and draw paints the pill from
 * those widths and stores its bounds in the touch fields. handleTouch hit-tests against those
 * stored bounds, so it only matches after a draw. A hit sets pressed, which makes draw switch to
 * pressedColor, and posts a PillClickEvent through LiveEventBus.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.NoCopySpan;
import android.text.style.ReplacementSpan;
import android.view.ViewConfiguration;
import android.widget.TextView;

import com.hihonor.search.liveeventbus.LiveEventBus;
import com.hihonor.search.utils.LogUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.jvm.functions.Function2;
import kotlin.LazyKt;

public final class PillTextSpan extends ReplacementSpan implements NoCopySpan {
    public static final int DEFAULT_INDEX = 0;
    public static final long LONG_PRESS_TIMEOUT = ViewConfiguration.getLongPressTimeout();

    public final Lazy contentDescription;
    public final Function2 descriptionProvider;
    public final int horizontalPadding;
    public int normalColor;
    public final int position;
    public int pressedColor;
    public final float textSize;
    public final Function2 textProvider;
    public float textWidth;
    public float touchBottom;
    public float touchLeft;
    public float touchRight;
    public float touchTop;
    public final int verticalPadding;
    public float totalWidth;
    public boolean pressed;
    public float paddedWidth;
    public final String text;
    public final float minWidth;
    public final float minHeight;
    public final int tagId;

    /**
     * The text is the position number; until getSize runs, the widths are estimated from minWidth
     * instead of a measured text width.
     */
    public PillTextSpan(int i, Function2 function2, Function2 function22, float f, float f2, float f3, int i2, int i3, int i4) {
        this.position = i;
        this.textProvider = function2;
        this.descriptionProvider = function22;
        this.textSize = f;
        this.minWidth = f2;
        this.minHeight = f3;
        this.horizontalPadding = i2;
        this.verticalPadding = i3;
        this.tagId = i4;
        this.text = String.valueOf(i);
        this.contentDescription = LazyKt.lazy(new SwitchLambda(this, 22));
        this.textWidth = f2;
        this.paddedWidth = f2 + (i3 * 2);
        this.totalWidth = this.paddedWidth + (i2 * 2);
    }

    // Re-applies the link colors so the widget redraws the span
    public static void flushLinkColor(TextView widget) {
        // Setting 0 first makes restoring the saved colors a real change, so the widget repaints
        // and draw picks up the current pressed state.
        ColorStateList linkTextColors = widget.getLinkTextColors();
        widget.setLinkTextColor(0);
        widget.setLinkTextColor(linkTextColors);
    }

    // Returns true when the touch lies inside the drawn pill; then posts a click event
    public final boolean handleTouch(TextView widget, float clickX, Float clickY) {
        Intrinsics.checkNotNullParameter(widget, "widget");
        // Without a y value touchTop is used, which lies in the vertical range, so only x is
        // tested.
        float fFloatValue = clickY != null ? clickY.floatValue() : this.touchTop;
        int i = this.position;
        int i2 = this.tagId;
        Function2 function22 = this.textProvider;
        // A tap only counts when textProvider returns non-null text for this position and tagId;
        // that text goes into the event.
        String str = function22 != null ? (String) function22.invoke(Integer.valueOf(i), Integer.valueOf(i2)) : null;
        if (str != null && clickX >= this.touchLeft && clickX <= this.touchRight && fFloatValue >= this.touchTop && fFloatValue <= this.touchBottom) {
            this.pressed = true;
            flushLinkColor(widget);
            widget.postDelayed(new PressResetRunnable(this, widget, 0), 100L);
            Function2 function2 = this.descriptionProvider;
            LiveEventBus.INSTANCE.get(PillClickEvent.class).post(new PillClickEvent(i2, str, function2 != null ? (String) function2.invoke(Integer.valueOf(i), Integer.valueOf(i2)) : null));
            LogUtils utils = LogUtils.INSTANCE;
            flushLinkColor(widget);
            return true;
        }
        return false;
    }

    @Override
    public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(paint, "paint");
        int color = paint.getColor();
        if (this.pressed) {
            paint.setColor(this.pressedColor);
        } else {
            paint.setColor(this.normalColor);
        }
        paint.setAntiAlias(true);
        float fDescent = y;
        // The height runs from top to baseline but is at least minHeight; half of it is the corner
        // radius, so the ends are fully round.
        float fMax = Math.max(fDescent - top, this.minHeight);
        // The vertical center is the midpoint between top and the baseline plus the paint's
        // descent.
        float fDescent2 = (paint.descent() + fDescent) - ((paint.descent() + fDescent) - top) / 2.0f;
        float f = fMax / 2.0f;
        float f2 = x + (this.totalWidth / 2.0f);
        float f3 = this.paddedWidth;
        // The left edge reduces to x plus horizontalPadding; e.g. x 0, horizontalPadding 4 and
        // paddedWidth 30 draw the pill from 4 to 34 in a 38-wide span.
        this.touchLeft = f2 - (f3 / 2.0f);
        this.touchTop = fDescent2 - f;
        this.touchRight = x + this.horizontalPadding + f3;
        this.touchBottom = fDescent2 + f;
        canvas.drawRoundRect(this.touchLeft, this.touchTop, this.touchRight, this.touchBottom, f, f, paint);
        // The caller's color is restored before the text, so the digits use the paint's original
        // color.
        paint.setColor(color);
        paint.setTextSize(this.textSize);
        paint.setFakeBoldText(true);
        Rect rect = new Rect();
        paint.getTextBounds(this.text, 0, this.text.length(), rect);
        float f4 = (x + (this.totalWidth / 2.0f)) - (this.textWidth / 2.0f);
        canvas.drawText(this.text, f4, fDescent2 - rect.exactCenterY(), paint);
    }

    @Override
    public final CharSequence getContentDescription() {
        return (String) this.contentDescription.getValue();
    }

    @Override
    public final int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Intrinsics.checkNotNullParameter(paint, "paint");
        paint.setTextSize(this.textSize);
        paint.setFakeBoldText(true);
        float measured = paint.measureText(this.text);
        this.textWidth = measured;
        // The width is the larger of minWidth and the text width, plus twice verticalPadding, then
        // twice horizontalPadding around it; e.g. text 12, minWidth 20, verticalPadding 5 and
        // horizontalPadding 4 give 30 and a returned size of 38.
        this.paddedWidth = Math.max(this.minWidth, measured) + (this.verticalPadding * 2);
        this.totalWidth = this.paddedWidth + (this.horizontalPadding * 2);
        return (int) this.totalWidth;
    }
}
