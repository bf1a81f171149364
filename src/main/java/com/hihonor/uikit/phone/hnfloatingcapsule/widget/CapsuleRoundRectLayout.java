package com.hihonor.uikit.phone.hnfloatingcapsule.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.hihonor.uikit.phone.hnfloatingcapsulepattern.R;

/**
 * Android Round Rect Layout
 *
 */

public class CapsuleRoundRectLayout extends RelativeLayout {
    private static final int DEFAULT_LEVEL = 2;

    private final RectF contentRect = new RectF();
    private Path clipPath;
    private float cornerRadius;

    /**
     * Constructor
     *
     * @param context a Context object
     */
    public CapsuleRoundRectLayout(Context context) {
        this(context, null);
    }

    /**
     * Constructor
     *
     * @param context a Context object
     * @param attrs a AttributeSet from xml file
     */
    public CapsuleRoundRectLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Constructor
     *
     * @param context a Context object
     * @param attrs a AttributeSet from xml file
     * @param defStyleAttr a attribute for style
     */
    public CapsuleRoundRectLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
        // Layouts skip drawing by default; this lets dispatchDraw's clipping take effect.
        setWillNotDraw(false);
    }

    /**
     * Get honor widget layout name
     *
     * @return honor widget layout name
     */
    public String getHonorWidgetName() {
        return CapsuleRoundRectLayout.class.getName();
    }

    /**
     * On measure
     *
     * @param widthMeasureSpec width measure spec
     * @param heightMeasureSpec height measure spec
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();

        // Uses the measured size, so the rect matches the final size under any measure spec.
        contentRect.left = getPaddingLeft();
        contentRect.top = getPaddingTop();
        contentRect.right = width - getPaddingRight();
        contentRect.bottom = height - getPaddingBottom();
    }

    private void readAttributes(AttributeSet attrs) {
        TypedArray style = getContext().obtainStyledAttributes(attrs, R.styleable.RoundRect);
        if (style == null) {
            return;
        }
        try {
            cornerRadius = style.getDimension(R.styleable.RoundRect_cornerRadius, 0);
        } finally {
            style.recycle();
        }
    }

    /**
     * Dispatch draw
     *
     * @param canvas the canvas to draw on
     */
    @Override
    public void dispatchDraw(Canvas canvas) {
        // Despite the name, this holds the content height; half of it is the largest radius that
        // still gives a pill shape.
        int rectCenter = (int) (contentRect.bottom - contentRect.top);
        if (getChildCount() > 0) {
            // The path object is created once and rebuilt on each draw with children, so size or
            // padding changes are picked up.
            if (clipPath == null) {
                clipPath = new Path();
            }
            clipPath.reset();
            // Example: with a content height of 40px, any radius above 20px is clamped to
            // 20px, since 40 / DEFAULT_LEVEL = 20.
            if (cornerRadius > rectCenter / 2F) {
                clipPath.addRoundRect(contentRect, (float) (rectCenter / DEFAULT_LEVEL), 
                        (float) (rectCenter / DEFAULT_LEVEL), Path.Direction.CW);
            } else {
                clipPath.addRoundRect(contentRect, cornerRadius, cornerRadius,  Path.Direction.CW);
            }
            canvas.clipPath(clipPath);
        }
        super.dispatchDraw(canvas);
    }
}
