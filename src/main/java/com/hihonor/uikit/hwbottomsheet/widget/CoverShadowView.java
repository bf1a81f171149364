/*
 * Draws a shadow through the shadow engine, sized to and centred on a bound slide view. The view
 * is made taller by the shadow inset, taken from the elevation at construction, once above and
 * once below. That inset also shifts layout and translation upward. The horizontal centring offset
 * is recomputed whenever the size changes.
 */
package com.hihonor.uikit.hwbottomsheet.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import com.hihonor.uikit.hweffect.engine.HnShadow;

/**
 * 底部阴影效果类
 *
 * @hide
 */
public class CoverShadowView extends View {
    private static final String TAG = "CoverShadowView";

    private static final int DEFAULT_SHADOW_PADDING = 2;

    private HnShadow shadow;

    /**
     * Elevation truncated to whole pixels and fixed at construction.
     */
    private int shadowInset;

    private View slideView;

    private float offsetX;

    public CoverShadowView(Context context) {
        this(context, null);
    }

    public CoverShadowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CoverShadowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        shadow = new HnShadow(this, attrs, defStyleAttr, 0, false);
        // Read once; later elevation changes don't update it.
        shadowInset = (int) getShadowElevation();
    }

    /**
     * bindSlideView
     *
     * @param slideView slideView
     */
    public void bindSlideView(View slideView) {
        this.slideView = slideView;
    }

    public String getHonorWidgetName() {
        return CoverShadowView.class.getName();
    }

    /**
     * getShadowElevation
     *
     * @return float
     */
    public float getShadowElevation() {
        return shadow.getShadowElevation();
    }

    /**
     * 设置顶部间距，并扣除阴影内缩
     *
     * @param topGap 整个view的顶端进行缩进
     */
    public void initTopGap(int topGap) {
        // Example: topGap 40 with an inset of 8 gives translationY 32, so the shadow margin sits
        // above the gap.
        setTranslationY(topGap - shadowInset);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        // Shifts the shadow sideways so it sits under the slide view.
        canvas.translate(offsetX, 0);
        shadow.onDraw(canvas);
        canvas.restore();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top - shadowInset, right, bottom - shadowInset);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Uses the spec sizes whatever their mode, adding one inset above and one below.
        setMeasuredDimension(width, height + 2 * shadowInset);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw || h != oldh) {
            // Nothing is recomputed until a slide view is bound, so bindSlideView must come before
            // the size change.
            if (slideView != null) {
                /*
                 * offsetX的值设置为：view的中点坐标 - 拉杆的中点坐标
                 */
                int widthOffset = (int) (shadow.getShadowElevation() + shadow.getShadowOffsetX());
                // Example: w 1080, slide width 200 and widthOffset 10 give offsetX 430. The shadow
                // width is then 220, spanning 430 to 650 around the slide view's 440 to 640.
                offsetX = ((w - slideView.getMeasuredWidth()) >>> 1) - widthOffset;

                shadow.onApplyViewSize(slideView.getMeasuredWidth() + 2 * widthOffset, h);
            }
        }
    }

    /**
     * setBlur
     */
    public void setBlur() {
        shadow.setShadowBaseType(0);
    }

    /**
     * setUsedInLauncher
     *
     * @param usedInLauncher usedInLauncher
     */
    public void setUsedInLauncher(boolean usedInLauncher) {
    }
}
