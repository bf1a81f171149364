/*
 * Draws a page indicator either as a row or column of dots with one highlighted dot, or as a
 * "current/total" text label, depending on the hwIsShowAsDot attribute. The constructors only wrap
 * the context in a theme. initData must run afterwards to read attributes and build the paints,
 * sizes and margins that onMeasure, onSizeChanged and onDraw rely on. Measuring and resizing call
 * updateLayoutPositions, which recomputes dot centers or the text position and then calls
 * setCurrentPageImmediate to place the selected dot. setSelectedPage records the previous page, so
 * that while a dots animator runs, drawSelected can cross-fade the old and new highlighted dots
 * using animationProgress.
 */
package com.hihonor.uikit.hwdotspageindicator.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

import com.hihonor.uikit.hnlogger.widget.HnLogger;
import com.hihonor.uikit.hwdotspageindicator.R;
import com.hihonor.uikit.hwresources.utils.HwWidgetCompat;

import java.util.Locale;

import unnamed.ColorResolver;
import unnamed.DotsIndicatorUpdateListener;
import unnamed.InvalidTypeException;
import unnamed.XmlParameterResolver;

/**
 * Dots or text page indicator.
 */

public class HwDotsIndicator extends View {

    private static final String TAG = "HwDotsIndicator";
    /**
     * Used as the divisor 2, both to turn a dot diameter into a radius and to split leftover
     * height into equal top and bottom margins.
     */
    private static final float DEFAULT_SCALE = 2.0f;
    /**
     * Added before an int cast so the text height rounds to the nearest pixel instead of
     * truncating.
     */
    private static final float HALF = 0.5f;
    private static final int DEFAULT_DURATION = 150;
    private static final float ALPHA_MIN = 0.0f;
    private static final float ALPHA_MAX = 1.0f;
    private static final int MAX_ALPHA_VALUE = 255;
    /**
     * Despite the name, scrollDirection holding this value means vertical dots, since
     * isScrollHorizontal treats only LTR_DIRECTION as horizontal.
     */
    private static final int RTL_DIRECTION = 1;
    private static final int LTR_DIRECTION = 0;

    private Paint numTextPaint;
    private Paint.FontMetrics fontMetrics;
    private String numText;

    protected int mPageCount;
    protected int mCurrentPage;
    protected int mTopMargin;
    protected int mBottomMargin;
    /**
     * drawSelected cross-fades only when this is true and the animator is running; otherwise the
     * selected dot is drawn fully opaque.
     */
    protected boolean mIsTurnedPages = false;
    /**
     * Has effect only if set before initData, which reads it once to force vertical scrolling.
     */
    protected boolean mIsForcedVertical = false;
    protected boolean mIsAutoPlay;
    protected int mUnselectedColour;
    protected int mSelectedColour;
    protected Paint mUnselectedPaint;
    protected Paint mSelectedPaint;
    /**
     * Gets the selected colour in initDotsConfig, so the fading-out dot matches the highlighted
     * one.
     */
    protected Paint mPreviousSelectedPaint;

    /**
     * Centers along the scroll axis, one per page, rebuilt with length mPageCount on each layout;
     * only the array for the current axis is filled.
     */
    private float[] dotCentersX;
    private float[] dotCentersY;
    private float selectedCenterX;
    private float selectedCenterY;
    /**
     * The single X coordinate shared by all vertical dots; the field centerY plays the same role
     * for horizontal dots.
     */
    private float verticalCenterX;
    private float previousSelectedX;
    private float previousSelectedY;
    private boolean rtlEnabled = true;
    /**
     * Page selected before the last setSelectedPage call. Its dot position is kept in
     * previousSelectedX or previousSelectedY for the fade-out.
     */
    private int previousPage;
    /**
     * Animated value stored by setAnimationProgress; with the fallback parameters it runs from 0
     * to 1 and drives both cross-fade alphas.
     */
    private float animationProgress;

    private int numTextColor;
    private float textSize;
    private float textCenterX;
    private float textBaseline;
    private float textHeight;

    private float dotRadius;
    private float centerY;

