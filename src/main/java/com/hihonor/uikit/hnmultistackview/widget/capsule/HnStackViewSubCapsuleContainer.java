/*
 * A LinearLayout that, on each draw, clips its canvas to a rounded shape of CAPSULE_RECT_REDIAS dp
 * before the normal drawing of background and children. The rounding style is whatever
 * HnCurvatureRoundUtils reports for this view.
 */
package com.hihonor.uikit.hnmultistackview.widget.capsule;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.hihonor.uikit.hncurvatureround.widget.HnCurvatureRoundUtils;

/**
 * 胶囊背景容器,实现绘图，确保背景图和文字图标等距离
 *
 */
public class HnStackViewSubCapsuleContainer extends LinearLayout {
    /**
     * 矩形外廓圆角
     */
    public static int CAPSULE_RECT_REDIAS = 15;

    /**
     * 构造函数
     *
     * @param context 上下文
     */
    public HnStackViewSubCapsuleContainer(Context context) {
        super(context);
    }

    /**
     * 构造函数
     *
     * @param context 上下文
     * @param attrs 参数
     */
    public HnStackViewSubCapsuleContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 构造函数
     *
     * @param context 上下文
     * @param attrs 参数
     * @param defStyleAttr defStyleAttr
     */
    public HnStackViewSubCapsuleContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * dp转换成px
     *
     * @param dpValue
     * @return int
     */
    private int dpToPx(int dpValue) {
        // Integer conversion from densityDpi: the quotient is truncated, then one pixel is added
        // for positive input or subtracted otherwise. 15 dp at 440 dpi gives 41 + 1 = 42, and 0 dp
        // gives -1.
        int density = getResources().getDisplayMetrics().densityDpi;
        if (dpValue > 0) {
            return ((dpValue * density) / 160) + 1;
        } else {
            return ((dpValue * density) / 160) - 1;
        }
    }

    /**
     * 画胶囊外廓圆角
     *
     * @param canvas 参数
     */
    @Override
    public void draw(Canvas canvas) {
        // Uses the laid-out size at draw time, so the rounded clip always matches the current
        // bounds.
        RectF bounds = new RectF(0, 0, getWidth(), getHeight());
        HnCurvatureRoundUtils.clipCanvasWithType(getContext(), canvas, new Path(),
            HnCurvatureRoundUtils.getWidgetsRoundType(this), bounds,
            dpToPx(CAPSULE_RECT_REDIAS));
        super.draw(canvas);
    }
}
