/*
 * A clickable FrameLayout for the bottom of a screen that can clip its shape with a corner radius,
 * paint a divider strip along its top edge and tell its blur controllers which mask colour to use.
 * The constructor reads style attributes and sets up a YoYoBysideHelper. onLayout recomputes the
 * helper's transparent state from the children, gesture navigation and a taskbar setting, and the
 * background setters follow that state by substituting a transparent background.
 * setBlurControllers must be called before the first layout or draw, because onLayout and
 * dispatchDraw call the primary controller directly; the secondary may be null.
 */
package com.hihonor.uikit.hnblurbasepattern.widget;

import android.view.ViewOutlineProvider;
import android.graphics.Outline;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.hihonor.uikit.hnblurbasepattern.R;
import com.hihonor.uikit.hncurvatureround.widget.HnCurvatureRoundUtils;
import com.hihonor.uikit.hnlogger.widget.HnLogger;

import unnamed.StringFormat;
import unnamed.YoYoBysideHelper;

/**
 * 底部模糊容器
 */
public class HnBlurBottomContainer extends FrameLayout {

    private static final int defaultZero = 0;
    /**
     * Transparent background used when the helper requires it.
     */
    protected final Drawable mTransparentBackground = new ColorDrawable(Color.TRANSPARENT);
    /**
     * original background of toolbar
     */
    protected Drawable mOriginalBackground;
    protected Drawable mBlurredBackground; // 作为模糊背景
    protected int mCountableBlurState = 0;
    private Drawable divider; // 分割线
    /**
     * Rebuilt on every dispatchDraw and read back by the outline provider through getClipPath, so
     * the view outline uses the same path as the canvas clip.
     */
    private Path clipPath = new Path();
    private RectF clipRect = new RectF();
    private Rect dividerBounds = new Rect();
    private float bottomCornerRadius; // 底部圆角大小
    private HnBlurController primaryBlurController;  // 主要模糊控制器
    private HnBlurController secondaryBlurController; // 次要模糊控制器
    private int cardviewBgColor; // Bottom模糊控制器模糊背景颜色
    private int toolbarBgColor; // toolbar背景颜色
    private YoYoBysideHelper yoYoBysideHelper;
    /**
     * Whether to add the menu to toolbar.
     */
    private boolean addToolbarMenu;

    public HnBlurBottomContainer(Context context) {
        this(context, null);
    }

    /**
     * Static accessor used by the anonymous ViewOutlineProvider in dispatchDraw to reach the
     * current clip path.
     */
    public static Path getClipPath(HnBlurBottomContainer t) {
        return t.clipPath;
    }

