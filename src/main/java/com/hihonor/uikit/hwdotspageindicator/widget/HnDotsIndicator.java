/*
 * Draws a pager position indicator as a FrameLayout, either as a row or column of dots or as a
 * "current/total" text label. On platforms below API level 33 (Build.VERSION_CODES.TIRAMISU),
 * initData builds an HwDotsIndicator child, and most public setters then forward to it. Otherwise,
 * measuring calls refreshPositions, which computes dot centre coordinates (bent by the fish-eye
 * effect when active) or the text position. onLayout then posts updateRunnable once per refresh
 * cycle, guarded by isUpdatePosted. createDotsView adds a HnFusionViewV2 child and createDots
 * fills it with tagged dots; both run only through the static access methods. Scroll callbacks
 * move the tagged selected dot, nudge neighbours and, for cycling scrolls, cross-fade a shadow dot
 * at the opposite end, while setters change state and call refreshDots.
 */
package com.hihonor.uikit.hwdotspageindicator.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.graphics.ColorUtils;

import com.hihonor.uikit.hnlogger.widget.HnLogger;
import com.hihonor.uikit.hwcommon.anim.HwFastOutSlowInInterpolator;
import com.hihonor.uikit.hwdotspageindicator.R;

import java.util.Locale;

import unnamed.ColorResolver;
import unnamed.CommonUtils;
import unnamed.DotsAnimatorListener;
import unnamed.DotsIndicatorUpdateListener;
import unnamed.LayoutChangeListener;
import unnamed.StringHelpers;
import unnamed.IndicatorRefresher;

/**
 * define hn dots indicator class
 *
 */
public class HnDotsIndicator extends FrameLayout {
    /**
     * Single dot type
     */
    public static final int SINGLE_DOT = 0;

    /**
     * Double dot type
     */
    public static final int DOUBLE_DOT = 1;

    public static final String TAG = "HnDotsIndicator";

    /**
     * Tag of the selected dot inside mDotsView; scroll and selection code look it up by this tag
     * to move, recolour or resize it.
     */
    private static final String CURRENT_TAG = "current";

    private static final float FOUR = 4;

    private static final int ONE = 1;

    private static final float TWO = 2f;

    private static final float ONE_POINT_FIVE = 1.5f;

    private static final float HALF = 0.5f;

    /**
     * Tag of the second selected dot used when dotType is DOUBLE_DOT; every placement puts it one
     * slot after the dot tagged CURRENT_TAG.
     */
    private static final String CURRENT_DOUBLE_TAG = "current_double";

    /**
     * Tag of the shadow dot, created only when isCycleEffectEnabled() holds in createDots; it
     * starts fully transparent and is faded in at the opposite end during an edge scroll.
     */
    private static final String CURRENT_SHADOW_TAG = "current_shadow";

    private static final int ZERO = 0;

    /**
     * 默认的缩放系数
     */
    private static final float DEFAULT_SCALE_FACTOR = 1.2f;

    /**
     * Exponent applied to each dot's distance from the touch point in applyFishEyeEffect; a value
     * below 1 makes the weight grow more slowly than the distance.
     */
    private static final float POW_EXPONENT = 0.6f;

    /**
     * Non-null only on platforms below API level 33; when set, measuring, layout, positioning and
     * most setters return early or forward to it.
     */
    private HwDotsIndicator mLegacyIndicator;

    private int numTextColor;

    private String numText;

    private float textHeight;

    /**
     * True for the dot presentation, false for the "current/total" text; it chooses whether
     * initDotParams or initNumTextParams runs, and which branch measure, layout and draw take.
     */
    private boolean showAsDot;

    /**
     * Target height of the indicator band. When positive, the top and bottom margins are set so
     * the selected dot or the text sits centred in it; otherwise fixed margin dimensions are used.
     */
    private int totalHeight;

    private float textX;

    private float textY;

    private Paint numTextPaint;

    private Paint.FontMetrics fontMetrics;

    protected int mSelectedColour;

    protected int mUnselectedColour;

    /**
     * Number of dots or pages. Zero makes refreshDots, setSelectedPage and onDraw return early,
     * and setting a value of one or less removes the dots view.
     */
    protected int mPageCount;

    /**
     * Index of the selected dot, already shifted by one when a custom dot occupies slot 0, so it
     * indexes the position arrays directly rather than the pager page.
     */
    protected int mCurrentPage;

    protected int mTopMargin;

    protected int mBottomMargin;

    private int mOrientation;

    /**
     * Forces vertical orientation in initData regardless of the attribute; it is copied into the
     * platform delegate before that delegate's own initData runs.
     */
    protected boolean mIsForcedVertical = false;

    protected boolean mIsTurnedPages;

    protected boolean mIsAutoPlay;

    private float textSize;

    private float dotDiameter;

    /**
     * 点与点之间的间隙
     */
    private float gap;

    /**
     * 选中点的直径
     */
    private float selectedDotSize;

    /**
     * 选中点与点的缩放系数(未选中点的大小为1)
     */
    private float scaleFactor;

    /**
     * 点的半径
     */
    private float dotRadius;

    /**
     * 选中点的半径大小
     */
    private float selectedDotRadius;

    private float contentWidth;

    /**
     * Child view holding the drawn dots; it stays null until createDotsView runs, and the scroll,
     * selection and animation entry points return early while it is null.
     */
    private HnFusionViewV2 mDotsView;

    /**
     * 保存每个小圆圆心的横坐标
     */
    private float[] horizontalPositions;

    /**
     * X coordinate shared by all dots in vertical orientation: half the desired ball height,
     * because the vertical layout swaps width and height.
     */
    private float centerX;

    /**
     * 保存每个小圆圆心的纵坐标
     */
    private float[] verticalPositions;

    /**
     * Y coordinate shared by all dots in horizontal orientation, set to half of
     * getBallDesiredHeight().
     */
    private float centerY;

    private boolean enableMoveEffection = true;

    private boolean rtlEnabled = true;

    private boolean hasCustomDot;

    private Drawable customDrawable;

    /**
     * SINGLE_DOT or DOUBLE_DOT; the double type draws a second selected dot, widens the desired
     * width and disables the cycle effect.
     */
    private int dotType;

    /**
     * Animator driving distanceScale in scaleDotsDistance; it is kept so that a new request can
     * cancel one that is still running.
     */
    private ValueAnimator distanceAnimator;

    /**
     * fish eye effection touch point在并列居中的x坐标
     */
    private float fishEyeTouchX;

    /**
     * fish eye effection是否生效
     */
    private boolean fishEyeActive;

    /**
     * 鱼眼效果点选时候回调通知
     */
    public interface EyeEffectSelectListener {
        /**
         * 点选后回调当前选中点的index
         *
         * @param position 点选的点索引
         */
        void onEyeEffectSelect(int position);
    }

    private EyeEffectSelectListener eyeEffectListener;

    /**
     * Enables the cycle effect, which also needs single dots, no custom or add icons, no fish eye
     * and an unscaled distance; see isCycleEffectEnabled.
     */
    private boolean supportCycle = false;

    // 鱼眼效果：鱼眼效果下各点的衰减系数
    private float[] eyeEffectWeights;

    private boolean hasStartAddIcon;

    private boolean hasEndAddIcon;

    /**
     * Guards onLayout so updateRunnable is posted only once, until refreshDots or setPageCount
     * clears the flag.
     */
    boolean isUpdatePosted;

    /**
     * Multiplier on the gap between dots, 1 by default. Every step is gap * distanceScale +
     * dotDiameter, and any value other than exactly 1 disables the move and cycle effects.
     */
    private float distanceScale = 1.0f;

    private boolean useCustomIconHeight = true;

    /**
     * Listener registered on mDotsView in createDotsView.
     */
    private OnLayoutChangeListener layoutChangeListener = new LayoutChangeListener(this);

    /**
     * Posted from onLayout and removed in refreshDots and onDetachedFromWindow, so a stale update
     * cannot run after a refresh or after detaching.
     */
    private Runnable updateRunnable = new IndicatorRefresher(this);

    /**
     * Instantiates a new Hn dots indicator.
     *
     * @param context the context
     */
    public HnDotsIndicator(Context context) {
        this(context, null);
    }