    private boolean isShowAsDot;
    private int dotSize;
    private int dotGap;
    private int selectedDotSize;
    private int totalHeight;
    private int scrollDirection;
    private ValueAnimator dotsAnimator;
    private float fromAlpha;
    private float toAlpha;
    private int animDuration;
    private Interpolator animInterpolator;

    public HwDotsIndicator(Context context) {
        this(context, null);
    }

    // Used by the animator update listener to store the current animated value.
    public static float setAnimationProgress(HwDotsIndicator indicator, float progress) {
        indicator.animationProgress = progress;
        return progress;
    }

    public HwDotsIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.hwDotsPageIndicatorStyle);
    }

    private static Context applyTheme(Context context, int defStyleAttrs) {
        return HwWidgetCompat.wrapContext(context, defStyleAttrs, R.style.Theme_Magic_HwDotsPageIndicator);
    }

    /**
     * Constructor for HwDotsIndicator.
     *
     * @param context The context of dotsindicator.
     * @param attrs The attributes passed in.
     * @param defStyleAttr The default style attribute.
     */
    public HwDotsIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        // Only the themed context is set up here; attributes are not read until initData is
        // called.
        super(applyTheme(context, defStyleAttr), attrs, defStyleAttr);
    }

    public String getHonorWidgetName() {
        return HwDotsIndicator.class.getName();
    }

    private void calculateHorizontalDots() {
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        int paddingRight = getPaddingRight();
        // The first dot center is half the free width beyond the desired width, plus left padding,
        // plus half the selected dot so the wider dot fits at the start. For width 100, no
        // padding, 3 pages, dotSize 6, gap 4 and selectedDotSize 10, the desired width is 30 and
        // the centers are 40, 50 and 60.
        float centerX = (getWidth() - paddingLeft - paddingRight - getDesiredWidth()) / 2f
                + paddingLeft + selectedDotSize / 2f;
        dotCentersX = new float[mPageCount];
        for (int i = 0; i < mPageCount; ++i) {
            dotCentersX[i] = i * (dotSize + dotGap) + centerX;
        }

        int middleHeight = selectedDotSize + mTopMargin + mBottomMargin;

        // The row's Y sits in the middle of the margin band plus top padding and does not depend
        // on the view's height.
        centerY = middleHeight / 2f + paddingTop;

        // Refreshes the selected dot position from the newly built array.
        setCurrentPageImmediate();
    }

    private void calculateVerticalDots() {
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        // This local centerY is the first dot's Y and hides the field. The column mirrors the
        // horizontal layout on the other axis, using getDesiredWidth as the column length and
        // bottom padding in place of right.
        float centerY = (getHeight() - getPaddingBottom() - paddingTop - getDesiredWidth()) / 2f
                + paddingTop + selectedDotSize / 2f;
        dotCentersY = new float[mPageCount];

        for (int i = 0; i < mPageCount; ++i) {
            dotCentersY[i] = i * (dotSize + dotGap) + centerY;
        }

        int middleHeight = selectedDotSize + mTopMargin + mBottomMargin;

        // The band thickness lies along X here, so left padding rather than top padding offsets
        // the column.
        verticalCenterX = middleHeight / 2f + paddingLeft;

        setCurrentPageImmediate();
    }

    private void calculateTextLayout() {
        textCenterX = (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f + getPaddingLeft();
        // Places the bottom of the text box half a text height below the middle of the margin
        // band. Subtracting fontMetrics.bottom then moves from that bottom edge up to the baseline
        // that drawText expects.
        textBaseline = (mTopMargin + textHeight + mBottomMargin) / 2f + getPaddingTop()
                + textHeight / 2;
        textBaseline -= fontMetrics.bottom;
        setCurrentPageImmediate();
    }

    private void drawUnselected(Canvas canvas) {
        if (canvas == null) {
            HnLogger.warning(TAG, "drawUnselected, the canvas is null.");
            return;
        }
        for (int i = 0; i < mPageCount; ++i) {
            if (isScrollHorizontal()) {
                canvas.drawCircle(dotCentersX[i], centerY, dotRadius, mUnselectedPaint);
            } else {
                canvas.drawCircle(verticalCenterX, dotCentersY[i], dotRadius, mUnselectedPaint);
            }
        }
    }

    private void drawSelected(Canvas canvas) {
        if (canvas == null) {
            HnLogger.warning(TAG, "drawSelected, the canvas is null.");
            return;
        }
        if (mIsTurnedPages && dotsAnimator != null && dotsAnimator.isRunning()) {
            // The two alphas are complementary: at progress 0.25 the previous dot gets (1 - 0.25)
            // * 255 = 191 and the new one gets 0.25 * 255 = 63 after truncation.
            int previousAlpha = (int) ((ALPHA_MAX - animationProgress) * MAX_ALPHA_VALUE);
            mPreviousSelectedPaint.setAlpha(previousAlpha);
            int nextAlpha = (int) (animationProgress * MAX_ALPHA_VALUE);
            mSelectedPaint.setAlpha(nextAlpha);
            if (isScrollHorizontal()) {
                canvas.drawCircle(previousSelectedX, centerY, selectedDotSize / 2f, mPreviousSelectedPaint);
                canvas.drawCircle(selectedCenterX, centerY, selectedDotSize / 2f, mSelectedPaint);
            } else {
                canvas.drawCircle(verticalCenterX, previousSelectedY, selectedDotSize / 2f, mPreviousSelectedPaint);
                canvas.drawCircle(verticalCenterX, selectedCenterY, selectedDotSize / 2f, mSelectedPaint);
            }

        } else {
            // Alpha is reset here because the animated branch leaves mSelectedPaint partly
            // transparent.
            mSelectedPaint.setAlpha(MAX_ALPHA_VALUE);
            if (isScrollHorizontal()) {
                canvas.drawCircle(selectedCenterX, centerY, selectedDotSize / 2f, mSelectedPaint);
            } else {
                canvas.drawCircle(verticalCenterX, selectedCenterY, selectedDotSize / 2f, mSelectedPaint);
            }
        }
    }

    private void updateSelectedDot(int currentViewPageIndex, float[] dotCenters) {
        // Both the mirrored index and mCurrentPage must be valid for the array, whose length is
        // the page count at the last layout; otherwise no position changes.
        if (currentViewPageIndex >= 0 && currentViewPageIndex < dotCenters.length
            && mCurrentPage >= 0 && mCurrentPage < dotCenters.length) {
            float centerPosition;
            // In right-to-left mode the mirrored index is used, so with 5 pages, page 1 highlights
            // array slot 3.
            if (rtlEnabled && isRtlLanguage()) {
                centerPosition = dotCenters[currentViewPageIndex];
            } else {
                centerPosition = dotCenters[mCurrentPage];
            }

            if (isScrollHorizontal()) {
                selectedCenterX = centerPosition;
            } else {
                selectedCenterY = centerPosition;
            }
            // The previous position is updated only when the page actually changed, and
            // previousPage is mirrored the same way as the current page.
            if (previousPage != mCurrentPage && previousPage < mPageCount) {
                int previousPageIndex = mPageCount - 1 - previousPage;
                if (rtlEnabled && isRtlLanguage()) {
                    centerPosition = dotCenters[previousPageIndex];
                } else {
                    centerPosition = dotCenters[previousPage];
                }
                if (isScrollHorizontal()) {
                    previousSelectedX = centerPosition;
                } else {
                    previousSelectedY = centerPosition;
                }
            }
        }
    }

    private void drawNumText(Canvas canvas) {
        if (canvas == null) {
            HnLogger.warning(TAG, "drawNumText, the canvas is null.");
            return;
        }
        // numText is centered on textCenterX because the paint uses Align.CENTER.
        canvas.drawText(numText, textCenterX, textBaseline, numTextPaint);
    }

    private void updateLayoutPositions() {
        // Chooses the layout routine by display mode and axis; each routine ends by refreshing the
        // selected page state.
        if (isShowAsDot) {
            if (isScrollHorizontal()) {
                calculateHorizontalDots();
            } else {
                calculateVerticalDots();
            }
        } else {
            calculateTextLayout();
        }
    }

    // Init setting of dots type indicator.
    private void initDotsConfig() {
        Resources res = getResources();
        // Sizes come from the axis set at this moment, so a later setScrollDirection does not
        // reload them.
        if (isScrollHorizontal()) {
            dotSize = res.getDimensionPixelSize(R.dimen.hwdotspageindicator_default_dot_size);
            dotGap = res.getDimensionPixelSize(R.dimen.hwdotspageindicator_default_gap);
            selectedDotSize = res.getDimensionPixelSize(R.dimen.hwdotspageindicator_default_selected_dot_size);
            totalHeight = res.getDimensionPixelSize(R.dimen.hwdotspageindicator_total_height);
        } else {
            dotSize = res.getDimensionPixelSize(R.dimen.hwdotspageindicator_vertical_dot_size);
            dotGap = res.getDimensionPixelSize(R.dimen.hwdotspageindicator_vertical_gap);
            selectedDotSize = res.getDimensionPixelSize(R.dimen.hwdotspageindicator_vertical_selected_dot_size);
            totalHeight = res.getDimensionPixelSize(R.dimen.hwdotspageindicator_vertical_total_height);
        }

        // A non-positive total height falls back to fixed margins. Otherwise the space left by the
        // selected dot is split evenly: total 25 and selected 8 give (25 - 8) / 2 = 8.5, truncated
        // to 8 on each side.
        if (totalHeight <= 0) {
            mTopMargin = res.getDimensionPixelSize(R.dimen.hwdotspageindicator_margin_m);
            mBottomMargin = res.getDimensionPixelSize(R.dimen.hwdotspageindicator_margin_m);
        } else {
            mTopMargin = (int) ((totalHeight - selectedDotSize) / DEFAULT_SCALE);
            mBottomMargin = mTopMargin;
        }

        dotRadius = dotSize / DEFAULT_SCALE;

        mUnselectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mUnselectedPaint.setColor(mUnselectedColour);

        mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mSelectedPaint.setColor(mSelectedColour);

        mPreviousSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPreviousSelectedPaint.setColor(mSelectedColour);
    }

    // Init setting of text type indicator.
    private void initTextConfig() {
        Resources res = getResources();
        textSize = res.getDimensionPixelSize(R.dimen.magic_text_size_body2);
        // totalHeight is loaded here too, but the text margins below use the fixed large margins
        // regardless.
        totalHeight = res.getDimensionPixelSize(R.dimen.hwdotspageindicator_total_height);

        numTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        numTextPaint.setTextSize(textSize);
        numTextPaint.setColor(numTextColor);
        numTextPaint.setTextAlign(Paint.Align.CENTER);
        Typeface textTypeface = Typeface.create(
                getResources().getString(R.string.magic_text_font_family_regular), Typeface.NORMAL);
        numTextPaint.setTypeface(textTypeface);
        fontMetrics = numTextPaint.getFontMetrics();
        // The full font box height from top to bottom, used for both the desired height and the
        // baseline.
        textHeight = fontMetrics.bottom - fontMetrics.top;

        mTopMargin = res.getDimensionPixelSize(R.dimen.hwdotspageindicator_margin_l);
        mBottomMargin = res.getDimensionPixelSize(R.dimen.hwdotspageindicator_margin_l);
    }

    private void loadAnimationParams() {
        try {
            XmlParameterResolver reader = new XmlParameterResolver(getContext(), "anim_dots_page_indicator");
            fromAlpha = (float) reader.getParameter("dots", "alpha", "fromAlpha", 3);
            toAlpha = (float) reader.getParameter("dots", "alpha", "toAlpha", 3);
            animDuration = (int) reader.getParameter("dots", "alpha", "duration", 2);
            animInterpolator = (Interpolator) reader.getParameter("dots", "alpha",
                    "interpolator", 5);
        } catch (InvalidTypeException e) {
            HnLogger.error(TAG, "can't get parameter: " + e.getMessage());
            fromAlpha = ALPHA_MIN;
            toAlpha = ALPHA_MAX;
            animDuration = DEFAULT_DURATION;
            animInterpolator = AnimationUtils.loadInterpolator(getContext(), android.R.interpolator.fast_out_slow_in);
        }
    }

    private int getDesiredHeight() {
        // Cross-axis thickness is the margins plus either the selected dot or the rounded text
        // height, plus vertical padding; a text height of 18.6 becomes (int) 19.1 = 19.
        int height = mTopMargin + mBottomMargin + (isShowAsDot ? selectedDotSize : (int) (textHeight + HALF));
        height += getPaddingTop() + getPaddingBottom();
        return height;
    }

    private int getDesiredWidth() {
        // Length along the scroll axis: every dot at normal size, one widened to the selected
        // size, plus the gaps between them. Three pages of size 6, with selected size 10 and gap
        // 4, give 30.
        return (mPageCount * dotSize) + (selectedDotSize - dotSize) + (mPageCount - 1) * dotGap;
    }

    private boolean isRtlLayout() {
        return getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    private boolean isRtlLanguage() {
        String language = Locale.getDefault().getLanguage();
        // Checks substrings of the default locale's language code, and also honours the view's own
        // layout direction.
        boolean isRtl = language.contains("ar") || language.contains("fa") || language.contains("iw");
        boolean isRtlForNumberToString = language.contains("ug") || language.contains("ur");
        return isRtl || isRtlForNumberToString || isRtlLayout();
    }

    /**
     * Get ScrollDirection.
     *
     * @return Indicator scroll direction.
     */
    public int getScrollDirection() {
        return scrollDirection;
    }

    public void initData(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.HwDotsPageIndicator, defStyleAttr, 0);

        // Orientation defaults to horizontal, and mIsForcedVertical overrides whatever the
        // attribute says.
        int direction = typedArray.getInt(R.styleable.HwDotsPageIndicator_hnOrientation, LTR_DIRECTION);
        if (mIsForcedVertical) {
            scrollDirection = RTL_DIRECTION;
        } else {
            scrollDirection = direction;
        }

        mIsAutoPlay = typedArray.getBoolean(R.styleable.HwDotsPageIndicator_hwIsAutoPlay, false);

        mUnselectedColour = typedArray.getColor(
                R.styleable.HwDotsPageIndicator_hwUnselectedDotColor,
                ColorResolver.resolveColor(getContext(), R.color.magic_control_normal_3));
        mSelectedColour = typedArray.getColor(
                R.styleable.HwDotsPageIndicator_hwSelectedDotColor,
                ColorResolver.resolveColor(getContext(), R.color.magic_accent));

        isShowAsDot = typedArray.getBoolean(R.styleable.HwDotsPageIndicator_hwIsShowAsDot, true);
        numTextColor = typedArray.getColor(
                R.styleable.HwDotsPageIndicator_hwNumTextColor,
                ColorResolver.resolveColor(getContext(), R.color.magic_selector_text_secondary));
        typedArray.recycle();

        // Only the active mode is set up. Text mode never creates the dot paints, and dot mode
        // never creates numTextPaint, so onDraw's branch always matches what was built here.
        if (isShowAsDot) {
            initDotsConfig();
            loadAnimationParams();
        } else {
            initTextConfig();
        }
    }

    public boolean isScrollHorizontal() {
        return scrollDirection == LTR_DIRECTION;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Nothing is drawn for zero or negative page counts, which also avoids reading empty dot
        // arrays.
        if (mPageCount <= 0) {
            return;
        }
        if (isShowAsDot) {
            drawUnselected(canvas);
            drawSelected(canvas);
        } else {
            drawNumText(canvas);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int desiredHeight = getDesiredHeight();
        boolean isHorizontal = isScrollHorizontal();
        int realHeight = desiredHeight;
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int mode = MeasureSpec.getMode(heightMeasureSpec);

        // Only the height spec's mode is checked, even in vertical mode, where the result becomes
        // the width.
        switch (mode) {
            case MeasureSpec.EXACTLY:
                // In vertical mode realHeight is the column thickness, taken from the width size;
                // UNSPECIFIED keeps the desired thickness. For horizontal AT_MOST with a limit of
                // 40 and a desired height of 24, the height is 24.
                realHeight = isHorizontal ? height : width;
                break;
            case MeasureSpec.AT_MOST:
                realHeight = isHorizontal ? Math.min(height, desiredHeight) : Math.min(width, desiredHeight);
                break;
            default:
                break;
        }
        // These pass the sizes extracted from the MeasureSpec values for the unconstrained axis.
        int measuredWidth = isHorizontal ? width : realHeight;
        int measuredHeight = isHorizontal ? realHeight : height;
        setMeasuredDimension(measuredWidth, measuredHeight);
        // getWidth and getHeight still return the previous layout size at this point, so positions
        // are computed again in onSizeChanged once the new size applies.
        updateLayoutPositions();
    }

    @Override
    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        setMeasuredDimension(width, height);
        // Recomputes dot centers or the text position for the new size.
        updateLayoutPositions();
    }

    /**
     * Set the count of pages.
     *
     * @param pageCount The count of pages.
     */
    public void setPageCount(int pageCount) {
        // The current page is not clamped to the new count; updateSelectedDot skips out-of-range
        // pages instead. requestLayout is needed because the desired width depends on the count.
        if (pageCount != mPageCount && mPageCount >= 0) {
            mPageCount = pageCount;
            updateLayoutPositions();
            requestLayout();
            invalidate();
        }
    }

    /**
     * Update the page number text or the selected dot position for the current page.
     */
    public void setCurrentPageImmediate() {
        if (!isShowAsDot) {
            if (isRtlLanguage()) {
                // The text reads current/total, so page index 2 of 5 shows 3/5; for right-to-left
                // languages or layouts it is reversed to 5/3.
                numText = mPageCount + "/" + (mCurrentPage + 1);
            } else {
                numText = (mCurrentPage + 1) + "/" + mPageCount;
            }
        } else if (mPageCount > 0) {
            // The mirrored index is passed so that updateSelectedDot can use it in right-to-left
            // mode.
            updateSelectedDot(mPageCount - 1 - mCurrentPage, isScrollHorizontal() ? dotCentersX : dotCentersY);
        }
    }

    public void setRtlEnable(boolean rtlEnable) {
        rtlEnabled = rtlEnable;
        // Only redraws; the stored selected position is not recomputed until the next layout or
        // page change.
        invalidate();
    }

    /**
     * Set the scroll direction of indicator.
     *
     * @param orientation Indicator scroll Direction.
     */
    public void setScrollDirection(int orientation) {
        // Stores the direction only. Dot sizes were picked in initData, and the center arrays are
        // rebuilt only at the next layout.
        scrollDirection = orientation;
    }

    /**
     * Set the selected page index.
     *
     * @param index The page index.
     */
    public void setSelectedPage(int index) {
        // index gets no range check; an out-of-range page leaves the selected dot where it was.
        if (index == mCurrentPage || mPageCount == 0) {
            return;
        }
        // The old page is saved before being overwritten so the cross-fade can draw the outgoing
        // dot.
        previousPage = mCurrentPage;
        mCurrentPage = index;
        setCurrentPageImmediate();
        invalidate();
    }

    /**
     * The begin of animation for dots indicator.
     */
    public void startDotsAnimation() {
        // A new animator is built on every call from the values loaded by loadAnimationParams,
        // which runs only in dot mode. setSelectedPage does not start it.
        dotsAnimator = ValueAnimator.ofFloat(fromAlpha, toAlpha);
        dotsAnimator.setInterpolator(animInterpolator);
        dotsAnimator.setDuration(animDuration);
        dotsAnimator.addListener(new IndicatorAnimatorListener(this));
        dotsAnimator.addUpdateListener(new DotsIndicatorUpdateListener(this, 1));
        if (dotsAnimator != null && !dotsAnimator.isRunning()) {
            dotsAnimator.start();
        }
    }
}
