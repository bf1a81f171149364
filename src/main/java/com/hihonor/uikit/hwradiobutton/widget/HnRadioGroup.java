/*
 * A horizontal radio group that draws a background drawable behind the checked button and slides
 * it between buttons when the selection changes, optionally with a blur backdrop and text color
 * fades. A check change reaches onCheckedChanged, which jumps the indicator on the first selection
 * and animates it afterwards. The animation steps write indicatorLeft and indicatorRight through
 * setIndicatorBounds, and onDraw paints buttonBG inside those bounds. The first onLayout builds
 * the child id to position map. That map is then used to switch an attached view pager and to
 * apply blur contrast to the unchecked buttons.
 */
package com.hihonor.uikit.hwradiobutton.widget;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.hihonor.uikit.hnblurswitch.widget.HnBlurSwitch;
import com.hihonor.uikit.hnlogger.widget.HnLogger;
import com.hihonor.uikit.hweffect.engine.HnShadow;
import com.hihonor.uikit.hwradiobutton.R;
import com.hihonor.uikit.hwresources.utils.HwWidgetCompat;
import com.hihonor.uikit.hwresources.utils.HwWidgetInstantiator;
import com.hihonor.uikit.hwviewpager.widget.HwViewPager;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Set;

import unnamed.IndicatorUpdateListener;
import unnamed.SwitchAnimatorListener;
import unnamed.RadioGroupAnimatorListener;
import unnamed.RadioGroupAnimListener;

/**
 * HnRadioGroup, just like a radiogroup with animation
 *
 */
public class HnRadioGroup extends RadioGroup implements RadioGroup.OnCheckedChangeListener {
    /**
     * Tag for every HnLogger call in this class.
     */
    private static final String TAG = "HnRadioGroup";
    /**
     * Default indicator slide length in milliseconds, used when the style gives no duration.
     */
    private static final int DEFAULT_ANIMATOR_DURATION = 400;
    /**
     * Marks an indicator edge or checked id that is not set yet; onDraw skips drawing while the
     * left edge is negative.
     */
    private static final int INVALID_VALUE = -1;
    /**
     * Widget type passed to HwWidgetInstantiator.getCurrentType in instantiate.
     */
    private static final int WIDGET_TYPE_ID = 15;

    private static final int MAGIC_RADIO_GROUP = 183;

    /**
     * Indicator slide animator, replaced on each animated selection change.
     */
    private ValueAnimator animator;
    /**
     * Set that plays the slide and any color animators together; it is cancelled before a new
     * selection is applied, so two sets never write the bounds at once.
     */
    private AnimatorSet animatorSet;
    /**
     * Drawable painted behind the checked button; it stays null when the style turns animation
     * off.
     */
    private Drawable buttonBG;
    /**
     * Current indicator edges in this view's coordinates, both INVALID_VALUE until a laid-out
     * checked button is found.
     */
    private int indicatorLeft = INVALID_VALUE;
    private int indicatorRight = INVALID_VALUE;
    /**
     * Id of the button the indicator belongs to. It is separate from the RadioGroup's own checked
     * id, and INVALID_VALUE means no selection has been handled yet.
     */
    private int checkedId = INVALID_VALUE;
    /**
     * Outside listener, kept here because the superclass listener slot is taken by this group
     * itself.
     */
    private OnCheckedChangeListener checkedChangeListener;
    /**
     * Vertical insets for the indicator, recomputed on every layout.
     */
    private int bottomInset;
    private int topInset;

    /**
     * Read from the style once; when false, the indicator, shadow and interpolators are never set
     * up.
     */
    private boolean needAnimation;
    private int animatorDuration;
    private Interpolator prevColorInterpolator;
    private Interpolator currentColorInterpolator;

    private HwViewPager viewPager;
    private HnShadow shadow;
    /**
     * True until the first layout has built idToIndex and applied the blur state.
     */
    private boolean needsInit = true;
    /**
     * Child view id to child position, filled on the first layout only and used for pager paging
     * and blur contrast.
     */
    private final HashMap<Integer, Integer> idToIndex = new HashMap<>();

    private HnBlurSwitch blurSwitch;
    private HnBlurSwitch darkBlurSwitch;
    /**
     * Passed to every HnBlurSwitch call; it must be set before the blur switches are created to
     * take effect in them.
     */
    private boolean isVoidTheme;

