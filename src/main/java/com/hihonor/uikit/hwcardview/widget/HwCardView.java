/*
 * Extends CardView with an HnShadow, an optional curvature-rounded background drawable and a
 * switchable background blur. The constructor wraps the context in the card theme, creates the
 * shadow and reads roundType, corner radius and background color from the attributes. It then
 * calls setRoundType, which installs the curvature drawable when the round type is 1. Once that
 * drawable exists, background color and radius calls go to it rather than to CardView.
 * onSizeChanged rebuilds the path that dispatchDraw uses to clip children while the shadow is
 * shown.
 */
package com.hihonor.uikit.hwcardview.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

import com.hihonor.uikit.hnblurswitch.widget.HnBlurSwitch;
import com.hihonor.uikit.hncurvatureround.widget.HnCurvatureRoundUtils;
import com.hihonor.uikit.hncurvatureround.widget.HnSimpleCurvatureRoundDrawable;
import com.hihonor.uikit.hwcardview.R;
import com.hihonor.uikit.hweffect.engine.HnShadow;
import com.hihonor.uikit.hwresources.utils.HwWidgetCompat;
import com.hihonor.uikit.hwresources.utils.HwWidgetInstantiator;

/**
 * HwCardView基类
 */
public class HwCardView extends CardView {
    private static final int ROUND_TYPE_CURVATURE = 1;

    private static final int UNSET = -1;

    /**
     * Replaced by a new HnBlurSwitch on each setViewBlurEnable call that passes the device check.
     */
    private HnBlurSwitch blurSwitch;

    /**
     * Stays UNSET until setViewBlurGrade gets an in-range value or setViewBlurEnable picks a
     * night-mode default.
     */
    private int blurGrade = UNSET;

    /**
     * Drawable alpha held while blur is on, so that turning blur off can restore it.
     */
    private int savedAlpha = UNSET;

    private RectF clipRect = new RectF();

    private Path clipPath = new Path();

    private HnShadow shadow;

    private HnSimpleCurvatureRoundDrawable curvatureDrawable;

    private int roundType;

    private float cornerRadius;

    private int cardBackgroundColor;

    public HwCardView(Context context) {
        this(context, null);
    }