    public HnBlurBottomContainer(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.hnBlurBasePatternStyle);
    }

    /**
     * Lays the divider across the top edge, inset by the corner radius on both sides: width 1080
     * with radius 24 gives left 24, right 1056, top 0, and bottom at the divider's intrinsic
     * height. Draws nothing when no divider is set.
     */
    private void drawDivider(Canvas canvas) {
        if (divider != null) {
            dividerBounds.left = (int) bottomCornerRadius;
            dividerBounds.right = (int) (getRight() - getLeft() - bottomCornerRadius);
            dividerBounds.top = defaultZero;
            dividerBounds.bottom = divider.getIntrinsicHeight();
            divider.setBounds(dividerBounds);
            divider.draw(canvas);
        }
    }

    public HnBlurBottomContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        boolean isTransparentNavEnabled;
        // Both booleans default to true when the attribute is absent, and the TypedArray is
        // recycled straight after reading.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HnBlurBottomContainer, defStyle,
            defaultZero);
        isTransparentNavEnabled = a.getBoolean(R.styleable.HnBlurBottomContainer_hnTransparentNav, true);
        addToolbarMenu = a.getBoolean(R.styleable.HnBlurBottomContainer_hnAddToolbarMenu, true);
        a.recycle();
        // the original background of toolbar is kept as the container's background
        mOriginalBackground = getBackground();
        mBlurredBackground = new ColorDrawable(defaultZero);
        // With no background from XML or a style, a solid toolbar colour becomes both the stored
        // original and the actual background. yoYoBysideHelper is still null here, so the
        // overridden setBackground applies the colour unchanged.
        if (mOriginalBackground == null) {
            mOriginalBackground = new ColorDrawable(getResources().getColor(R.color.magic_toolbar_bg));
            setBackground(mOriginalBackground);
        }
        setClickable(true);
        cardviewBgColor = getResources().getColor(R.color.magic_color_bg_cardview);
        toolbarBgColor = getResources().getColor(R.color.magic_toolbar_bg);

        // The helper starts enabled, with transparentState and stateChanged false and
        // transparentNav taken from the style attribute; after this, only onLayout updates its
        // state.
        YoYoBysideHelper yoYoBysideHelper = new YoYoBysideHelper();
        yoYoBysideHelper.enabled = true;
        yoYoBysideHelper.transparentState = false;
        yoYoBysideHelper.stateChanged = false;
        yoYoBysideHelper.context = context;
        yoYoBysideHelper.transparentNav = isTransparentNavEnabled;
        this.yoYoBysideHelper = yoYoBysideHelper;
    }

    @SuppressLint("NewApi")
    @Override
    public void dispatchDraw(Canvas canvas) {
        // The save/restore pair brackets any clip applied below, so it reaches only this view's
        // children and divider.
        canvas.save();

        clipPath.reset();
        // Clipping and the outline are set only for a nonzero radius; the eight-entry array holds
        // the radius in its first four slots and zero in the last four, and the rectangle spans
        // the measured size.
        if (Float.compare(bottomCornerRadius, 0f) != 0) {
            float[] types = new float[8];
            types[0] = bottomCornerRadius;
            types[1] = bottomCornerRadius;
            types[2] = bottomCornerRadius;
            types[3] = bottomCornerRadius;
            types[4] = 0;
            types[5] = 0;
            types[6] = 0;
            types[7] = 0;
            int width = getMeasuredWidth();
            int height = getMeasuredHeight();
            clipRect.set(0, 0, width, height);
            HnCurvatureRoundUtils.clipCanvasWithType(getContext(), canvas, clipPath,
                HnCurvatureRoundUtils.getWidgetsRoundType(this), clipRect, types);
            setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setPath(getClipPath(HnBlurBottomContainer.this));
                }
            });
            setClipToOutline(true);
        }

        // Children draw first, so the divider is painted on top of them.
        super.dispatchDraw(canvas);

        // The divider is drawn when the primary controller asks for it or, if a secondary
        // controller is set, when either one does.
        if (secondaryBlurController == null) {
            if (primaryBlurController.isDrawBottomDivider()) {
                drawDivider(canvas);
            }
        } else {
            if (primaryBlurController.isDrawBottomDivider() || secondaryBlurController.isDrawBottomDivider()) {
                drawDivider(canvas);
            }
        }
        canvas.restore();
    }

    /**
     * 获取当前类名
     *
     * @return hn widget Name
     */
    public String getHonorWidgetName() {
        return HnBlurBottomContainer.class.getName();
    }

    /**
     * get the original bg the container
     *
     * @return the original background
     */
    public Drawable getOriginalBackground() {
        return mOriginalBackground;
    }

    /**
     * 返回YoYoBysideHelper对象
     *
     * @return YoYoBysideHelper对象
     */
    public YoYoBysideHelper getYoYoBysideHelper() {
        return yoYoBysideHelper;
    }

    /**
     * invalidate divider
     */
    public void invalidateDivider() {
        // Repaints only the divider strip, from the top edge down to the divider's intrinsic
        // height; a divider must have been set first.
        invalidate(defaultZero, defaultZero, getMeasuredWidth(),
            divider.getIntrinsicHeight());
    }

    /**
     * toolbar did has a menu
     *
     * @return true if has menu
     */
    public boolean isAddToolbarMenu() {
        return addToolbarMenu;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Picks the mask colour. The card-view colour is used when there are no children or the
        // whole height is padding (height 48 with paddings 24 and 24); otherwise the toolbar
        // colour is used.
        int childCount = getChildCount();
        if (childCount == 0) {
            primaryBlurController.setBottomBlurMaskColor(cardviewBgColor, false);
        } else {
            int height = getHeight();
            int paddingTop = getPaddingTop();
            int paddingBottom = getPaddingBottom();
            if (height == (paddingTop + paddingBottom)) {
                primaryBlurController.setBottomBlurMaskColor(cardviewBgColor, false);
            } else {
                primaryBlurController.setBottomBlurMaskColor(toolbarBgColor, false);
            }
        }

        // update the helper state from children, gesture navigation and taskbar state
        YoYoBysideHelper helper = this.yoYoBysideHelper;
        int helperChildCount = getChildCount();
        // A child counts as showing only if it is not GONE and has a nonzero measured height; the
        // first such child ends the search.
        boolean isEmptyView = true;
        for (int index = 0; index < helperChildCount; index++) {
            View child = getChildAt(index);
            if (child == null) {
                continue;
            }
            int visibility = child.getVisibility();
            int measuredHeight = child.getMeasuredHeight();
            if (visibility != View.GONE && measuredHeight != 0) {
                HnLogger.info("YoYoBysideHelper",
                    "calculateChildState, visibility " + visibility + ", measureHeight " + measuredHeight);
                isEmptyView = false;
                break;
            }
        }
        Context context = helper.context;
        boolean isGesEnable = YoYoBysideHelper.isGestureNavEnabled(context);
        // Reads the secure setting with a default of 0; a value of 2 rules out the transparent
        // state.
        int taskbarStatus = Settings.Secure.getInt(context.getContentResolver(), "taskbar_effective_status", 0);
        HnLogger.debug("YoYoBysideHelper", "isTaskbarEffectivePinned : " + taskbarStatus);
        boolean isTaskbarPinned = taskbarStatus == 2;
        // Transparent only when no child shows, gesture navigation is on and the setting is not 2;
        // stateChanged records whether this layout flipped the previous value.
        boolean newState = isEmptyView && isGesEnable && !isTaskbarPinned;
        helper.stateChanged = helper.transparentState != newState;
        helper.transparentState = newState;
        HnLogger.debug("YoYoBysideHelper",
            StringFormat.buildMessage("updateGesNavAndViewState: isEmptyView is ", isEmptyView, ", isGesEnable ",
                isGesEnable, ", childCount ")
                .append(helperChildCount).append(", changed ").append(helper.stateChanged)
                .append(" isNotShowDock : ").append(!isTaskbarPinned).toString());
    }

    @Override
    public void setBackground(Drawable background) {
        // When the helper reports a transparent background, the shared transparent drawable
        // replaces the requested one. The null check covers calls made before the constructor has
        // created the helper.
        if (yoYoBysideHelper != null && yoYoBysideHelper.isTransparentBackground()) {
            super.setBackground(mTransparentBackground);
        } else {
            super.setBackground(background);
        }
    }

    @Override
    public void setBackgroundColor(int color) {
        // Applies the same substitution as setBackground, for plain colours.
        if (yoYoBysideHelper != null && yoYoBysideHelper.isTransparentBackground()) {
            super.setBackgroundColor(Color.TRANSPARENT);
        } else {
            super.setBackgroundColor(color);
        }
    }

    /**
     * 设置控制器
     *
     * @param primary   primary
     * @param secondary secondary
     */
    public void setBlurControllers(HnBlurController primary, HnBlurController secondary) {
        this.primaryBlurController = primary;
        this.secondaryBlurController = secondary;
    }

    /**
     * set bottom corner radius
     *
     * @param bottomCornerRadius bottom corner radius
     */
    public void setBottomCornerRadius(float bottomCornerRadius) {
        // Only stores the value; the new radius takes effect on the next dispatchDraw, which this
        // call does not request.
        this.bottomCornerRadius = bottomCornerRadius;
    }

    /**
     * set bottom divider
     *
     * @param divider divider
     */
    public void setDivider(Drawable divider) {
        this.divider = divider;
    }

    /**
     * update original background of toolbar
     *
     * @param drawable background
     */
    public void setOriginalBackground(Drawable drawable) {
        // Changes only the stored reference returned by getOriginalBackground; the view's actual
        // background is left as it is.
        this.mOriginalBackground = drawable;
    }

}
