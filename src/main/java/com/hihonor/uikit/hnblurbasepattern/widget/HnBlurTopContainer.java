/*
 * Draws a FrameLayout that clips itself and its children to a rounded shape, and hands out that
 * shape for outline clipping. The constructor keeps the background from the layout or style, or
 * installs a card-view color when there is none, and makes the view clickable. setTopCornerRadius
 * only stores the radius. Each dispatchDraw rebuilds clipPath from the measured size, clips the
 * canvas with it, and registers an outline provider that reads the same path back through
 * getClipPath. getTopPattern looks through the direct children for one that implements
 * HnBlurTopPatternInterface.
 */
package com.hihonor.uikit.hnblurbasepattern.widget;

import android.view.ViewOutlineProvider;
import android.graphics.Outline;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hihonor.uikit.hnblurbasepattern.R;
import com.hihonor.uikit.hnblurcontentinterface.widget.HnBlurTopPatternInterface;
import com.hihonor.uikit.hncurvatureround.widget.HnCurvatureRoundUtils;
import com.hihonor.uikit.hnlogger.widget.HnLogger;


/**
 * 场景化壳子的topView对应的控件，提供圆角功能
 *
 */
public class HnBlurTopContainer extends FrameLayout {
    private static final int DEFAULT_VALUE = 0;

    private static final String TAG = "HnBlurTopContainer";

    /**
     * 模糊开关默认状态
     */
    protected int mCountableBlurState = DEFAULT_VALUE;

    /**
     * 圆角尺寸
     */
    private float topCornerRadius;

    /**
     * 圆角裁切后需要保留面积的Rect
     */
    private RectF clipRect = new RectF();

    /**
     * 根据圆角后的实际区域生成的裁切图层
     */
    private Path clipPath = new Path();

    protected Drawable mOriginalBackground;

    protected Drawable mBlurredBackground;

    /**
     * HnBlurTopContainer的第一个构造函数
     *
     * @param context Context
     */
    public HnBlurTopContainer(@NonNull Context context) {
        this(context, null);
    }

    /**
     * HnBlurTopContainer的第二个构造函数
     *
     * @param context Context
     * @param attrs AttributeSet
     */
    public HnBlurTopContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, R.attr.hnBlurBasePatternStyle);
    }

    /**
     * HnBlurTopContainer的第三个构造函数
     *
     * @param context Context
     * @param attrs AttributeSet
     * @param defStyleAttr int
     */
    public HnBlurTopContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Read after super() so that a background from the layout or default style is kept; the
        // fallback color is stored and applied only when there is none.
        mOriginalBackground = getBackground();
        mBlurredBackground = new ColorDrawable(Color.TRANSPARENT);
        if (mOriginalBackground == null) {
            mOriginalBackground = new ColorDrawable(
                    getResources().getColor(R.color.magic_color_bg_cardview));
            setBackground(mOriginalBackground);
        }
        // A clickable view consumes the touches it receives, so taps on the container do not fall
        // through to views behind it.
        setClickable(true);
    }

    /**
     * 获取控件的圆角裁切路径
     *
     * @param container HnBlurTopContainer
     * @return 裁切路径
     */
    public static Path getClipPath(HnBlurTopContainer container) {
        return container.clipPath;
    }

    @SuppressLint("NewApi")
    @Override
    public void dispatchDraw(Canvas canvas) {
        // save and restore bracket the clip so that it applies only while the children draw.
        canvas.save();
        // Reset on every frame, so with a zero radius the path stays empty.
        clipPath.reset();
        if (Float.compare(topCornerRadius, 0f) != 0) {
            // In the corner order used by Path.addRoundRect (top-left, top-right, bottom-right,
            // bottom-left, x then y), the zeros leave the top corners square and round only the
            // bottom two. For example, radius 24 gives {0,0,0,0,24,24,24,24}.
            float[] clipRadius =
                    new float[] {0f, 0f, 0f, 0f, topCornerRadius, topCornerRadius, topCornerRadius,
                            topCornerRadius};
            int width = getMeasuredWidth();
            int height = getMeasuredHeight();
            clipRect.set(0, 0, width, height);
            HnCurvatureRoundUtils.clipCanvasWithType(getContext(), canvas, clipPath,
                    HnCurvatureRoundUtils.getWidgetsRoundType(this), clipRect, clipRadius);
            // The provider reads clipPath each time the outline is requested, so the outline
            // follows the path most recently filled by this method.
            setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setPath(getClipPath(HnBlurTopContainer.this));
                }
            });
            setClipToOutline(true);
        }
        super.dispatchDraw(canvas);
        canvas.restore();
    }

    /**
     * 获取控件名
     *
     * @return 控件名
     */
    public String getHonorWidgetName() {
        return HnBlurTopContainer.class.getName();
    }

    /**
     * 获取内部的子View
     *
     * @return HnBlurTopPatternInterface类型视图，该视图实现了HnBlurTopPatternInterface接口
     */
    public HnBlurTopPatternInterface getTopPattern() {
        // Only direct children are checked and the first match wins; null is logged and returned
        // when none matches.
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            if (view instanceof HnBlurTopPatternInterface) {
                return (HnBlurTopPatternInterface) view;
            }
        }
        HnLogger.error(TAG, "getTopPattern is null!");
        return null;
    }

    /**
     * 设置圆角
     *
     * @param radius float
     */
    public void setTopCornerRadius(float radius) {
        // The value is only stored. It takes effect at the next dispatchDraw, which this setter
        // does not request.
        this.topCornerRadius = radius;
    }
}
