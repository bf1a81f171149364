/*
 * Shrinks the text size during measurement so that the font's line height (font metrics bottom
 * minus top) fits the height left for the text. onMeasure passes the spec's height to
 * updateAutoSize, which narrows it by the view's max height and the styled maxHeight, takes off
 * padding, and copies the view's paint into a scratch TextPaint. autoSizeText then lowers the
 * size, using the minimum size and step read from dimension resources in the constructor.
 */
package com.hihonor.uikit.phone.hnfloatingcapsule.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.hihonor.uikit.phone.hnfloatingcapsulepattern.R;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

/**
 * Android TextView Class
 */

public class CapsuleTextView extends HwTextView {
    /**
     * Value of getMaxHeight that is treated as no limit.
     */
    private static final int NO_MAX_HEIGHT = -1;

    private TextPaint textPaint;
    /**
     * Styled maxHeight in pixels; 0 means the attribute sets no limit.
     */
    private float maxHeight;
    private float minTextSize;
    /**
     * Pixels taken off the size on each loop pass.
     */
    private float stepGranularity;

    /**
     * Constructor
     *
     * @param context a Context object
     */
    public CapsuleTextView(Context context) {
        this(context, null);
    }

    /**
     * Constructor
     *
     * @param context a Context object
     * @param attrs a AttributeSet from xml file
     */
    public CapsuleTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Constructor
     *
     * @param context a Context object
     * @param attrs a AttributeSet from xml file
     * @param defStyleAttr a attribute for style
     */
    public CapsuleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
        minTextSize = context.getResources()
                .getDimension(R.dimen.capsule_text_auto_size_min_text_size);
        stepGranularity = context.getResources()
                .getDimension(R.dimen.capsule_text_auto_size_step_granularity);
    }

    private void readAttributes(AttributeSet attrs) {
        TypedArray style = getContext().obtainStyledAttributes(attrs, R.styleable.CapsuleTextView);
        if (style == null) {
            return;
        }
        try {
            maxHeight = style.getDimension(R.styleable.CapsuleTextView_maxHeight, 0);
        } finally {
            style.recycle();
        }
    }

    /**
     * Lowers the size by stepGranularity until the line height fits or the size is no longer above
     * minTextSize, then clamps it to minTextSize. For example, with size 40, step 4, min 30 and a
     * height that never fits, 40 becomes 36, 32, then 28, which is clamped up to 30.
     */
    private void autoSizeText(int height) {
        // With a step of zero or less, the loop below could run forever.
        if (minTextSize <= 0 || stepGranularity <= 0) {
            return;
        }
        float textSize = getTextSize();
        textPaint.setTextSize(textSize);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float distance = fm.bottom - fm.top;
        while (needAutoSize(distance, height, textSize)) {
            textSize = textSize - stepGranularity;
            textPaint.setTextSize(textSize);
            fm = textPaint.getFontMetrics();
            distance = fm.bottom - fm.top;
        }
        textSize = textSize < minTextSize ? minTextSize : textSize;
        // Pixel units match the value that getTextSize returns.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    private boolean needAutoSize(float distance, int availableHeight, float textSize) {
        return distance > availableHeight && textSize > minTextSize;
    }

    /**
     * For example, a spec height of 100 with max height 80, styled maxHeight 60 and padding of 10
     * top and bottom leaves 40.
     */
    private void updateAutoSize(int availableHeight) {
        int maxHeightHeight = getMaxHeight();
        if (maxHeightHeight != NO_MAX_HEIGHT && maxHeightHeight < availableHeight) {
            availableHeight = maxHeightHeight;
        }
        if (maxHeight != 0 && availableHeight > maxHeight) {
            availableHeight = (int) maxHeight;
        }
        availableHeight -= getTotalPaddingBottom() + getTotalPaddingTop();
        // Padding larger than the height leaves no room, so the size stays as it is.
        if (availableHeight < 0) {
            return;
        }
        if (textPaint == null) {
            textPaint = new TextPaint();
        }
        // Measures with the current typeface and size, and leaves the view's own paint unchanged.
        textPaint.set(getPaint());
        autoSizeText(availableHeight);
    }

    /**
     * Get honor widget layout name
     *
     * @return honor widget layout name
     */
    @Override
    public String getHonorWidgetName() {
        return CapsuleTextView.class.getName();
    }

    /**
     * On measure
     *
     * @param widthMeasureSpec width measure spec
     * @param heightMeasureSpec height measure spec
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = MeasureSpec.getSize(heightMeasureSpec);
        updateAutoSize(height);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