    /**
     * Instantiates a new Hn dots indicator.
     *
     * @param context the context
     * @param attrs   the attrs
     */
    public HnDotsIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, ZERO);
    }

    /**
     * Instantiates a new Hn dots indicator.
     *
     * @param context      the context
     * @param attrs        the attrs
     * @param defStyleAttr the def style attr
     */
    public HnDotsIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, ZERO);
    }

    /**
     * Instantiates a new Hn dots indicator.
     *
     * @param context      the context
     * @param attrs        the attrs
     * @param defStyleAttr the def style attr
     * @param defStyleRes  the def style res
     */
    public HnDotsIndicator(Context v, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(v, attrs, defStyleAttr, defStyleRes);
        // initData runs after the superclass constructor so resources and attributes are
        // available; field initializers have already run, so mIsForcedVertical is still false here
        // and the orientation comes from the attribute.
        initData(v, attrs, defStyleAttr);
    }

    /**
     * These static access methods expose private state and private steps such as createDotsView,
     * createDots and refreshDots to code outside this class, and they add no checks of their own.
     */
    public static boolean accessIsRtlMode(HnDotsIndicator indicator) {
        return indicator.isRtlMode();
    }

    public static HnFusionViewV2 accessDotsView(HnDotsIndicator indicator) {
        return indicator.mDotsView;
    }

    public static View.OnLayoutChangeListener accessLayoutChangeListener(HnDotsIndicator indicator) {
        return indicator.layoutChangeListener;
    }

    public static void accessCreateDotsView(HnDotsIndicator indicator) {
        indicator.createDotsView();
    }

    public static void accessCreateDots(HnDotsIndicator indicator) {
        indicator.createDots();
    }

    public static void accessRefreshDots(HnDotsIndicator indicator) {
        indicator.refreshDots();
    }

    /**
     * Writes distanceScale directly and returns the same value, without recomputing anything; dot
     * positions change only on the next refreshPositions.
     */
    public static float accessSetDistanceScale(HnDotsIndicator indicator, float scale) {
        indicator.distanceScale = scale;
        return scale;
    }

    /**
     * Creates the dots child sized to the desired ball area, with width and height swapped in
     * vertical orientation. It centres the child and turns off child and padding clipping in it.
     */
    private void createDotsView() {
        mDotsView = new HnFusionViewV2(getContext());
        FrameLayout.LayoutParams frameLayoutParam;
        if (isHorizontal()) {
            frameLayoutParam =
                new FrameLayout.LayoutParams((int) getBallDesiredWidth(), (int) getBallDesiredHeight());
        } else {
            frameLayoutParam =
                new FrameLayout.LayoutParams((int) getBallDesiredHeight(), (int) getBallDesiredWidth());
        }
        frameLayoutParam.gravity = Gravity.CENTER;
        mDotsView.setClipChildren(false);
        mDotsView.setClipToPadding(false);
        mDotsView.addOnLayoutChangeListener(layoutChangeListener);
        addView(mDotsView, frameLayoutParam);
    }

    /**
     * Draws numText centred at textX with textY as the baseline; the paint uses
     * Paint.Align.CENTER, which is why textX is the middle of the content area.
     */
    private void drawNumText(Canvas canvas) {
        if (canvas == null) {
            HnLogger.warning(TAG, "drawNumText, the canvas is null.");
            return;
        }
        canvas.drawText(numText, textX, textY, numTextPaint);
    }

    /**
     * Handles a vertical scroll past either end while the cycle effect is on, cross-fading the
     * selected dot with the shadow dot instead of moving it; the offset is first clamped to [-1,
     * 1]. Before the first dot, with scaleFactor 1.2 and offset -0.3, the selected dot gets alpha
     * (int) (255 * 0.7) = 178 and radius factor 0.3 * (1 / 1.2 - 1) + 1 = 0.95. The shadow at the
     * last dot gets alpha 76 and radius dotRadius / 0.95.
     */
    private void onVerticalEdgeScrolled(int position, float positionOffset) {
        if (positionOffset > 1) {
            positionOffset = 1;
        }
        if (positionOffset < -1) {
            positionOffset = -1;
        }
        float currentPos = position + positionOffset;
        if (currentPos < 0) {
            float currentSelectColorAlpha = 1 - Math.abs(positionOffset);
            float noneBigSelectedRadius = Math.abs(positionOffset) * (ONE / scaleFactor - ONE) + ONE;
            int selectedColorValue = ColorUtils.setAlphaComponent(mSelectedColour, (int) (255F * currentSelectColorAlpha));
            mDotsView.setSelectedColorByTag(selectedColorValue, selectedDotRadius * noneBigSelectedRadius,
                CURRENT_TAG);

            mDotsView.updateMinorBallPosition(centerX, verticalPositions[verticalPositions.length - ONE],
                CURRENT_SHADOW_TAG);
            int currentShadowColor = (int) (255F * (1 - currentSelectColorAlpha));
            int shadowSelectedColor = ColorUtils.setAlphaComponent(mSelectedColour, currentShadowColor);

            // 加上缩放系数
            float noneBigUnSelectedRadius = dotRadius * (ONE / noneBigSelectedRadius);
            mDotsView.setSelectedColorByTag(shadowSelectedColor, noneBigUnSelectedRadius, CURRENT_SHADOW_TAG);
        } else if (currentPos > (verticalPositions.length - ONE)) {
            // Past the last dot, the branch depends on mCurrentPage. When it is already 0, the
            // selected dot fades in with the offset and its radius factor comes from
            // StringHelpers.scaleDifference, while the shadow stays at the last dot.
            if (mCurrentPage == ZERO) {
                float p = Math.abs(positionOffset);
                float selectBigRadius = StringHelpers.scaleDifference(1.0f, positionOffset,
                    ONE / scaleFactor - ONE, 1.0f);
                int selectedColorValue = ColorUtils.setAlphaComponent(mSelectedColour, (int) (255F * p));
                mDotsView.setSelectedColorByTag(selectedColorValue, selectedDotRadius * selectBigRadius,
                    CURRENT_TAG);

                mDotsView.updateMinorBallPosition(centerX, verticalPositions[verticalPositions.length - ONE],
                    CURRENT_SHADOW_TAG);
                // 加上缩放系数
                float currentShadowColor = 1 - p;
                int shadowSelectedColor = ColorUtils.setAlphaComponent(mSelectedColour, (int) (255F * currentShadowColor));
                float noneBigUnSelectedRadius = dotRadius * (ONE / selectBigRadius);
                mDotsView.setSelectedColorByTag(shadowSelectedColor, noneBigUnSelectedRadius, CURRENT_SHADOW_TAG);
            } else {
                // 跳到首页首个点缩放
                float at = 1 - Math.abs(positionOffset);
                // On any other page, the selected dot fades out as the offset grows while the
                // shadow moves to the first dot and fades in. At offset 0.5 both alphas are (int)
                // (255 * 0.5) = 127 and the radius factor is about 0.917 with scaleFactor 1.2.
                float selectBigRadius = (ONE / scaleFactor - ONE) * positionOffset + ONE;
                int selectedColorValue = ColorUtils.setAlphaComponent(mSelectedColour, (int) (255F * at));
                float noneBigSelectedRadius = selectedDotRadius * selectBigRadius;
                mDotsView.setSelectedColorByTag(selectedColorValue, noneBigSelectedRadius, CURRENT_TAG);

                mDotsView.updateMinorBallPosition(centerX, verticalPositions[0], CURRENT_SHADOW_TAG);
                // 加上缩放系数
                int currentShadowColor = (int) (255F * (1 - at));
                int shadowSelectedColor = ColorUtils.setAlphaComponent(mSelectedColour, currentShadowColor);
                float noneBigUnSelectedRadius = dotRadius * (ONE / selectBigRadius);
                mDotsView.setSelectedColorByTag(shadowSelectedColor, noneBigUnSelectedRadius, CURRENT_SHADOW_TAG);
            }
        }
    }

    /**
     * Adds one unselected dot per position, then places the selected dot (and its partner for
     * DOUBLE_DOT), each tagged so later calls can find them. It needs mDotsView and the position
     * arrays from refreshPositions; with no positions it returns after only setting the colours.
     */
    private void createDots() {
        mDotsView.setSelectedColor(mSelectedColour, selectedDotRadius);
        mDotsView.setUnselectedColor(mUnselectedColour, dotRadius);
        if (isHorizontal()) {
            if (horizontalPositions == null || horizontalPositions.length <= 0) {
                return;
            }
            for (int i = 0; i < horizontalPositions.length; i++) {
                // The custom drawable takes slot 0 ahead of a start add icon, and an end add icon
                // is drawn only when there is no custom dot.
                if (i == 0 && hasCustomDot) {
                    mDotsView.createCustomDot(horizontalPositions[i], centerY, dotRadius, customDrawable,
                        useCustomIconHeight);
                } else if ((i == 0 && hasStartAddIcon) || (i == horizontalPositions.length - ONE && hasEndAddIcon
                    && !hasCustomDot)) {
                    // Add icons use the add drawable tinted with the unselected colour and are
                    // always created with useCustomIconHeight off.
                    Drawable addDrawable = getResources().getDrawable(R.drawable.icsvg_add_filled);
                    addDrawable.setTint(mUnselectedColour);
                    mDotsView.createCustomDot(horizontalPositions[i], centerY, dotRadius, addDrawable, false);
                } else {
                    // Plain dots are tagged with their index as a string, which is how
                    // moveHorizontalDots and moveVerticalDots address a neighbouring dot.
                    mDotsView.createDot(horizontalPositions[i], centerY, dotRadius, 0.0f, String.valueOf(i));
                }
            }

            // 当前页越界时选中点取第一个点
            int selectedDotIndex1;
            // An mCurrentPage outside [0, count), such as -1, selects dot 0 instead.
            if (mCurrentPage >= 0 && mCurrentPage < horizontalPositions.length) {
                selectedDotIndex1 = mCurrentPage;
            } else {
                selectedDotIndex1 = ZERO;
            }
            // For DOUBLE_DOT the pair starts at mCurrentPage and also takes the next slot; if that
            // slot would not exist, e.g. page 4 of 5, the pair starts at 0 and covers dots 0 and
            // 1.
            if (dotType == DOUBLE_DOT && horizontalPositions.length > ONE) {
                int doubleDotIndex = mCurrentPage;
                if (mCurrentPage < 0 || mCurrentPage >= horizontalPositions.length - ONE) {
                    doubleDotIndex = ZERO;
                }
                mDotsView.createDot(horizontalPositions[doubleDotIndex + ONE], centerY,
                    selectedDotRadius, 0.0f, CURRENT_DOUBLE_TAG);
                selectedDotIndex1 = doubleDotIndex;
            }
            mDotsView.createDot(horizontalPositions[selectedDotIndex1], centerY, selectedDotRadius, 0.0f,
                CURRENT_TAG);
            // The shadow dot is created at the selected slot but with colour 0, which is fully
            // transparent, so it stays invisible until an edge scroll gives it alpha.
            if (isCycleEffectEnabled()) {
                mDotsView.createDot(horizontalPositions[selectedDotIndex1], centerY, selectedDotRadius, 0.0f,
                    CURRENT_SHADOW_TAG);
                mDotsView.setSelectedColorByTag(0, selectedDotRadius, CURRENT_SHADOW_TAG);
            }
        } else {
            if (verticalPositions == null || verticalPositions.length <= 0) {
                return;
            }
            // The vertical layout creates plain dots only; custom and add icons are handled in the
            // horizontal branch alone.
            for (int i = 0; i < mPageCount; i++) {
                mDotsView.createDot(centerX, verticalPositions[i], dotRadius, 0.0f, String.valueOf(i));
            }
            // 当前页越界时选中点取第一个点
            int selectedDotIndex2 = 0;
            if (mCurrentPage >= 0 && mCurrentPage < verticalPositions.length) {
                selectedDotIndex2 = mCurrentPage;
            }
            // Same pairing rule as the horizontal branch: a last or out-of-range page starts the
            // pair at 0.
            if (dotType == DOUBLE_DOT && verticalPositions.length > ONE) {
                if (mCurrentPage < 0 || mCurrentPage >= verticalPositions.length - ONE) {
                    selectedDotIndex2 = 0;
                } else {
                    selectedDotIndex2 = mCurrentPage;
                }
                mDotsView.createDot(centerX, verticalPositions[selectedDotIndex2 + ONE], selectedDotRadius,
                    0.0f, CURRENT_DOUBLE_TAG);
            }
            mDotsView.createDot(centerX, verticalPositions[selectedDotIndex2], selectedDotRadius, 0.0f,
                CURRENT_TAG);
            if (isCycleEffectEnabled()) {
                mDotsView.createDot(centerX, verticalPositions[selectedDotIndex2], selectedDotRadius,
                    0.0f, CURRENT_SHADOW_TAG);
                mDotsView.setSelectedColorByTag(0, selectedDotRadius, CURRENT_SHADOW_TAG);
            }
        }
    }

    private boolean isLayoutDirectionRtl() {
        return getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    /**
     * Orientation 0 is horizontal; any other value takes the vertical branches.
     */
    private boolean isHorizontal() {
        return mOrientation == ZERO;
    }

    /**
     * Height of the dot band: vertical paddings plus the selected dot size plus both margins, e.g.
     * 9.6 + 7 + 7 = 23.6 with no padding. In vertical orientation it becomes the width.
     */
    private float getBallDesiredHeight() {
        float margins = mTopMargin + mBottomMargin;
        return getPaddingBottom() + getPaddingTop() + selectedDotSize + margins;
    }

    /**
     * Length along the dot axis: all dots and gaps, plus the growth of the selected dot (counted
     * twice for DOUBLE_DOT), plus two selected sizes of room. With 5 dots of 8, gap 6,
     * distanceScale 1 and selected size 9.6, this gives 40 + 24 + 1.6 + 19.2 = 84.8, or 86.4 for
     * DOUBLE_DOT.
     */
    private float getBallDesiredWidth() {
        // 点与间隙的总宽度，再加上选中点放大所需的宽度
        float backgroundHorizontalMargin = (mPageCount - ONE) * gap * distanceScale;
        float dw = (mPageCount * dotDiameter) + backgroundHorizontalMargin;
        float otherOffset = (selectedDotSize - dotDiameter);
        float offset = selectedDotSize * TWO;
        if (dotType == DOUBLE_DOT) {
            dw += otherOffset * TWO;
            dw += offset;
        } else {
            dw += otherOffset;
            dw += offset;
        }
        return dw;
    }

    private int getRealDesiredWidth() {
        return (int) getBallDesiredWidth();
    }

    /**
     * Height for the text presentation: both margins, the text height rounded by adding 0.5 before
     * truncation, and the vertical paddings.
     */
    private int getNumberDesiredHeight() {
        int realTextHeight = (int) (textHeight + HALF);
        int height = (mTopMargin + mBottomMargin) + realTextHeight + getPaddingTop();
        height += getPaddingBottom();
        return height;
    }

    private int getRealDesiredHeight() {
        return (int) getBallDesiredHeight();
    }

    /**
     * Derives the selected size and both radii from dotDiameter and scaleFactor, overwriting any
     * selectedDotSize read from resources. With diameter 8 and factor 1.2 this gives selected size
     * 9.6, radius 4 and selected radius 4.8; for a total height of 24, each margin is (int) ((24 -
     * 9.6) / 2) = 7.
     */
    private void updateDotSize() {
        selectedDotSize = dotDiameter * scaleFactor;
        dotRadius = dotDiameter / TWO;
        selectedDotRadius = dotRadius * scaleFactor;
        if (totalHeight <= 0) {
            mTopMargin =
                getResources().getDimensionPixelSize(R.dimen.hwdotspageindicator_margin_m);
            mBottomMargin = getResources().getDimensionPixelSize(R.dimen.hwdotspageindicator_margin_m);
        } else {
            mTopMargin = (int) ((totalHeight - selectedDotSize) / TWO);
            mBottomMargin = mTopMargin;
        }
    }

    /**
     * Loads orientation-specific sizes, keeping a diameter already set by the attribute and
     * falling back to the default dimension only when it is not positive, then runs updateDotSize.
     */
    private void initDotParams() {
        Resources resources = getResources();
        if (isHorizontal()) {
            if (dotDiameter <= 0) {
                dotDiameter =
                    resources.getDimensionPixelOffset(R.dimen.hwdotspageindicator_default_dot_size);
            }
            gap = resources.getDimensionPixelOffset(R.dimen.hwdotspageindicator_default_gap);
            // This value is replaced in updateDotSize by dotDiameter * scaleFactor.
            selectedDotSize =
                resources.getDimensionPixelOffset(R.dimen.hwdotspageindicator_default_selected_dot_size);
            totalHeight = resources.getDimensionPixelOffset(R.dimen.hwdotspageindicator_total_height);
        } else {
            if (dotDiameter <= 0) {
                dotDiameter =
                    resources.getDimensionPixelOffset(R.dimen.hwdotspageindicator_vertical_dot_size);
            }
            gap = resources.getDimensionPixelOffset(R.dimen.hwdotspageindicator_vertical_gap);
            selectedDotSize =
                resources.getDimensionPixelOffset(R.dimen.hwdotspageindicator_vertical_selected_dot_size);
            totalHeight =
                resources.getDimensionPixelOffset(R.dimen.hwdotspageindicator_vertical_total_height);
        }
        updateDotSize();
    }

    /**
     * Builds the paint for the text presentation and derives textHeight from its font metrics.
     * When totalHeight is positive the margins centre the text in it; otherwise fixed large
     * margins are used. It always overwrites totalHeight with the horizontal total height
     * dimension.
     */
    private void initNumTextParams() {
        Resources resources = getResources();
        textSize = resources.getDimensionPixelSize(R.dimen.magic_text_size_body2);
        totalHeight = resources.getDimensionPixelSize(R.dimen.hwdotspageindicator_total_height);
        numTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        numTextPaint.setTextSize(textSize);
        numTextPaint.setColor(numTextColor);
        numTextPaint.setTextAlign(Paint.Align.CENTER);
        Typeface typeface = Typeface.create(resources.getString(R.string.magic_text_font_family_regular),
            Typeface.NORMAL);
        numTextPaint.setTypeface(typeface);
        fontMetrics = numTextPaint.getFontMetrics();
        textHeight = fontMetrics.bottom - fontMetrics.top;
        if (totalHeight <= 0) {
            mTopMargin =
                resources.getDimensionPixelSize(R.dimen.hwdotspageindicator_margin_l);
            mBottomMargin = resources.getDimensionPixelSize(R.dimen.hwdotspageindicator_margin_l);
        } else {
            mTopMargin = (int) ((totalHeight - textHeight) / TWO);
            mBottomMargin = mTopMargin;
        }
    }

    /**
     * Treats the default locale as right-to-left when its language code contains any of the listed
     * codes, or when the view's layout direction is RTL.
     */
    private boolean isRtl() {
        String language = Locale.getDefault().getLanguage();
        boolean isArLanguage =
            language.contains("ar") || language.contains("fa") || language.contains("iw");
        boolean isUyLanguage = language.contains("ug") || language.contains("ur");
        return isArLanguage || isUyLanguage || isLayoutDirectionRtl();
    }

    /**
     * Platforms below API level 33 use the HwDotsIndicator delegate.
     */
    private boolean isLegacyPlatform() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU;
    }

    private boolean isRtlMode() {
        return rtlEnabled && isRtl();
    }

    /**
     * The cycle effect needs every listed condition at once; any custom or add icon, double dots,
     * an active fish eye or a scaled distance turns it off.
     */
    private boolean isCycleEffectEnabled() {
        return supportCycle && (dotType != DOUBLE_DOT) && !hasCustomDot && !hasStartAddIcon && !hasEndAddIcon
            && !fishEyeActive && distanceScale == 1.0f;
    }

    /**
     * Neighbour movement runs only while it is enabled, the fish eye is inactive and distanceScale
     * is exactly 1.
     */
    private boolean isMoveEffectEnabled() {
        return enableMoveEffection && !fishEyeActive && distanceScale == 1.0f;
    }

    public void setAddIcon(boolean hasAddIcon) {
        setAddIcon(hasAddIcon, hasAddIcon);
    }

    /**
     * Refreshes only when either flag actually changes.
     */
    public void setAddIcon(boolean hasStartAddNew, boolean hasEndAddNew) {
        if (hasStartAddIcon == hasStartAddNew && hasEndAddIcon == hasEndAddNew) {
            return;
        }
        hasStartAddIcon = hasStartAddNew;
        hasEndAddIcon = hasEndAddNew;
        refreshDots();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    /**
     * Drops any pending updateRunnable so it cannot run against a detached view.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(updateRunnable);
    }

    /**
     * Only the text presentation draws here, because the dots belong to the mDotsView child; dot
     * mode and an empty page count return early.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mPageCount <= 0) {
            return;
        }
        if (showAsDot) {
            return;
        }
        drawNumText(canvas);
    }

    /**
     * Turns on drawing so onDraw is called. In dot mode it then posts updateRunnable at most once
     * per refresh cycle, and only after a non-zero measure and once the positions for the current
     * orientation exist; any earlier post is removed first so at most one is pending.
     */
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mLegacyIndicator != null) {
            return;
        }
        setWillNotDraw(false);
        if (!showAsDot) {
            return;
        }

        if (isUpdatePosted) {
            return;
        }

        if (getMeasuredWidth() == 0 || getMeasuredHeight() == 0) {
            return;
        }
        if (isHorizontal()) {
            if (horizontalPositions == null) {
                return;
            }
            isUpdatePosted = true;
            removeCallbacks(updateRunnable);
            post(updateRunnable);
        } else {
            if (verticalPositions == null) {
                return;
            }
            isUpdatePosted = true;
            removeCallbacks(updateRunnable);
            post(updateRunnable);
        }
    }

    /**
     * In dot mode the cross-axis size is the desired ball height unless the parent's spec for that
     * axis is EXACTLY; in text mode the height is the text height. It ends with refreshPositions,
     * so coordinates are rebuilt on every measure pass.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mLegacyIndicator != null) {
            return;
        }
        int forcedHeight = MeasureSpec.getSize(heightMeasureSpec);
        int forcedWidth = MeasureSpec.getSize(widthMeasureSpec);
        int widthDeterminedByRule = MeasureSpec.getMode(widthMeasureSpec);
        int forcedByParent = MeasureSpec.getMode(heightMeasureSpec);
        if (showAsDot) {
            if (isHorizontal()) {
                int height = getRealDesiredHeight();
                getRealDesiredWidth();

                int finalHeight = forcedByParent != MeasureSpec.EXACTLY ? height : forcedHeight;
                setMeasuredDimension(widthMeasureSpec, finalHeight);
            } else {
                int height = getRealDesiredHeight();
                getRealDesiredWidth();

                // 竖向时宽度取期望的高度
                int finalWidth = height;
                if (widthDeterminedByRule == MeasureSpec.EXACTLY) {
                    finalWidth = forcedWidth;
                }
                setMeasuredDimension(finalWidth, heightMeasureSpec);
            }
        } else {
            int height = getNumberDesiredHeight();
            getBallDesiredWidth();
            int finalWidth = forcedWidth;
            setMeasuredDimension(finalWidth, height);
        }
        refreshPositions();
    }

    /**
     * Dots Indicator Scroll.
     *
     * @param position             the position
     * @param positionOffset       the position offset
     * @param positionOffsetPixels the position offset pixels
     */
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Follows a pager scroll by moving the tagged selected dot to the fractional position and,
        // where enabled, nudging neighbours; it does nothing until mDotsView exists.
        if (mDotsView == null) {
            return;
        }
        // A custom dot in slot 0 shifts pager positions by one, so position -1 would map to the
        // custom slot and is ignored.
        if (hasCustomDot && (position == -1)) {
            return;
        }
        int fixPosition = hasCustomDot ? position + ONE : position;
        if (isHorizontal()) {
            if (horizontalPositions != null && horizontalPositions.length > 0) {
                // Scrolls past either end go to the edge handler instead of moving the dot, but
                // only while the cycle effect is enabled.
                if (isCycleEffectEnabled() && isBeyondEdge(fixPosition, positionOffset)) {
                    onHorizontalEdgeScrolled(fixPosition, positionOffset);
                    return;
                }
                // The selected dot's x comes from CommonUtils.computeLinear using the index, the
                // offset, one step of gap * distanceScale + dotDiameter and the first dot's x;
                // DOUBLE_DOT repeats this one index further.
                mDotsView.updateMinorBallPosition(
                    CommonUtils.computeLinear(fixPosition, positionOffset,
                        (gap * distanceScale + dotDiameter), horizontalPositions[0]), centerY, CURRENT_TAG);
                moveHorizontalDots(fixPosition, positionOffset);
                if (dotType == DOUBLE_DOT) {
                    mDotsView.updateMinorBallPosition(
                        CommonUtils.computeLinear(fixPosition + ONE, positionOffset,
                            (gap * distanceScale + dotDiameter), horizontalPositions[0]), centerY,
                        CURRENT_DOUBLE_TAG);
                    moveHorizontalDots(fixPosition + ONE, positionOffset);
                }
            }
        } else {
            if (verticalPositions != null && verticalPositions.length > 0) {
                if (isCycleEffectEnabled() && isBeyondEdge(fixPosition, positionOffset)) {
                    onVerticalEdgeScrolled(fixPosition, positionOffset);
                    return;
                }
                mDotsView.updateMinorBallPosition(centerX,
                    CommonUtils.computeLinear(fixPosition, positionOffset,
                        (gap * distanceScale + dotDiameter), verticalPositions[0]), CURRENT_TAG);
                moveVerticalDots(fixPosition, positionOffset);

                if (dotType == DOUBLE_DOT) {
                    mDotsView.updateMinorBallPosition(centerX,
                        CommonUtils.computeLinear(fixPosition + ONE, positionOffset,
                            (gap * distanceScale + dotDiameter), verticalPositions[0]), CURRENT_DOUBLE_TAG);
                    moveVerticalDots(fixPosition + ONE, positionOffset);
                }
            }
        }
    }

    /**
     * True when position + offset lies before the first dot or after the last, e.g. 4 + 0.3 = 4.3
     * with 5 dots, or 0 - 0.2 = -0.2.
     */
    private boolean isBeyondEdge(int position, float positionOffset) {
        float currentPos = position + positionOffset;
        if (currentPos < 0) {
            return true;
        }
        if (isHorizontal()) {
            if (currentPos > (horizontalPositions.length - ONE)) {
                return true;
            }
        } else {
            if (currentPos > (verticalPositions.length - ONE)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Horizontal counterpart of onVerticalEdgeScrolled. It clamps only the side being handled: a
     * negative offset to -1 before the first dot, and a positive offset to 1 after the last.
     */
    private void onHorizontalEdgeScrolled(int position, float positionOffset) {
        float currentPos = position + positionOffset;
        if (currentPos < 0) {
            if (positionOffset < -1) {
                positionOffset = -1;
            }
            // Before the first dot, offset -0.3 gives the selected dot alpha 1 - 0.3 = 0.7, and
            // the shadow at the last dot gets the remaining 0.3.
            float currentSelectColorAlpha = 1 + positionOffset;
            float selectBigRadius = Math.abs(positionOffset) * (ONE / scaleFactor - ONE) + ONE;
            int selectedColorValue = ColorUtils.setAlphaComponent(mSelectedColour, (int) (255F * currentSelectColorAlpha));
            mDotsView.setSelectedColorByTag(selectedColorValue, selectedDotRadius * selectBigRadius, CURRENT_TAG);

            mDotsView.updateMinorBallPosition(horizontalPositions[horizontalPositions.length - ONE], centerY,
                CURRENT_SHADOW_TAG);
            int currentShadowColor = (int) (255F * (1 - currentSelectColorAlpha));
            int shadowSelectedColor = ColorUtils.setAlphaComponent(mSelectedColour, currentShadowColor);

            // 加上缩放系数
            float noneBigUnSelectedRadius = dotRadius * (ONE / selectBigRadius);
            mDotsView.setSelectedColorByTag(shadowSelectedColor, noneBigUnSelectedRadius, CURRENT_SHADOW_TAG);
        } else if (currentPos > (horizontalPositions.length - ONE)) {
            if (positionOffset > 1) {
                positionOffset = 1;
            }
            // Past the last dot while page 0 is current, the selected dot fades in with the offset
            // while the shadow at the last dot fades out. At offset 0.25 the selected alpha is
            // (int) (255 * 0.25) = 63, the shadow alpha is 191, and the radius factor is 0.75 * (1
            // / 1.2 - 1) + 1 = 0.875.
            if (mCurrentPage == ZERO) {
                float currentSelectColorAlpha = 1 - positionOffset;
                float noneBigSelectedRadius = (ONE / scaleFactor - ONE) * currentSelectColorAlpha + ONE;
                int selectedColorValue = ColorUtils.setAlphaComponent(mSelectedColour, (int) (255F * positionOffset));
                mDotsView.setSelectedColorByTag(selectedColorValue, selectedDotRadius * noneBigSelectedRadius,
                    CURRENT_TAG);

                mDotsView
                    .updateMinorBallPosition(horizontalPositions[horizontalPositions.length - ONE],
                        centerY, CURRENT_SHADOW_TAG);
                // 加上缩放系数
                int currentShadowColor = (int) (255F * currentSelectColorAlpha);
                int shadowSelectedColor = ColorUtils.setAlphaComponent(mSelectedColour, currentShadowColor);
                float noneBigUnSelectedRadius = dotRadius * (ONE / noneBigSelectedRadius);
                mDotsView.setSelectedColorByTag(shadowSelectedColor, noneBigUnSelectedRadius, CURRENT_SHADOW_TAG);
            } else {
                // 跳到首页首个点缩放
                float currentSelectColorAlpha = ONE - positionOffset;
                // On any other page, the selected dot fades out and shrinks while the shadow sits
                // on the first dot. At offset 1 the radius factor is 1 / scaleFactor, so the
                // selected radius ends at dotRadius and its alpha at 0.
                float noneBigSelectedRadius = ONE + positionOffset * (ONE / scaleFactor - ONE);
                int selectedColorValue = ColorUtils.setAlphaComponent(mSelectedColour, (int) (255F * currentSelectColorAlpha));
                mDotsView.setSelectedColorByTag(selectedColorValue, selectedDotRadius * noneBigSelectedRadius,
                    CURRENT_TAG);

                mDotsView.updateMinorBallPosition(horizontalPositions[0], centerY, CURRENT_SHADOW_TAG);
                // 加上缩放系数
                int currentShadowColor = (int) (255F * (1 - currentSelectColorAlpha));
                int shadowSelectedColor = ColorUtils.setAlphaComponent(mSelectedColour, currentShadowColor);
                float noneBigUnSelectedRadius = dotRadius * (ONE / noneBigSelectedRadius);
                mDotsView.setSelectedColorByTag(shadowSelectedColor, noneBigUnSelectedRadius, CURRENT_SHADOW_TAG);
            }
        }
    }

    /**
     * Moves the unselected dot next to the selected one during a scroll. Only offsets in [0, 1]
     * and [-1, 0) are handled, and an offset of exactly 0.5 moves nothing. Dots are addressed by
     * their index tag.
     */
    private void moveHorizontalDots(int position, float positionOffset) {
        if (!isMoveEffectEnabled()) {
            return;
        }
        if (mDotsView == null) {
            return;
        }
        if (positionOffset >= ZERO && positionOffset <= ONE) {
            // Past the midpoint, the dot being approached, index ceil(position + offset), e.g.
            // ceil(2.6) = 3, is moved. Below the upper threshold it gets the eased fraction p = 1
            // - (offset - 0.5) / 2, which is 0.95 at offset 0.6; above the threshold
            // CommonUtils.computeLinear receives the raw gap, diameter and fractional position.
            if (positionOffset > HALF) {
                float currentPos = position + positionOffset;
                int nextPos = (int) Math.ceil(currentPos);
                if (positionOffset < 0.8333333432674408) {
                    float p = ONE - (positionOffset - HALF) / TWO;
                    mDotsView.updateMinorBallPosition(
                        CommonUtils.computeLinear(position, p,
                            gap * distanceScale + dotDiameter, horizontalPositions[0]), centerY,
                        String.valueOf(nextPos));
                } else {
                    mDotsView.updateMinorBallPosition(CommonUtils.computeLinear(gap * distanceScale,
                        dotDiameter, currentPos, horizontalPositions[0]), centerY,
                        String.valueOf(nextPos));
                }
            } else if (positionOffset < HALF) {
                // Before the midpoint, the dot being left, tagged with position, is moved. Between
                // the thresholds it uses the damped fraction (0.5 - offset) * 0.5, e.g. 0.1 at
                // offset 0.3; below the lower threshold it uses the raw offset.
                if (positionOffset > 0.1666666567325592) {
                    // 阻尼弹簧系数0.5
                    float p = (HALF - positionOffset) * HALF;
                    mDotsView.updateMinorBallPosition(
                        CommonUtils.computeLinear(position, p,
                            gap * distanceScale + dotDiameter, horizontalPositions[0]), centerY,
                        String.valueOf(position));
                } else {
                    mDotsView.updateMinorBallPosition(CommonUtils.computeLinear(position, positionOffset,
                        gap * distanceScale + dotDiameter, horizontalPositions[0]), centerY,
                        String.valueOf(position));
                }
            }
        }
        // Backward scrolls mirror this with backOffset = |offset|, using
        // StringHelpers.scaleDifference in the damped band. Past the midpoint the target is
        // floor(position + offset), e.g. floor(3 - 0.7) = 2 with p = (0.7 - 0.5) / 2 = 0.1.
        if (positionOffset < ZERO && positionOffset >= -ONE) {
            float backOffset = Math.abs(positionOffset);
            if (backOffset <= HALF) {
                if (backOffset > 0.1666666567325592) {
                    // 阻尼弹簧系数0.5
                    float p = (HALF - backOffset) * HALF;
                    mDotsView.updateMinorBallPosition(
                        StringHelpers.scaleDifference(position, p,
                            gap * distanceScale + dotDiameter, horizontalPositions[0]), centerY,
                        String.valueOf(position));
                } else {
                    mDotsView.updateMinorBallPosition(CommonUtils.computeLinear(position, positionOffset,
                        gap * distanceScale + dotDiameter, horizontalPositions[0]), centerY,
                        String.valueOf(position));
                }
            } else if (backOffset > HALF) {
                float currentPos = position + positionOffset;
                int nextPos = (int) Math.floor(currentPos);
                if (backOffset < 0.8333333432674408) {
                    float p = (backOffset - HALF) / TWO;
                    mDotsView.updateMinorBallPosition(
                        CommonUtils.computeLinear(nextPos, p,
                            gap * distanceScale + dotDiameter, horizontalPositions[0]), centerY,
                        String.valueOf(nextPos));
                } else {
                    mDotsView.updateMinorBallPosition(CommonUtils.computeLinear(gap * distanceScale,
                        dotDiameter, currentPos, horizontalPositions[0]), centerY, String.valueOf(nextPos));
                }
            }
        }
    }

    /**
     * Vertical twin of moveHorizontalDots, with the same thresholds and fractions, passing centerX
     * and the computed y.
     */
    private void moveVerticalDots(int position, float positionOffset) {
        if (!isMoveEffectEnabled()) {
            return;
        }
        if (mDotsView == null) {
            return;
        }
        if (positionOffset >= ZERO && positionOffset <= ONE) {
            if (positionOffset > HALF) {
                float currentPos = position + positionOffset;
                int nextPos = (int) Math.ceil(currentPos);
                if (positionOffset < 0.8333333432674408) {
                    float p = ONE - (positionOffset - HALF) / TWO;
                    mDotsView.updateMinorBallPosition(centerX,
                        CommonUtils.computeLinear(position, p,
                            gap * distanceScale + dotDiameter, verticalPositions[0]), String.valueOf(nextPos));
                } else {
                    mDotsView.updateMinorBallPosition(centerX, CommonUtils.computeLinear(gap * distanceScale,
                        dotDiameter, currentPos, verticalPositions[0]), String.valueOf(nextPos));
                }
            }
            // A separate if rather than else-if behaves the same here, since an offset cannot be
            // both above and below 0.5.
            if (positionOffset < HALF) {
                if (positionOffset > 0.1666666567325592) {
                    float p = (HALF - positionOffset) * HALF;
                    mDotsView.updateMinorBallPosition(centerX,
                        CommonUtils.computeLinear(position, p,
                            gap * distanceScale + dotDiameter, verticalPositions[0]), String.valueOf(position));
                } else {
                    mDotsView.updateMinorBallPosition(centerX,
                        CommonUtils.computeLinear(position, positionOffset,
                            gap * distanceScale + dotDiameter, verticalPositions[0]), String.valueOf(position));
                }
            }
        }
        if (positionOffset < 0 && positionOffset >= -ONE) {
            float backOffset = Math.abs(positionOffset);
            if (backOffset <= HALF) {
                if (backOffset > 0.1666666567325592) {
                    // 阻尼弹簧系数0.5
                    float p = (HALF - backOffset) * HALF;
                    mDotsView.updateMinorBallPosition(centerX,
                        StringHelpers.scaleDifference(position, p,
                            gap * distanceScale + dotDiameter, verticalPositions[0]), String.valueOf(position));
                } else {
                    mDotsView.updateMinorBallPosition(centerX,
                        CommonUtils.computeLinear(position, positionOffset,
                            gap * distanceScale + dotDiameter, verticalPositions[0]), String.valueOf(position));
                }
            } else if (backOffset > HALF) {
                float currentPos = position + positionOffset;
                int nextPos = (int) Math.floor(currentPos);
                if (backOffset < 0.8333333432674408) {
                    float p = (backOffset - HALF) / TWO;
                    mDotsView.updateMinorBallPosition(centerX,
                        CommonUtils.computeLinear(nextPos, p,
                            gap * distanceScale + dotDiameter, verticalPositions[0]), String.valueOf(nextPos));
                } else {
                    mDotsView.updateMinorBallPosition(centerX, CommonUtils.computeLinear(gap * distanceScale,
                        dotDiameter, currentPos, verticalPositions[0]), String.valueOf(nextPos));
                }
            }
        }
    }

    /**
     * On size changed.
     *
     * @param w    the w
     * @param h    the h
     * @param oldw the oldw
     * @param oldh the oldh
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Records the new size as measured and recomputes positions, so the dots follow a size
        // change that arrives outside onMeasure.
        setMeasuredDimension(w, h);
        refreshPositions();
    }

    /**
     * Rebuilds the coordinates for the active presentation. The fish eye is applied right after
     * fresh horizontal positions are built, so each call bends the even spacing rather than an
     * already bent layout.
     */
    private void refreshPositions() {
        if (mLegacyIndicator != null) {
            return;
        }
        if (showAsDot) {
            if (isHorizontal()) {
                initHorizontalPositions();
                applyFishEyeEffect();
            } else {
                initVerticalPositions();
            }
        } else {
            initNumTextPosition();
        }
    }

    /**
     * textX is the middle of the padded width. textY is the baseline that centres the text box in
     * the margin-padded band, corrected by fontMetrics.bottom.
     */
    private void initNumTextPosition() {
        int paddingLeft = getPaddingLeft();
        textX = (getWidth() - getPaddingRight() - paddingLeft) / TWO + paddingLeft;
        textY = textHeight / TWO + ((mTopMargin + textHeight + mBottomMargin) / TWO + getPaddingTop())
            - fontMetrics.bottom;
        setCurrentPageImmediate();
    }

    /**
     * Evenly spaced centres starting at selectedDotSize + selectedDotRadius; with step 14 and
     * selected size 9.6 they are 14.4, 28.4, 42.4 and so on. It also refreshes numText.
     */
    private void initHorizontalPositions() {
        horizontalPositions = new float[mPageCount];
        for (int i = 0; i < mPageCount; i++) {
            horizontalPositions[i] = (gap * distanceScale + dotDiameter) * i
                + (selectedDotSize + selectedDotRadius);
        }
        centerY = getBallDesiredHeight() / TWO;
        setCurrentPageImmediate();
    }

    /**
     * Same spacing along the y axis; centerX uses the ball height because the vertical layout
     * swaps the axes.
     */
    private void initVerticalPositions() {
        verticalPositions = new float[mPageCount];
        for (int i = 0; i < mPageCount; i++) {
            verticalPositions[i] = (gap * distanceScale + dotDiameter) * i
                + (selectedDotSize + selectedDotRadius);
        }
        centerX = getBallDesiredHeight() / TWO;
        setCurrentPageImmediate();
    }

    /**
     * Bends the even horizontal positions around the touch point. Each dot gets a weight of
     * |touchX - x| raised to POW_EXPONENT, and the interval holding the touch decides the selected
     * dot. Positions on each side are then rebuilt from the first or last dot with scale k. It
     * runs only horizontally with the fish eye active.
     */
    private void applyFishEyeEffect() {
        if (!isHorizontal()) {
            return;
        }
        if (!fishEyeActive) {
            return;
        }
        int currentSelectedIndex = 0;
        // touchDotXindex is the last dot. The touch is then clamped to the first and last dots, so
        // a touch outside them selects an end dot.
        int touchDotXindex = horizontalPositions.length - ONE;

        // 范围外点选时touch的x定位到最左点或最右点其一
        if (fishEyeTouchX <= horizontalPositions[0]) {
            fishEyeTouchX = horizontalPositions[0];
        } else if (fishEyeTouchX >= horizontalPositions[horizontalPositions.length - ONE]) {
            fishEyeTouchX = horizontalPositions[horizontalPositions.length - ONE];
        }

        // 求出各点的衰减系数how many times a dot is away from the touch point
        eyeEffectWeights = new float[mPageCount];
        // With dots at 14.4 to 70.4 in steps of 14 and a touch at 42.4, dot 2 holds the touch and
        // is selected; a touch exactly on a dot belongs to the interval on its right.
        for (int i = 0; i < horizontalPositions.length; i++) {
            eyeEffectWeights[i] = (float) Math.pow(
                Math.abs(fishEyeTouchX - horizontalPositions[i]), POW_EXPONENT);

            // find current selected Dot:点在selected边界处时默认取左侧点
            if (i < horizontalPositions.length - ONE
                && horizontalPositions[i] <= fishEyeTouchX && fishEyeTouchX < horizontalPositions[i + ONE]) {
                currentSelectedIndex = i;
            } else if ((i == horizontalPositions.length - ONE) && (horizontalPositions[i] <= fishEyeTouchX)) {
                currentSelectedIndex = i;
            }
        }
        // k spreads the span between the end dots over the sum of their weights. In the example
        // both end weights are 28^0.6 ≈ 7.38, so k ≈ 56 / 14.77 ≈ 3.79.
        float currentBendX = horizontalPositions[touchDotXindex] - horizontalPositions[0];
        float sumWeight = eyeEffectWeights[0] + eyeEffectWeights[touchDotXindex];
        float k = currentBendX / sumWeight;
        // Dots up to the selected one are rebuilt from the first dot, and later ones from the
        // last, each through StringHelpers.scaleDifference with the weights and k.
        for (int i = 0; i < horizontalPositions.length; i++) {
            if (i <= currentSelectedIndex) {
                horizontalPositions[i] = StringHelpers.scaleDifference(eyeEffectWeights[0],
                    eyeEffectWeights[i], k, horizontalPositions[0]);
            } else {
                horizontalPositions[i] = StringHelpers.scaleDifference(eyeEffectWeights[i],
                    eyeEffectWeights[touchDotXindex], k, horizontalPositions[touchDotXindex]);
            }
        }
        // The listener receives the dot index within horizontalPositions, which counts a custom
        // slot 0 when one exists.
        if (eyeEffectListener != null) {
            eyeEffectListener.onEyeEffectSelect(currentSelectedIndex);
        }
    }

    /**
     * set current page immediate.
     */
    public void setCurrentPageImmediate() {
        // Only text mode builds numText, and RTL mode reverses it, so page index 2 of 5 reads
        // "3/5" or "5/3".
        if (!showAsDot) {
            if (isRtlMode()) {
                numText = mPageCount + "/" + (mCurrentPage + ONE);
            } else {
                numText = (mCurrentPage + ONE) + "/" + mPageCount;
            }
        }
    }

    /**
     * Sets the dot diameter, ignored while the current diameter is not positive.
     *
     * @param dotDiameter the circular dot diameter
     */
    public void setDotDiameter(float dotDiameter) {
        if (this.dotDiameter <= ZERO) {
            return;
        }
        this.dotDiameter = dotDiameter;
        updateDotSize();
    }

    /**
     * Gets the dots indicator real width
     *
     * @return the real width
     */
    public int getRealWidth() {
        // The desired ball width also used for the dots child, truncated to int.
        return (int) getBallDesiredWidth();
    }

    /**
     * Reads the styled attributes and initializes the indicator.
     */
    public void initData(Context v, AttributeSet attrs, int defStyleAttr) {
        // Orientation, dot type and auto-play are read before the platform check, so this object
        // keeps them on the delegate path too.
        TypedArray typedArray = v
            .obtainStyledAttributes(attrs, R.styleable.HwDotsPageIndicator, defStyleAttr, 0);
        int orientation = typedArray.getInt(R.styleable.HwDotsPageIndicator_hnOrientation, ZERO);
        mOrientation = mIsForcedVertical ? ONE : orientation;
        dotType = typedArray.getInt(R.styleable.HwDotsPageIndicator_hnDotType, SINGLE_DOT);
        mIsAutoPlay = typedArray.getBoolean(R.styleable.HwDotsPageIndicator_hwIsAutoPlay, false);
        // Below API level 33 the view replaces its children with an HwDotsIndicator built from the
        // same attributes, recycles the array and returns. This leaves this object's colours,
        // sizes and showAsDot at their field defaults.
        if (isLegacyPlatform()) {
            removeAllViews();
            mLegacyIndicator = new HwDotsIndicator(v, attrs, defStyleAttr);
            mLegacyIndicator.mIsForcedVertical = mIsForcedVertical;
            mLegacyIndicator.initData(v, attrs, defStyleAttr);
            FrameLayout.LayoutParams frameLayoutParam =
                new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            frameLayoutParam.gravity = Gravity.CENTER;
            addView(mLegacyIndicator, frameLayoutParam);
            typedArray.recycle();
            return;
        }
        mUnselectedColour = typedArray.getColor(R.styleable.HwDotsPageIndicator_hwUnselectedDotColor,
            ColorResolver.resolve(getContext(),
                R.color.magic_pageindicator_dot_normal));
        mSelectedColour = typedArray.getColor(R.styleable.HwDotsPageIndicator_hwSelectedDotColor,
            ColorResolver.resolve(getContext(), R.color.magic_accent));
        showAsDot = typedArray.getBoolean(R.styleable.HwDotsPageIndicator_hwIsShowAsDot, true);
        numTextColor = typedArray.getColor(R.styleable.HwDotsPageIndicator_hwNumTextColor,
            ColorResolver.resolve(getContext(),
                R.color.magic_selector_text_secondary));
        scaleFactor = typedArray.getFloat(R.styleable.HwDotsPageIndicator_hwScaleFactor,
            DEFAULT_SCALE_FACTOR);
        // A scale factor below 1 throws, so the selected dot is never smaller than the others.
        if (scaleFactor < 1) {
            throw new IllegalArgumentException("The scale factor must not be less than 1");
        }
        hasStartAddIcon = typedArray.getBoolean(R.styleable.HwDotsPageIndicator_hnHasStartAddIcon, false);
        hasEndAddIcon = typedArray.getBoolean(R.styleable.HwDotsPageIndicator_hnHasEndAddIcon, false);
        customDrawable = typedArray.getDrawable(R.styleable.HwDotsPageIndicator_hnCustomIcon);
        dotDiameter = typedArray.getDimensionPixelSize(R.styleable.HwDotsPageIndicator_hnDotDiameter, 0);
        // A custom icon attribute turns on the custom dot in slot 0.
        if (customDrawable != null) {
            hasCustomDot = true;
        }

        typedArray.recycle();

        // Sizes are loaded for the chosen presentation only; setIsShowAsDot initializes the other
        // one lazily.
        if (showAsDot) {
            initDotParams();
        } else {
            initNumTextParams();
        }
    }

    /**
     * Sets the selected page.
     *
     * @param position the position
     */
    public void setSelectedPage(int position) {
        // Forwards to the platform delegate when it exists; with no pages, nothing changes.
        if (mLegacyIndicator != null) {
            mLegacyIndicator.setSelectedPage(position);
            return;
        }
        if (mPageCount == ZERO) {
            return;
        }
        // Positions at or past the count wrap by modulo, e.g. 7 with 5 pages selects 2; negative
        // positions are not wrapped.
        int selectedPos = position >= mPageCount ? position % mPageCount : position;
        // A custom dot in slot 0 shifts the index by one.
        mCurrentPage = hasCustomDot ? selectedPos + ONE : selectedPos;
        setCurrentPageImmediate();
        // Text mode, or dots not yet created, only needs a redraw.
        if (!showAsDot || mDotsView == null) {
            invalidate();
            return;
        }
        if (isHorizontal()) {
            if (horizontalPositions != null && horizontalPositions.length > 0) {
                // The selected dot jumps straight to the first x plus one step per page, e.g. 14.4
                // + 14 * 2 = 42.4.
                mDotsView.updateMinorBallPosition(horizontalPositions[0]
                    + (gap * distanceScale + dotDiameter)
                    * mCurrentPage, centerY, CURRENT_TAG);
                if (dotType == DOUBLE_DOT) {
                    mDotsView.updateMinorBallPosition(horizontalPositions[0]
                        + (gap * distanceScale + dotDiameter)
                        * (mCurrentPage + ONE), centerY, CURRENT_DOUBLE_TAG);
                }
            }
        } else {
            if (verticalPositions != null && verticalPositions.length > 0) {
                mDotsView.updateMinorBallPosition(centerX, verticalPositions[0]
                    + (gap * distanceScale + dotDiameter)
                    * mCurrentPage, CURRENT_TAG);
                if (dotType == DOUBLE_DOT) {
                    mDotsView.updateMinorBallPosition(centerX, verticalPositions[0]
                        + (gap * distanceScale + dotDiameter)
                        * (mCurrentPage + ONE), CURRENT_DOUBLE_TAG);
                }
            }
        }
        // Ends any edge cross-fade: the selected dot returns to full colour and size, and the
        // shadow to transparent.
        if (isCycleEffectEnabled()) {
            mDotsView.setSelectedColorByTag(mSelectedColour, selectedDotRadius, CURRENT_TAG);
            mDotsView.setSelectedColorByTag(0, selectedDotRadius, CURRENT_SHADOW_TAG);
        }
        invalidate();
    }

    public String getHonorWidgetName() {
        return HnDotsIndicator.class.getName();
    }

    public int getDotType() {
        return dotType;
    }

    /**
     * Sets the dots indicator type.
     *
     * @param dotType dot type
     */
    public void setDotType(int dotType) {
        // Stores the type and refreshes; the wider DOUBLE_DOT width takes effect through the
        // requested layout.
        this.dotType = dotType;
        refreshDots();
    }

    /**
     * Enable or disable the dots indicator scroll move effection.
     *
     * @param enableMoveEffection indicate if enable move effection
     */
    public void setEnableMoveEffection(boolean enableMoveEffection) {
        this.enableMoveEffection = enableMoveEffection;
    }

    /**
     * Scale the dots indicator's distance with scaleFactor
     *
     * @param scaleFactor the scale factor
     * @param duration    the scale dots distance duration ms
     */
    public void scaleDotsDistance(float scaleFactor, long duration) {
        // Animates distanceScale from its current value to scaleFactor over the given duration. A
        // running animation is cancelled first, so the new one starts from the value already
        // reached.
        if (distanceAnimator != null && distanceAnimator.isRunning()) {
            distanceAnimator.cancel();
        }
        distanceAnimator = ValueAnimator.ofFloat(distanceScale, scaleFactor);
        distanceAnimator.setInterpolator(new HwFastOutSlowInInterpolator());
        distanceAnimator.setDuration(duration);
        distanceAnimator.addUpdateListener(new DotsIndicatorUpdateListener(this, 0));
        distanceAnimator.addListener(new DotsAnimatorListener(this, scaleFactor));
        distanceAnimator.start();
    }

    /**
     * Enable or disable the dots indicator ltr mode for RTL language.
     *
     * @param rtlEnabled indicate if enable rtl mode
     */
    public void setRtlEnable(boolean rtlEnabled) {
        if (mLegacyIndicator != null) {
            mLegacyIndicator.setRtlEnable(rtlEnabled);
            return;
        }
        // Refreshes only on change, because the flag flips the numText order and the result of
        // isRtlMode.
        if (this.rtlEnabled == rtlEnabled) {
            return;
        }
        this.rtlEnabled = rtlEnabled;
        refreshDots();
    }

    /**
     * Sets the page count.
     *
     * @param pageCount the page count
     */
    public void setPageCount(int pageCount) {
        if (mLegacyIndicator != null) {
            mLegacyIndicator.setPageCount(pageCount);
            return;
        }
        // An unchanged count returns early. A count of one or less removes every ball and the dots
        // view and clears the post guard, without a refresh.
        if (pageCount == mPageCount || mPageCount < ZERO) {
            return;
        }
        if (pageCount <= ONE) {
            mPageCount = pageCount;
            isUpdatePosted = false;
            if (mDotsView != null) {
                mDotsView.removeAllBall();
                removeView(mDotsView);
            }
            return;
        }
        mPageCount = pageCount;
        refreshDots();
    }

    private void refreshDots() {
        if (mLegacyIndicator != null) {
            mLegacyIndicator.requestLayout();
            return;
        } else {
            // In delegate mode this only re-lays out the delegate. Otherwise it clears the post
            // guard and the pending runnable so onLayout can post a fresh update, then rebuilds
            // positions and text and requests layout.
            if (mPageCount == 0) {
                return;
            }
            isUpdatePosted = false;
            removeCallbacks(updateRunnable);
            refreshPositions();
            setCurrentPageImmediate();
            requestLayout();
        }
    }

    /**
     * Sets the selected dot color.
     *
     * @param color the color
     */
    public void setSelectedColor(int color) {
        // On the delegate the field is written directly and redrawn; here an unchanged colour
        // skips the refresh.
        if (mLegacyIndicator != null) {
            mLegacyIndicator.mSelectedColour = color;
            mLegacyIndicator.invalidate();
            return;
        }
        if (mSelectedColour == color) {
            return;
        }
        mSelectedColour = color;
        refreshDots();
    }

    /**
     * Sets the unselected dot color.
     *
     * @param color the color
     */
    public void setUnselectedColor(int color) {
        if (mLegacyIndicator != null) {
            mLegacyIndicator.mUnselectedColour = color;
            mLegacyIndicator.invalidate();
            return;
        }
        if (mUnselectedColour == color) {
            return;
        }
        mUnselectedColour = color;
        refreshDots();
    }

    /**
     * Sets the unselected and selected dot colors.
     *
     * @param unselectedColour the unselected colour
     * @param selectedColour   the selected colour
     */
    public void setColors(int unselectedColour, int selectedColour) {
        if (mLegacyIndicator != null) {
            mLegacyIndicator.mUnselectedColour = unselectedColour;
            mLegacyIndicator.mSelectedColour = selectedColour;
            mLegacyIndicator.invalidate();
            return;
        }
        if (mUnselectedColour == unselectedColour && mSelectedColour == selectedColour) {
            return;
        }
        mUnselectedColour = unselectedColour;
        mSelectedColour = selectedColour;
        refreshDots();
    }

    /**
     * set show as num.
     *
     * @param isShowAsDot the is show as num
     */
    public void setIsShowAsDot(boolean isShowAsDot) {
        // Switching mode initializes the other presentation lazily, computing dot sizes if they
        // were never computed and creating the text paint if it was never created, before
        // refreshing.
        if (showAsDot == isShowAsDot) {
            return;
        }
        showAsDot = isShowAsDot;
        if (showAsDot && selectedDotSize <= 0) {
            initDotParams();
        }
        if (numTextPaint == null) {
            initNumTextParams();
        }
        refreshDots();
    }

    /**
     * set number text color.
     *
     * @param color the text color
     */
    public void setNumTextColor(int color) {
        // Ignored in dot mode; otherwise it only updates the existing paint and redraws.
        if (showAsDot) {
            return;
        }
        if (numTextColor == color) {
            return;
        }
        numTextColor = color;
        if (numTextPaint != null) {
            numTextPaint.setColor(numTextColor);
        }
        invalidate();
    }

    /**
     * add customized dot.
     *
     * @param drawable the customized drawable
     */
    public void addCustomDot(Drawable drawable) {
        // Slot 0 becomes the custom dot; mCurrentPage keeps its value, so the one-slot shift
        // applies from the next setSelectedPage.
        hasCustomDot = true;
        customDrawable = drawable;
        refreshDots();
    }

    /**
     * remove customized dot.
     */
    public void removeCustomDot() {
        hasCustomDot = false;
        // Undoes the one-slot shift that setSelectedPage applies while a custom dot exists.
        mCurrentPage--;
        refreshDots();
    }

    /**
     * Define if use customIcon height, if false customIcon maybe
     * get ImageView's width/height when width/height equal to 0
     *
     * @param useCustomIconHeight the useCustomIconHeight
     */
    public void setUseCustomIconHeight(boolean useCustomIconHeight) {
        this.useCustomIconHeight = useCustomIconHeight;
    }

    /**
     * get customized dot drawable.
     *
     * @return the custom drawable
     */
    public Drawable getCustomDrawable() {
        return customDrawable;
    }

    /**
     * start dots animation.
     */
    public void startDotsAnimation() {
        // Only the platform delegate has a dots animation to start; otherwise nothing happens.
        if (mLegacyIndicator == null) {
            return;
        }
        mLegacyIndicator.startDotsAnimation();
    }

    /**
     * Recovers the minor ball animation of the dots view.
     */
    public void resumeDotsAnimation() {
        // Calls the same mDotsView method as recoverDotsAnimation.
        if (mDotsView == null) {
            return;
        }
        mDotsView.recoverMinorBallAnimation();
    }

    /**
     * Recovers the minor ball animation of the dots view.
     */
    public void recoverDotsAnimation() {
        if (mDotsView == null) {
            return;
        }
        mDotsView.recoverMinorBallAnimation();
    }

    /**
     * Define if dots support recyclable scroll.
     *
     * @param supportCycle the supportCycle
     */
    public void setSupportCycle(boolean supportCycle) {
        // Stores the flag only; it takes effect through isCycleEffectEnabled at the next
        // createDots, scroll or selection.
        this.supportCycle = supportCycle;
    }

    /**
     * Returns whether recyclable scroll is supported.
     *
     * @return support cycle or not.
     */
    public boolean isSupportCycle() {
        return supportCycle;
    }

    /**
     * Fish eye effection:touch event to modify touch.x position.
     *
     * @param touchX the touchX of the screen
     */
    public void setFishEyeEffectTouchX(float touchX) {
        int[] indicatorXY = new int[2];
        getLocationInWindow(indicatorXY);

        // 获取对于indicator width的touch x
        float xOffsetForCenterLocation = touchX - (getWidth() / 2 + indicatorXY[0] - getRealWidth() / 2);
        // touchX is in window coordinates and becomes an x relative to the centred dot area. With
        // the view at window x 100, width 300 and real width 84, the area starts at 150 + 100 - 42
        // = 208, so a touch at 250 maps to 42.
        fishEyeTouchX = xOffsetForCenterLocation;
        fishEyeActive = true;
        refreshDots();
    }

    /**
     * Stop the fish eye effection.
     */
    public void stopFishEyeEffect() {
        // Turning the fish eye off restores even spacing on refresh and allows the move and cycle
        // effects again.
        fishEyeActive = false;
        refreshDots();
    }

    /**
     * Sets the fish eye effect select listener.
     *
     * @param eyeEffectSelectListener the EyeEffectSelectListener
     */
    public void setEyeEffectSelectListener(EyeEffectSelectListener eyeEffectSelectListener) {
        eyeEffectListener = eyeEffectSelectListener;
    }

    /**
     * Sets Gap.
     *
     * @param gap the gap
     */
    public void setGap(int gap) {
        // Stores the gap only; positions and desired width pick it up at the next refreshPositions
        // or measure.
        this.gap = gap;
    }

    /**
     * Scales the dot sizes.
     *
     * @param dotScale the dot scale
     */
    public void setDotScale(float dotScale) {
        // Scales all four sizes in place without refreshing. Repeated calls compound, so two calls
        // with 2 make the dots four times larger.
        dotRadius = dotRadius * dotScale;
        dotDiameter = dotDiameter * dotScale;
        selectedDotRadius = selectedDotRadius * dotScale;
        selectedDotSize = selectedDotSize * dotScale;
    }

}