    public HwCardView(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.hwCardViewStyle);
    }

    public HwCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(wrapWithTheme(context, defStyleAttr), attrs, defStyleAttr);
        this.shadow = new HnShadow(this, attrs, defStyleAttr, 0);
        // With a shadow shown, outline clipping is off; children are clipped by clipPath in
        // dispatchDraw instead.
        if (this.shadow.isShowShadow()) {
            setClipToOutline(false);
        }
        TypedArray curvatureRoundCardView = context.obtainStyledAttributes(attrs,
            R.styleable.HnCurvatureRoundCardViewStyle);
        int tempRoundType = curvatureRoundCardView.getInteger(R.styleable.HnCurvatureRoundCardViewStyle_roundType, 0);

        TypedArray cardViewStyleableArr = context.obtainStyledAttributes(attrs, R.styleable.CardView);
        // These values must be read before setRoundType, which builds the curvature drawable from
        // them.
        cornerRadius = cardViewStyleableArr.getDimensionPixelSize(R.styleable.CardView_cardCornerRadius, 0);
        cardBackgroundColor = cardViewStyleableArr.getColor(R.styleable.CardView_cardBackgroundColor, 0);
        setRoundType(tempRoundType);
        curvatureRoundCardView.recycle();
        cardViewStyleableArr.recycle();
    }

    @Override
    public void setCardBackgroundColor(ColorStateList color) {
        if (this.curvatureDrawable != null) {
            this.curvatureDrawable.setColor(color);
        } else {
            super.setCardBackgroundColor(color);
        }
    }

    @Override
    public void setCardBackgroundColor(int color) {
        if (this.curvatureDrawable != null) {
            this.curvatureDrawable.setColor(ColorStateList.valueOf(color));
        } else {
            super.setCardBackgroundColor(color);
        }
    }

    private static Context wrapWithTheme(Context context, int defStyle) {
        return HwWidgetCompat.wrapContext(context, defStyle, R.style.Theme_Magic_HwCardView);
    }

    /**
     * HwCardView控件示例化方法
     *
     * @param context 上下文
     * @return HwCardView实例
     */
    public static HwCardView instantiate(Context context) {
        Object obj = HwWidgetInstantiator.instantiate(context,
            HwWidgetInstantiator.getDeviceClassName(context,
                HwCardView.class, HwWidgetInstantiator.getCurrentType(context, 1, 1)),
            HwCardView.class);
        // Returns null when the instantiator does not produce an HwCardView.
        return obj instanceof HwCardView ? ((HwCardView) obj) : null;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        if (this.shadow.isShowShadow()) {
            int width = getWidth();
            int height = getHeight();
            // Zero sizes draw unclipped, because onSizeChanged builds no path for them.
            if (width == 0 || height == 0) {
                super.dispatchDraw(canvas);
            } else {
                canvas.save();
                canvas.clipPath(clipPath);
                super.dispatchDraw(canvas);
                canvas.restore();
            }
        } else {
            super.dispatchDraw(canvas);
        }
    }

    /**
     * 获取控件名称
     *
     * @return 控件名称
     */
    public String getHonorWidgetName() {
        return HwCardView.class.getName();
    }

    @Override
    public float getRadius() {
        if (curvatureDrawable != null) {
            // 从curvatureDrawable获取Radius
            return curvatureDrawable.getRadius();
        }
        return super.getRadius();
    }

    public boolean isEnableG2InDefault() {
        return true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.shadow.onDraw(canvas);
    }

    @Override
    public void onSizeChanged(int layoutWidth, int layoutHeith, int oldWidth, int oldHeight) {
        super.onSizeChanged(layoutWidth, layoutHeith, oldWidth, oldHeight);
        // Zero and unchanged sizes return early, so the shadow and clip path keep their last
        // values.
        if (layoutWidth == 0 || layoutHeith == 0 || (layoutWidth == oldWidth && layoutHeith == oldHeight)) {
            return;
        }
        this.shadow.onApplyViewSize(layoutWidth, layoutHeith);
        this.clipRect.set(0, 0, layoutWidth, layoutHeith);
        HnCurvatureRoundUtils.getRoundPathWithType(getContext(), clipPath, HnCurvatureRoundUtils.getWidgetsRoundType(this),
                clipRect, getRadius());
    }

    @Override
    public void setRadius(float radius) {
        // The shadow takes the radius truncated to an int, so 12.7 becomes 12.
        if (this.shadow != null && this.shadow.isShowShadow()) {
            int isCorner;
            isCorner = (int) radius;
            this.shadow.setCornerRadius(isCorner);
        }
        // With the curvature drawable, the radius goes only to it and CardView's radius is left as
        // it was.
        if (curvatureDrawable != null) {
            if (radius != curvatureDrawable.getRadius()) {
                curvatureDrawable.setRadius(radius);
            }
            return;
        }

        super.setRadius(radius);
    }

    /**
     * 控制CardView的roundType（非阴影圆角）的方法
     *
     * @param roundType round type
     */
    public void setRoundType(int roundType) {
        // Only round type 1 acts, and only once. The drawable is built from the attribute radius
        // and color, and later calls never remove it.
        this.roundType = roundType;
        if (roundType == ROUND_TYPE_CURVATURE && curvatureDrawable == null) {
            curvatureDrawable = new HnSimpleCurvatureRoundDrawable(cardBackgroundColor, cornerRadius, getContext());
            setBackgroundDrawable(curvatureDrawable);
        }
    }

    /**
     * CardView背景模糊显示/隐藏
     *
     * @param isBlur 是否模糊
     */
    public void setViewBlurEnable(boolean isBlur) {
        final Context context = this.getContext();
        if (context == null || !HnBlurSwitch.isDeviceBlurAbilityOn(context)) {
            return;
        }

        // Falls back to a default grade based on night mode when none was set in range.
        if (blurGrade == UNSET) {
            int hwImmersiveType = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
            context.getResources().getConfiguration();
            blurGrade = hwImmersiveType == Configuration.UI_MODE_NIGHT_YES ? 106 : 102;
        }

        if (curvatureDrawable != null) {
            if (isBlur) {
                // Alpha is saved only on the first blur-on, so repeated calls do not store the
                // zeroed alpha.
                if (savedAlpha == UNSET) {
                    savedAlpha = curvatureDrawable.getAlpha();
                }
                curvatureDrawable.setAlpha(0);
            } else {
                if (savedAlpha != UNSET) {
                    curvatureDrawable.setAlpha(savedAlpha);
                    savedAlpha = UNSET;
                }
            }
            curvatureDrawable.invalidateSelf();
        }
        blurSwitch = new HnBlurSwitch(context, this, blurGrade);
        if (isBlur) {
            int blurBackgroundColor = context.getResources().getColor(R.color.magic_card_bg);
            blurSwitch.setCustomizeBlurMaskColor(blurBackgroundColor);
        }
        blurSwitch.setViewBlurEnable(isBlur);
    }

    /**
     * CardView背景模糊等级调整
     *
     * @param blurGrade 模糊等级
     */
    public void setViewBlurGrade(int blurGrade) {
        // Values outside 100 to 107 reset the grade to UNSET, so the next setViewBlurEnable uses
        // the night-mode default.
        if (100 <= blurGrade && blurGrade <= 107) {
            this.blurGrade = blurGrade;
        } else {
            this.blurGrade = UNSET;
        }
    }
}