    /**
     * is open the blur effect
     */
    private boolean blurLogo;

    /**
     * Last non-zero background alpha, so turning blur off can restore the alpha that blur set to
     * zero.
     */
    private int preBackgroundAlpha = 0;

    public HnRadioGroup(Context context) {
        this(context, null);
    }

    public HnRadioGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The superclass receives the themed context, so the getContext() passed to initAttributes
     * already carries the widget theme.
     */
    public HnRadioGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(createThemedContext(context, defStyleAttr), attrs);
        initAttributes(getContext(), attrs, defStyleAttr);
    }

    // Accessors used by the animation listeners.

    public static void onIndicatorAnimationUpdate(HnRadioGroup group, int startLeft, int endLeft, int startRight,
            int endRight, ValueAnimator animator) {
        // Forwards one frame of the slide animator to the private bounds interpolation.
        group.animateIndicatorToPosition(startLeft, endLeft, startRight, endRight, animator);
    }

    /**
     * These setters write the field directly, skipping setIndicatorBounds, so they trigger no
     * redraw and return the value written.
     */
    public static int setIndicatorLeft(HnRadioGroup group, int left) {
        group.indicatorLeft = left;
        return left;
    }

    public static int setIndicatorRight(HnRadioGroup group, int right) {
        group.indicatorRight = right;
        return right;
    }

    public static boolean isBlurEnabled(HnRadioGroup group) {
        return group.blurLogo;
    }

    public static HnBlurSwitch getBlurSwitch(HnRadioGroup group) {
        return group.blurSwitch;
    }

    public static HnBlurSwitch getDarkBlurSwitch(HnRadioGroup group) {
        return group.darkBlurSwitch;
    }

    /**
     * Static entry points for color animator frames; each copies the animator's current ARGB value
     * onto the view.
     */
    public static void onPrevColorUpdate(TextView view, ValueAnimator animator) {
        updatePrevTextColor(view, animator);
    }

    public static void onCurrentColorUpdate(TextView view, ValueAnimator animator) {
        updateCurrentTextColor(view, animator);
    }

    private static Context createThemedContext(Context context, int defStyleAttr) {
        // Wraps the caller's context with the HnRadioGroup theme so default style attributes
        // resolve.
        return HwWidgetCompat.wrapContext(context, defStyleAttr, R.style.Theme_Magic_HnRadioGroup);
    }

    /**
     * Finds a descendant by id, then returns its position among the direct children. It returns
     * INVALID_VALUE if the view is absent or is not a direct child.
     */
    private int findChildIndex(int id) {
        View checkedView = findViewById(id);
        if (checkedView == null) {
            return INVALID_VALUE;
        }

        int index = INVALID_VALUE;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            if (checkedView == getChildAt(i)) {
                return i;
            }
        }
        return index;
    }

    private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        // Registers this group as the superclass listener; the overridden
        // setOnCheckedChangeListener only stores outside listeners, so this registration stays in
        // place.
        super.setOnCheckedChangeListener(this);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HnRadioGroup, defStyleAttr,
                R.style.Widget_Magic_HnRadioGroup);
        // When animation is off, the early return leaves buttonBG, shadow and both interpolators
        // null, and the other methods check needAnimation or null before using them.
        needAnimation = typedArray.getBoolean(R.styleable.HnRadioGroup_hnRadioGroupNeedAnimation, false);
        if (!needAnimation) {
            typedArray.recycle();
            return;
        }
        buttonBG = typedArray.getDrawable(R.styleable.HnRadioGroup_hnRadioButtonBg);
        animatorDuration = typedArray.getInt(R.styleable.HnRadioGroup_hnRadioGroupAnimatorDuration,
                DEFAULT_ANIMATOR_DURATION);
        typedArray.recycle();

        // The indicator only tracks left and right edges, so an animated group is forced
        // horizontal.
        setOrientation(LinearLayout.HORIZONTAL);
        if (buttonBG == null) {
            buttonBG = getResources().getDrawable(R.drawable.hnradiobutton_animation_bg);
        }
        // Clipping to the outline is turned off when a shadow is shown, so the shadow drawn in
        // onDraw is not cut off.
        shadow = new HnShadow(this, attrs, defStyleAttr, 0);
        if (shadow.isShowShadow()) {
            setClipToOutline(false);
        }
        prevColorInterpolator = AnimationUtils.loadInterpolator(context,
                R.anim.hnradiogroup_cubic_bezier_interpolator_type_20_80);
        currentColorInterpolator = AnimationUtils.loadInterpolator(context,
                R.anim.hnradiogroup_cubic_bezier_interpolator_type_0_100);
    }

    /**
     * Snaps the indicator to the checked button with no animation. A button not yet measured
     * (width 0) or missing sets both edges to INVALID_VALUE, which hides the indicator.
     */
    private void updateIndicator() {
        if (!needAnimation) {
            return;
        }
        int index = checkedId;
        int left = INVALID_VALUE;
        int right = INVALID_VALUE;

        View checkedButton = super.findViewById(index);
        if (checkedButton != null) {
            if (checkedButton.getWidth() > 0) {
                left = checkedButton.getLeft();
                right = checkedButton.getRight();
            }
        }

        setIndicatorBounds(left, right);
    }

    private void animateToCheckedId(int id, int animatorDuration) {
        if (!needAnimation) {
            return;
        }

        // A running set is cancelled first so its listeners stop moving the indicator before the
        // new target is chosen.
        AnimatorSet animatorSet = this.animatorSet;
        if (animatorSet != null && animatorSet.isRunning()) {
            this.animatorSet.cancel();
        }

        View checkedButton = super.findViewById(id);
        // An id with no matching view falls back to a direct snap using the old checkedId.
        if (checkedButton == null) {
            updateIndicator();
            return;
        }

        // The old position must be read from checkedId before the field is overwritten with the
        // new id.
        int target = findChildIndex(id);
        int current = findChildIndex(checkedId);
        checkedId = id;

        selectViewPagerItem(id);
        playIndicatorAnimation(current, target, animatorDuration);
    }

    /**
     * Both positions must be valid child indexes and both children TextViews; otherwise the call
     * logs a warning and returns without animating.
     */
    private void playIndicatorAnimation(int current, int target, int animatorDuration) {
        boolean isIndexValid = target < 0 || target >= getChildCount() || current < 0 || current >= getChildCount();
        if (isIndexValid) {
            HnLogger.warning(TAG, new StringBuilder()
                    .append("target or current is IndexOutOfBoundsException: target is ")
                    .append(target)
                    .append(", current is ").append(current).append(", size is ").append(getChildCount()).toString());
            return;
        }

        if (!(getChildAt(target) instanceof TextView) || !(getChildAt(current) instanceof TextView)) {
            HnLogger.warning(TAG, "radioButton is null or is not TextView");
            return;
        }
        TextView prevTextView = (TextView) getChildAt(current);
        TextView currentTextView = (TextView) getChildAt(target);
        int currentTextLeft = currentTextView.getLeft();
        int currentTextRight = currentTextView.getRight();

        int prevLeft = indicatorLeft;
        int prevRight = indicatorRight;

        // Starts empty and grows to one animator for the slide, or three when blur is on, so
        // playTogether gets exactly the animators in use.
        ValueAnimator[] prevNCurColorAnimators = new ValueAnimator[0];
        // Nothing animates when there is no previous indicator or it already sits on the target's
        // edges. The bounds then stay as they are.
        if (prevLeft != INVALID_VALUE && (prevLeft != currentTextLeft || prevRight != currentTextRight)) {
            // Runs a fraction from 0 to 1 over animatorDuration; its update listener carries the
            // start and end edges of both sides.
            animator = new ValueAnimator();
            animator.setInterpolator(currentColorInterpolator);
            animator.setDuration(animatorDuration);
            animator.setFloatValues(0.0f, 1.0f);
            animator.addUpdateListener(
                    new IndicatorUpdateListener(this, prevLeft, currentTextLeft, prevRight, currentTextRight, 0));
            animator.addListener(new SwitchAnimatorListener(4, this, currentTextView));
            prevNCurColorAnimators = Arrays.copyOf(prevNCurColorAnimators, prevNCurColorAnimators.length + 1);
            prevNCurColorAnimators[prevNCurColorAnimators.length - 1] = animator;

            // With blur on, the old button's text fades from the primary inverse color to the
            // secondary color and the new button's text fades the other way. Both fades last 150
            // ms while the slide keeps its own duration.
            if (blurLogo) {
                int prevEnd = getResources().getColor(R.color.magic_text_primary_inverse);
                int prevStart = getResources().getColor(R.color.magic_color_text_secondary);
                ValueAnimator prevAnimator = ValueAnimator.ofArgb(prevEnd, prevStart);
                prevAnimator.setInterpolator(prevColorInterpolator);
                prevAnimator.setDuration(150);
                prevAnimator.addUpdateListener(new RadioGroupAnimatorListener(prevTextView, 0));
                prevAnimator.addListener(new RadioGroupAnimListener(this, prevTextView, prevStart, 0));

                int currentEnd = getResources().getColor(R.color.magic_color_text_secondary);
                int currentStart = getResources().getColor(R.color.magic_text_primary_inverse);
                ValueAnimator currentAnimator = ValueAnimator.ofArgb(currentEnd, currentStart);
                currentAnimator.setInterpolator(currentColorInterpolator);
                currentAnimator.setDuration(150);
                currentAnimator.addUpdateListener(new RadioGroupAnimatorListener(currentTextView, 1));
                currentAnimator.addListener(new RadioGroupAnimListener(this, currentTextView, currentStart, 1));

                prevNCurColorAnimators = Arrays.copyOf(prevNCurColorAnimators,
                        prevNCurColorAnimators.length + 2);
                prevNCurColorAnimators[prevNCurColorAnimators.length - 2] = prevAnimator;
                prevNCurColorAnimators[prevNCurColorAnimators.length - 1] = currentAnimator;
            }

            animatorSet = new AnimatorSet();
            animatorSet.playTogether(prevNCurColorAnimators);
            animatorSet.start();
        }
    }

    /**
     * Interpolates both edges from the animator's fraction. The left edge is truncated and the
     * right edge is rounded. For example, fraction 0.5, left 0 to 51 and right 100 to 151 gives
     * left 25 and right 126.
     */
    private void animateIndicatorToPosition(int startLeft, int endLeft, int startRight, int endRight,
            ValueAnimator animator) {
        if (animator == null) {
            HnLogger.warning(TAG, "Object animator in animateIndicatorToPosition should not be null.");
            return;
        }
        float animatedFraction = animator.getAnimatedFraction();
        setIndicatorBounds((int) ((endLeft - startLeft) * animatedFraction + startLeft),
                Math.round(animatedFraction * (endRight - startRight)) + startRight);
    }

    private static void updatePrevTextColor(TextView view, ValueAnimator animator) {
        if (animator == null) {
            HnLogger.warning(TAG, "Object prevAnimator in getAnimatedValue should not be null.");
            return;
        }
        // ofArgb animators yield Integer values, so the cast matches the animators built in
        // playIndicatorAnimation.
        view.setTextColor(((Integer) animator.getAnimatedValue()).intValue());
    }

    private static void updateCurrentTextColor(TextView view, ValueAnimator animator) {
        if (animator == null) {
            HnLogger.warning(TAG, "Object currentAnimator in getAnimatedValue should not be null.");
            return;
        }
        view.setTextColor(((Integer) animator.getAnimatedValue()).intValue());
    }

    /**
     * Moves the pager to the position mapped to the id; nothing happens without a pager or for an
     * id missing from idToIndex.
     */
    private void selectViewPagerItem(int id) {
        if (viewPager == null) {
            return;
        }

        Integer index = idToIndex.get(id);
        if (index == null) {
            return;
        }

        viewPager.setCurrentItem(index);
    }

    /**
     * Used for the first selection: cancels any running set and jumps the indicator straight to
     * the button.
     */
    private void setCurrentCheckedId(int id) {
        AnimatorSet animator = animatorSet;
        if (animator != null && animator.isRunning()) {
            animatorSet.cancel();
        }
        checkedId = id;
        updateIndicator();
    }

    /**
     * getButtonBackground
     *
     * @return Drawable
     */
    public Drawable getButtonBackground() {
        return buttonBG;
    }

    public String getHonorWidgetName() {
        return HnRadioGroup.class.getName();
    }

    public boolean isEnableG2InDefault() {
        return true;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // INVALID_VALUE arrives when the selection is cleared; the outside listener is not told
        // and the indicator keeps its place.
        if (checkedId == INVALID_VALUE) {
            HnLogger.warning(TAG, "checkedId == INIT_DATA return");
            return;
        }
        // The outside listener runs before the indicator moves, so it sees the old indicator
        // state.
        if (checkedChangeListener != null) {
            checkedChangeListener.onCheckedChanged(group, checkedId);
        }
        // With no previous selection there is nothing to slide from, so the indicator is placed
        // directly.
        if (this.checkedId == -1) {
            setCurrentCheckedId(checkedId);
        } else {
            animateToCheckedId(checkedId, animatorDuration);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (canvas == null) {
            HnLogger.warning(TAG, "Parameter canvas of draw should not be null.");
            return;
        }

        // The shadow is drawn before the indicator so the indicator paints over it.
        if (shadow != null && shadow.isShowShadow()) {
            shadow.onDraw(canvas);
        }

        if (!needAnimation) {
            HnLogger.info(TAG, "no need animation");
            return;
        }

        Drawable icon = buttonBG;
        if (icon == null) {
            HnLogger.error(TAG, "radiobutton animator background is null");
            return;
        }
        // Skips drawing while the edges are unset or the span is empty, for example before the
        // checked button is measured.
        if (indicatorLeft < 0 || indicatorRight <= indicatorLeft) {
            return;
        }

        // The insets come from the padding plus the checked button's margins, as set in onLayout.
        // topInset is the top edge and bottomInset is subtracted from the height.
        icon.setBounds(indicatorLeft, topInset, indicatorRight, getHeight() - bottomInset);
        buttonBG.draw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // During an animation the listeners own the bounds; snapping here would make the indicator
        // jump mid-slide.
        AnimatorSet animator = animatorSet;
        if (animator == null || !animator.isRunning()) {
            updateIndicator();
        }

        bottomInset = getPaddingBottom();
        topInset = getPaddingTop();
        int checkId = checkedId;
        if (checkId != -1) {
            View checked = super.findViewById(checkId);
            if (checked != null && checked.getLayoutParams() instanceof MarginLayoutParams) {
                MarginLayoutParams buttonLayoutParams = (MarginLayoutParams) checked.getLayoutParams();
                bottomInset += buttonLayoutParams.bottomMargin;
                topInset += buttonLayoutParams.topMargin;
            }
        }

        // Runs once, because children must be laid out before their ids can be mapped. The pager
        // then syncs to the group's initial checked button and the stored blur state is applied.
        if (needsInit) {
            idToIndex.clear();
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                idToIndex.put(child.getId(), i);
            }

            selectViewPagerItem(getCheckedRadioButtonId());

            needsInit = false;
            setImmersiveEffect(blurLogo);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The shadow and blur outline are refreshed only for a non-zero size that actually
        // changed.
        if (shadow != null && shadow.isShowShadow()) {
            if (w != 0 && h != 0) {
                if (w != oldw || h != oldh) {
                    shadow.onApplyViewSize(w, h);
                    setImmersiveEffect(blurLogo);
                }
            }
        }
    }

    /**
     * setAnimatorDuration
     *
     * @param animatorDuration int
     */
    public void setAnimatorDuration(int animatorDuration) {
        // Takes effect from the next animated selection change; a running animation keeps its
        // duration.
        this.animatorDuration = animatorDuration;
    }

    /**
     * setButtonBackground
     *
     * @param drawable Drawable
     */
    public void setButtonBackground(Drawable drawable) {
        // Replaces the indicator drawable and redraws; with animation off, onDraw returns before
        // drawing it.
        buttonBG = drawable;
        invalidate();
    }

    /**
     * set the immersive (blur) effect of the radio group
     *
     * @param blurLogo whether the blur effect is enabled
     */
    public void setImmersiveEffect(boolean blurLogo) {
        // A blur request on a device without blur ability returns early, leaving blurLogo and the
        // background alpha unchanged.
        if (getContext() == null) {
            HnLogger.warning(TAG, "setImmersiveEffect, context is null");
            return;
        }
        if (blurLogo && !HnBlurSwitch.isDeviceBlurAbilityOn(getContext(), isVoidTheme)) {
            HnLogger.warning(TAG, "setImmersiveEffect, not support device");
            return;
        }

        Drawable background = getBackground();
        if (background != null) {
            // Remembers the alpha only when it is non-zero. For example, alpha 255 is stored when
            // blur turns on and the background goes to 0; turning blur off later restores 255
            // rather than keeping 0.
            int alpha = getBackground().getAlpha();
            if (alpha != 0) {
                preBackgroundAlpha = alpha;
            }
            getBackground().setAlpha(blurLogo ? 0 : preBackgroundAlpha);
        }

        this.blurLogo = blurLogo;
        boolean isNightMode =
                (getContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
        // Each mode has its own blur switch, created once and reused, chosen by the night bit of
        // the current configuration.
        if (isNightMode) {
            if (darkBlurSwitch == null) {
                darkBlurSwitch =
                        new HnBlurSwitch(getContext(), this, 105, isVoidTheme);
                darkBlurSwitch.setNeedClipToOutLine(false);
            }

            applyBlurSwitch(darkBlurSwitch);
        } else {
            if (blurSwitch == null) {
                blurSwitch = new HnBlurSwitch(getContext(), this, 101, isVoidTheme);
                blurSwitch.setNeedClipToOutLine(false);
            }

            applyBlurSwitch(blurSwitch);
        }
    }

    /**
     * set is use void theme for blur view
     *
     * @param voidTheme voidTheme
     */
    public void setIsVoidTheme(boolean voidTheme) {
        isVoidTheme = voidTheme;
    }

    private void applyBlurSwitch(HnBlurSwitch hnBlurSwitch) {
        // The blur outline uses this view's bounds in its parent and the corner radius dimension
        // resource.
        hnBlurSwitch.setBlurOutLine(getLeft(), getTop(), getRight(), getBottom(),
                getContext().getResources().getDimension(R.dimen.hwradiobutton_corner_radius));
        hnBlurSwitch.setBlurOnlyClip(true);
        hnBlurSwitch.setViewBlurEnable(blurLogo);

        // Before the first layout the map is empty, so no buttons get contrast enhancement.
        Set<Integer> set = idToIndex.keySet();

        for (Integer id : set) {
            View view = findViewById(id);
            // Contrast enhancement is set only on buttons other than the one the indicator marks
            // as checked.
            if (view != null && id != checkedId) {
                hnBlurSwitch.setColorContrastEnhance(view, blurLogo);
            }
        }
    }

    /**
     * Unchanged edges skip the redraw; any change schedules an invalidate for the next animation
     * frame.
     */
    private void setIndicatorBounds(int left, int right) {
        if (left == indicatorLeft && right == indicatorRight) {
            return;
        }

        indicatorLeft = left;
        indicatorRight = right;

        postInvalidateOnAnimation();
    }

    @Override
    public void setOnCheckedChangeListener(RadioGroup.OnCheckedChangeListener listener) {
        // Stores the listener instead of passing it to the superclass, so this group keeps
        // receiving check changes and forwards them from onCheckedChanged.
        checkedChangeListener = listener;
    }

    /**
     * setViewPagerFragment
     *
     * @param viewPager HnViewPagerFragment HwViewPager
     */
    public void setViewPagerFragment(HwViewPager viewPager) {
        // The pager is made non-scrollable before being stored; afterwards its page follows the
        // checked button through idToIndex.
        if (viewPager != null) {
            viewPager.setScrollable(false);
        }
        this.viewPager = viewPager;
    }

    /**
     * instantiate the radioGroup widget according to different device type
     *
     * @param context the application environment
     * @return the radioGroup widget
     */
    public static HnRadioGroup instantiate(Context context) {
        // The class name is picked for the device type; null is returned when the instantiated
        // object is not an HnRadioGroup.
        String className = HwWidgetInstantiator.getDeviceClassName(context, HnRadioGroup.class,
                HwWidgetInstantiator.getCurrentType(context, WIDGET_TYPE_ID, 1));
        Object widget = HwWidgetInstantiator.instantiate(context, className, HnRadioGroup.class);
        if (widget instanceof HnRadioGroup) {
            return (HnRadioGroup) widget;
        }
        return null;
    }
}
