// Stand-in for the device maker's uikit HwTextView, which no registry serves: a plain AppCompatTextView.
package com.hihonor.uikit.hwtextview.widget;

import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatTextView;

public class HwTextView extends AppCompatTextView {
    public HwTextView(Context context) {
        super(context);
    }

    public HwTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HwTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public String getHonorWidgetName() {
        return getClass().getName();
    }

    /**
     * The largest text size auto-sizing may use (unit as in TypedValue); the stand-in does no
     * auto-sizing and shows the text at that size.
     */
    public void setAutoTextSize(int unit, float size) {
        setTextSize(unit, size);
    }

    /** The width of the text in this view's text size, measured with the given paint. */
    public float measureText(TextPaint paint, String text) {
        paint.set(getPaint());
        return paint.measureText(text == null ? "" : text);
    }
}
