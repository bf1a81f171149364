/*
 * A RelativeLayout that clips everything it draws, background and children included, to a rounded
 * shape before drawing normally. The corner radius is CAPSULE_RECT_REDIAS dp, and the rounding
 * style comes from HnCurvatureRoundUtils for this view.
 */
package com.hihonor.uikit.hnmultistackview.widget.capsule;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.hihonor.uikit.hncurvatureround.widget.HnCurvatureRoundUtils;

/**
 * 胶囊背景容器,实现绘图，确保背景图和文字图标等距离
 *
 */
public class HnStackViewMasterCapsuleContainer extends RelativeLayout {
    /**
     * 矩形外廓圆角
     */
    public static int CAPSULE_RECT_REDIAS = 15;

    /**
     * 构造函数
     *
     * @param context 上下文
     */
    public HnStackViewMasterCapsuleContainer(Context context) {
        super(context);
    }

    /**
     * 构造函数
     *
     * @param context 上下文
     * @param attrs 参数
     */
    public HnStackViewMasterCapsuleContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 构造函数
     *
     * @param context 上下文
     * @param attrs 参数
     * @param defStyleAttr defStyleAttr
     */
    public HnStackViewMasterCapsuleContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * dp转换成px
     *
     * @param dpValue
     * @return int
     */
    private int dpToPx(int dpValue) {
        // Truncating dp conversion from densityDpi that then moves one pixel away from zero. 15 dp
        // at 440 dpi gives 6600 / 160 = 41, then 42, and an exact 15 dp at 480 dpi still becomes
        // 46; 0 gives -1.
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
        // Bounds follow the current width and height, so the clip tracks layout; clipping before
        // super.draw also covers the background.
        RectF bounds = new RectF(0, 0, getWidth(), getHeight());
        HnCurvatureRoundUtils.clipCanvasWithType(getContext(), canvas, new Path(),
            HnCurvatureRoundUtils.getWidgetsRoundType(this), bounds,
            dpToPx(CAPSULE_RECT_REDIAS));
        super.draw(canvas);
    }
}
