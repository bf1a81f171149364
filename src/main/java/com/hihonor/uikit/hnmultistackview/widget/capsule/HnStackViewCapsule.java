/*
 * Shows a capsule-shaped summary in place of a stacked card view. A master capsule shows the first
 * collected card's icon and text, and a row of up to three overlapping sub-capsule icons shows the
 * cards after it; the last slot becomes a "more" icon when there are more items than slots. Stack
 * items from the adapter pass through collectCapsuleList into mCurCapsuleItemList. That list is
 * compared with mPreCapsuleItemList to choose between rebinding at once and the LayoutTransition
 * or AutoTransition animations, and each update ends with mPre assigned the same list as mCur.
 * isStateReady lazily builds the views, animators and listeners, and the show methods and
 * updateStackViewData call it before anything else. Show and hide requests are ignored while
 * mAnimation reports a running animator, and mVisible records the last accepted state.
 */
package com.hihonor.uikit.hnmultistackview.widget.capsule;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ScaleDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.BaseInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import com.hihonor.uikit.hniconvectordrawable.widget.HnIconVectorDrawable;
import com.hihonor.uikit.hnlogger.widget.HnLogger;
import com.hihonor.uikit.hnmultistackview.R;
import com.hihonor.uikit.hnmultistackview.widget.HnMultiStackView;
import com.hihonor.uikit.hnmultistackview.widget.HnStackItemContainerView;
import com.hihonor.uikit.hnmultistackview.widget.HnStackViewAdapter;
import com.hihonor.uikit.hnmultistackview.widget.HnStackViewDelTopListener;
import com.hihonor.uikit.hnmultistackview.widget.HnStackViewItemView;
import com.hihonor.uikit.hnmultistackview.widget.HnStackViewUtils;
import com.hihonor.uikit.hnmultistackview.widget.StackItem;
import com.hihonor.uikit.hwcommon.utils.HwReflectUtil;
import com.hihonor.uikit.hwtextview.widget.HwTextView;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Random;

import unnamed.StackViewTouchCallback;
import unnamed.CapsuleClickListener;
import unnamed.LogMessageFormatter;
import unnamed.SubCapsuleAppearListener;
import unnamed.SubCapsuleDisappearListener;
import unnamed.RemoveSubCapsuleListener;
import unnamed.CapsuleAnimatorListener;
import unnamed.MoreDisappearListener;
import unnamed.WithoutMoveDisappearListener;
import unnamed.FirstCapsuleDisappearListener;
import unnamed.IndexedUpdateListener;
import unnamed.FirstCapsuleTranslateListener;
import unnamed.CapsuleDataObserver;
import unnamed.CapsuleCurveInterpolator;
import unnamed.LogBuilder;

/**
 * A LinearLayout that is normally obtained through createCapsule, which inflates it and attaches
 * it to a stack view with setStackView. That call must happen first, because isStateReady and
 * every show method use the blur helper and the animation controller it creates.
 */
public class HnStackViewCapsule extends LinearLayout {
    public static final int APPEAR_DELAY_TIME = 100;
    public static final int APPEAR_TIME = 300;
    public static final int CAPSULE_BOTTOM_MARGIN = 2;
    public static final int DISAPPEAR_TIME = 300;
    public static final int LAYOUT_PADDING = 2;
    public static final int MARGIN_LEFT = 4;
    public static final int MASTER_ANIMATION_TIME = 300;
    /**
     * Number of sub-capsule slots shown. Capsule item 0 belongs to the master, so up to four items
     * fit without overflow; with five or more, slot index 2 shows the more icon instead of an
     * item.
     */
    public static final int MAX_SUBCAPSULE_NUM = 3;
    public static final int MORE_DRAWABLE_WIDTH = 14;
    public static final int SUBCAPSULE_ANIMATION_TIME = 400;
    /**
     * Number of slot views kept in mSubCapsuleList. fillSubCapsuleCache tops the list up to this
     * count or trims it back, so there are more slots than the three shown and removed slots can
     * be replaced at once.
     */
    public static final int SUBCAPSULE_CACHE_NUM = 6;
    public static final int SUBCAPSULE_MARGIN_START = -6;
    /**
     * Slot size in dp; addSubCapsule and modifyLayoutParams convert it to pixels with
     * getPixelsFromDp.
     */
    private static final int subCapsuleWidth = 26;
    private static final int subCapsuleHeight = 26;
    private static final int layoutHeight = 30;

    // Guard flag: false while the sub capsule cache is being refilled
    public static boolean fillingSubCapsuleCache = true;

    private static final String logTag = "HnStackViewCapsule";
    /**
     * Fallback text that getCapsuleInfo returns for a null item or for an empty string content.
     */
    private static final String defaultInfoContent = "YOYO\u5efa\u8bae";
    /**
     * Method name that bindMasterCapsule calls by reflection on the master text view when the
     * capsule info is a TextView rather than a String.
     */
    private static final String setTextByViewMethod = "setTextByView";

    /**
     * Static, so it is shared by all instances: each createCapsule call overwrites it, and disable
     * detaches it from its parent and clears it.
     */
    public static FrameLayout capsuleContainer;

    /**
     * This listener and the ones below are created in setAnimatorListener, and the disappear and
     * appear helpers attach them to transition animators.
     */
    public AnimatorListenerAdapter scaleDisappearEndListener;

    public AnimatorListenerAdapter removeSubCapsuleListener;

    /**
     * The more icon is tinted in initSizeAndIcon and wrapped in moreDrawable, which scales it down
     * to about 14 dp wide.
     */
    public HnIconVectorDrawable moreIcon;
    public ScaleDrawable moreDrawable;
    /**
     * Stack item whose master view setBackgroundCard places inside the background container.
     */
    private StackItem backgroundCardItem;
    private HnStackViewAdapter stackAdapter;
    /**
     * Built only when the sub-capsule row is removed; see isRemoveSubCapsule.
     */
    private LayoutTransition removeTransition;
    /**
     * Show and hide animators with no target, exposed through the static getters; they carry the
     * same listeners as the master animators.
     */
    private ObjectAnimator delayedShowAnimator;
    private ObjectAnimator delayedHideAnimator;
    /**
     * Registered with the stack view in isStateReady and unregistered in disable.
     */
    private HnStackViewDelTopListener delTopListener;

    /**
     * Reusable value holders built in initAnimator and shared by several animators. Small scales
     * to 0.8, Disappear and Appear scale between 0.6 and 1, the Dim alpha holders go to or from
     * 0.2, and the Pulse holders dip and come back within one run.
     */
    public PropertyValuesHolder scaleXSmall;
    public PropertyValuesHolder scaleYSmall;
    public PropertyValuesHolder scaleXDisappear;
    public PropertyValuesHolder scaleXAppear;
    public PropertyValuesHolder scaleYDisappear;
    public PropertyValuesHolder scaleYAppear;
    public PropertyValuesHolder alphaDisappear;
    public PropertyValuesHolder alphaDimDisappear;
    public PropertyValuesHolder alphaAppear;
    public PropertyValuesHolder alphaDimAppear;
    public PropertyValuesHolder scaleXPulse;
    public PropertyValuesHolder scaleYPulse;
    public PropertyValuesHolder alphaPulse;
    /**
     * Created in setStackView; it supplies the static and live blur backgrounds of the master and
     * sub capsules.
     */
    public HnStackViewCapsuleBlur mBlurSwitch;
    public HnStackItemContainerView mCapsuleBg;
    /**
     * One shared instance; disappearSubCapsules hands it the current disappearingCapsules list
     * before each use.
     */
    public DisappearInterpolator mDisappearInterpolator;
    /**
     * Parent of both master capsule views; click, content description, background and
     * AutoTransition are applied to this container.
     */
    public ViewGroup mMasterCapsuleContainer;
    public TransitionSet mMasterCapsuleTransition;
    public HnMultiStackView mStackView;
    public ViewGroup mSubCapsule;
    /**
     * Installed on mSubCapsule in initTransition. The helpers swap its animators by transition
     * type: 1 is CHANGE_DISAPPEARING, 2 is APPEARING and 3 is DISAPPEARING.
     */
    public LayoutTransition mSubCapsuleTransition;
    /**
     * Built without a target; updateMasterCapsule sets this view as the target before starting the
     * hide.
     */
    public ObjectAnimator masterHideAnimator;
    public ObjectAnimator masterShowAnimator;
    /**
     * Most recently created slot; addSubCapsule overwrites it on every call.
     */
    public HnStackViewCapsuleImageView mNewSubCapsule;
    public AnimatorListenerAdapter subDisappearListener;
    public AnimatorListenerAdapter translateDisappearListener;
    public AnimatorListenerAdapter subAppearListener;
    public AnimatorListenerAdapter moreDisappearListener;
    public AnimatorListenerAdapter firstDisappearListener;
    public AnimatorListenerAdapter firstTranslateListener;
    public AnimatorListenerAdapter withoutMoveListener;

    /**
     * True until handleFirstUpdate finishes once; enable sets it from its argument, and
     * updateStackViewData uses it to pick an instant or a 200 ms background show.
     */
    private boolean firstUpdate = true;
    /**
     * True only while rollNextStackViewWithoutCapsuleUpdating or
     * rollPreStackViewWithoutCapsuleUpdating is inside the adapter roll call.
     */
    public boolean rollingWithoutUpdate = false;
    /**
     * Capsule items for the new and the old data. The comparisons between the two lists decide
     * which animation runs, and after each update mPre is assigned the very list held in mCur.
     */
    public List<HnStackViewItemView> mCurCapsuleItemList = new ArrayList();
    public List<HnStackViewItemView> mPreCapsuleItemList = new ArrayList();
    /**
     * Slot views in display order; slot i shows capsule item i + 1, because item 0 is on the
     * master.
     */
    public List<HnStackViewCapsuleImageView> mSubCapsuleList = new ArrayList();
    /**
     * Keyed by the item's hashCode, so an item keeps the same placeholder colour and number label
     * across calls.
     */
    public HashMap<Integer, Integer> placeholderColors = new HashMap<>();
    public HashMap<Integer, String> placeholderLabels = new HashMap<>();
    /**
     * Filled in step by collectDisappearCapsule: the slot view that vanishes and its 1-based item
     * index, which is the slot index plus 1.
     */
    public List<HnStackViewCapsuleImageView> disappearingCapsules = new ArrayList();
    public List<Integer> disappearingIndexes = new ArrayList();
    /**
     * Counts placeholders handed out, so the labels are 1, 2, 3 and on in the order items are
     * first seen.
     */
    public int placeholderCount = 0;
    public HnStackViewCapsuleAnimation mAnimation = null;
    /**
     * Last show state accepted; the show methods compare against it and ignore requests that would
     * not change it.
     */
    public boolean mVisible = false;
    /**
     * Only stored here and returned through the static getter getPendingStackItems.
     */
    private List<StackItem> pendingStackItems = null;
    /**
     * Two master capsule views that take turns; isStateReady treats an empty list as a sign that
     * initialisation has not run yet.
     */
    public final List<ViewGroup> mMasterCapsuleList = new ArrayList();
    /**
     * -1 until the first bind. After that it is 0 or 1, and updateMasterCapsule flips it with
     * (index + 1) % 2.
     */
    public int mActiveMasterIndex = -1;
    /**
     * Set by stopUpdateStackViewData; while it is true, updateStackViewData drops updates.
     */
    private boolean dataUpdatePaused = false;
    /**
     * When it is set, a visible show request goes to the sub-capsule variant; clearing it triggers
     * a fresh updateStackViewData.
     */
    private boolean returnToSubCapsule = false;
    /**
     * Tells updateStackViewData to rotate the adapter items before collecting them; set after a
     * roll forward that skipped the capsule update.
     */
    private boolean switchOrderForReturn = false;
    /**
     * Negative start margin, so neighbouring slots overlap; it is set in initSizeAndIcon.
     */
    public int mMargin = 0;
    public int mMarginLyraTwoItems = 0;
    /**
     * Registered with whichever adapter setAdapter receives, so adapter changes reach this
     * capsule.
     */
    private final CapsuleDataObserver adapterObserver = new CapsuleDataObserver(this);
    /**
     * Read and consumed by showWithAll on the next animated hide; it is written through the static
     * setPendingHideFlag.
     */
    private boolean pendingHideFlag = false;
    /**
     * Counts how many times validateCapsuleData found the capsule out of step with the cards; it
     * is only logged.
     */
    private int errorCount = 0;
    /**
     * Set to this only by the constructors that take attributes; getCapsuleRoot exposes it.
     */
    private ViewGroup capsuleRoot;

    /**
     * Clamps the input to [0, 1] and then doubles it, so 0.3 becomes 0.6. isRemoveSubCapsule uses
     * it for the row's disappear animator.
     */
    public class DoubleAccelerateInterpolator extends BaseInterpolator {
        @Override
        public float getInterpolation(float f) {
            if (f < 0.0f) {
                return 0.0f;
            }
            if (f > 1.0f) {
                return 1.0f;
            }
            return f * 2.0f;
        }
    }

    /**
     * Doubles progress for the first quarter, so 0.25 becomes 0.5, and hands the rest to
     * LogMessageFormatter.interpolate. Past that quarter, each frame also moves every pending view
     * to translationZ -1.
     */
    public class DisappearInterpolator extends BaseInterpolator {

        /**
         * Holds the list passed to setParameter, not a copy, so clearing disappearingCapsules also
         * empties it.
         */
        public List<HnStackViewCapsuleImageView> pendingViews = new ArrayList();

        @Override
        public float getInterpolation(float f) {
            if (f < 0.0f) {
                return 0.0f;
            }
            if (f > 1.0f) {
                return 1.0f;
            }
            if (f <= 0.25d) {
                return f * 2.0f;
            }
            // Push disappearing capsules behind the remaining ones
            for (HnStackViewCapsuleImageView view : this.pendingViews) {
                view.setTranslationZ(-1.0f);
            }
            return LogMessageFormatter.interpolate(f, 0.25f, 0.6666667f, 0.5f);
        }

        /**
         * Stores the reference itself, so later changes to the caller's list show up here on the
         * next frame.
         */
        public void setParameter(List<HnStackViewCapsuleImageView> list) {
            this.pendingViews = list;
        }
    }

    /**
     * Stays at 0 for the first half, then rises linearly over the second half, so 0.75 becomes
     * 0.5. With the 400 ms appear animator this keeps a slot hidden for the first 200 ms.
     */
    public class WaitingInterpolator extends BaseInterpolator {
        @Override
        public float getInterpolation(float f) {
            if (f < 0.0f) {
                return 0.0f;
            }
            if (f > 1.0f) {
                return 1.0f;
            }
            if (f <= 0.5d) {
                return 0.0f;
            }
            return (f - 0.5f) * 2.0f;
        }
    }

    /**
     * Shows or hides the whole capsule. With animation it hands off to mAnimation.showAll or
     * hideAll; without, it swaps the visibility of this view, the stack view and the background at
     * once. It returns early when not ready, when already in the requested state, or while an
     * animator runs, and mVisible stays unchanged in those cases.
     */
    private void showWithAll(boolean visible, boolean showAnim) {
        HnLogger.info(logTag, LogBuilder.start("show WithAll [")
                .append(this.mVisible)
                .append("->")
                .append(visible)
                .append("] animation ").append(showAnim).toString());

        if (!isStateReady() || this.mVisible == visible) {
            return;
        }

        if (isPlayingAnimator()) {
            HnLogger.info(logTag, "can not show/hide when capsule animating!");
            return;
        }

        // mVisible changes before any animation starts, so a repeat request during the animation
        // fails the equality check above.
        this.mVisible = visible;
        if (showAnim) {
            if (visible) {
                this.mAnimation.showAll();
                return;
            }
            // hideAll gets the inverse of pendingHideFlag, and the flag is cleared right after, so
            // it affects only one animated hide.
            this.mAnimation.hideAll(!pendingHideFlag);
            pendingHideFlag = false;
            return;
        }
        if (visible) {
            // 0 is View.VISIBLE; the capsule and the background replace the stack view.
            setVisibility(0);
            setStackViewVisibility(INVISIBLE);
            setCapsuleBgVisibility(VISIBLE);
            return;
        }
        setVisibility(INVISIBLE);
        setStackViewVisibility(0);
        setCapsuleBgVisibility(INVISIBLE);
    }

    /**
     * Compares the adapter's current items with mPreCapsuleItemList. When the capsule holds fewer
     * items, or a new or reordered item appears, it counts an error and rebinds everything without
     * animation. showWithMasterCapsule calls it before an animated show, so the show starts from
     * data that matches the cards.
     */
    private void validateCapsuleData() {
        List<StackItem> views = this.stackAdapter.getStackViews();
        List collectCapsuleList = collectCapsuleList(views);
        if (this.mPreCapsuleItemList.size() < collectCapsuleList.size()
                || hasAddOrOrderChange(this.mPreCapsuleItemList, collectCapsuleList)) {
            this.errorCount++;
            HnLogger.info(logTag, LogBuilder.start("Card is different with Capsule, Error Count:")
                    .append(this.errorCount).toString());
            updateCapsuleDataDirectly(views);
        }
    }

    /**
     * Builds the overlap margin and the more icon. The ScaleDrawable reduction of 1 - 14dp /
     * intrinsic width leaves about 14 dp drawn; for example, an intrinsic width of 72 px at
     * density 3 gives 1 - 42/72 ≈ 0.42, and at level 1 the drawn width is about 42 px.
     */
    public void initSizeAndIcon() {
        // -6 dp at density 3 becomes -18 px, because getPixelsFromDp rounds away from zero: -18 -
        // 0.5 truncates to -18.
        this.mMargin = getPixelsFromDp(-6.0f);
        this.mMarginLyraTwoItems =
                getResources().getDimensionPixelSize(R.dimen.magic_dimens_element_horizontal_xsmall);
        HnLogger.info(logTag, LogBuilder.start("mMargin is ").append(this.mMargin).toString());
        this.moreIcon = (HnIconVectorDrawable) getResources().getDrawable(
                R.drawable.icsvg_public_more_width_bold);

        this.moreIcon.setLayerColor(getResources().getColor(R.color.magic_primary_inverse), 1);
        HnLogger.info(logTag, "Drawable width : " + this.moreIcon.getIntrinsicWidth());
        HnIconVectorDrawable hnIconVectorDrawable = this.moreIcon;
        this.moreDrawable = new ScaleDrawable(hnIconVectorDrawable, 0,
                1.0f - ((float) getPixelsFromDp(14.0f) / hnIconVectorDrawable.getIntrinsicWidth()),
                1.0f - ((float) getPixelsFromDp(14.0f) / this.moreIcon.getIntrinsicWidth()));
        // ScaleDrawable draws nothing at level 0, and level 1 out of 10000 keeps the icon at
        // almost its fully reduced size.
        this.moreDrawable.setLevel(1);
    }

    /**
     * Decides whether the master capsule needs a rebind by comparing the first items of the old
     * and new lists. Both empty means no change; one empty, or different objects, means a change.
     * For the same object, String info is compared with the text now shown on the active master
     * view, TextView info always counts as changed, and any other type is logged and treated as
     * unchanged.
     */
    public boolean isMasterCapsuleChanged() {
        HnStackViewItemView hnStackViewItemView = null;

        HnStackViewItemView preCapsuleData =
                this.mPreCapsuleItemList.isEmpty() ? null : this.mPreCapsuleItemList.get(0);
        if (!this.mCurCapsuleItemList.isEmpty()) {
            hnStackViewItemView = this.mCurCapsuleItemList.get(0);
        }
        if (preCapsuleData == null && hnStackViewItemView == null) {
            return false;
        }

        if (preCapsuleData == null || hnStackViewItemView == null) {
            return true;
        }

        if (preCapsuleData != hnStackViewItemView) {
            return true;
        }
        // Reaching this point means the previous list was not empty, so a master view has been
        // bound and mActiveMasterIndex is 0 or 1.
        if (getCapsuleInfo(hnStackViewItemView) instanceof String) {
            HnLogger.info(logTag, LogBuilder.start("curContent:")
                    .append(getCapsuleInfo(hnStackViewItemView))
                    .append("perContent:")
                    .append((Object) ((HwTextView) mMasterCapsuleList.get(this.mActiveMasterIndex).getChildAt(1)).getText())
                    .toString());
            return !((String) getCapsuleInfo(hnStackViewItemView)).contentEquals(((HwTextView) mMasterCapsuleList.get(this.mActiveMasterIndex).getChildAt(1)).getText());
        }
        if (getCapsuleInfo(hnStackViewItemView) instanceof TextView) {
            return true;
        }
        HnLogger.error(logTag, "capsule info type is error!");
        return false;
    }

    /**
     * Returns the paused flag; the log line also reports the return-to-sub flag.
     */
    public boolean shouldPauseUpdateData() {
        boolean z = this.dataUpdatePaused;
        HnLogger.info(logTag, LogMessageFormatter.startWithFlag("shouldPauseUpdateData ", z, " animating ").append(this.dataUpdatePaused).append(" waitingSub ").append(shouldReturnToSubCapsule()).toString());
        return z;
    }

    /**
     * Acts only when the changed item is the first capsule item, matched either by id or by
     * identity; && binds tighter than ||, so the identity test is enough on its own. A visible
     * capsule goes through updateMasterCapsule and its animated swap, and a hidden one is rebound
     * in place.
     */
    public void onMasterCapsuleDataChanged(HnStackViewItemView changedItem) {
        HnLogger.info(logTag, LogBuilder.start("capsuleItemList size:")
                .append(this.mCurCapsuleItemList.size())
                .append(" changedItem:")
                .append(changedItem)
                .toString());
        if (this.mCurCapsuleItemList.size() <= 0) {
            return;
        }
        HnLogger.info(logTag, LogBuilder.start("mCurCapsuleItemList[0]:")
                .append(this.mCurCapsuleItemList.get(0))
                .toString());
        if (changedItem != null && this.mCurCapsuleItemList.get(0) != null
                && TextUtils.equals(changedItem.getHnStackViewItemViewId(), this.mCurCapsuleItemList.get(0).getHnStackViewItemViewId())
                || changedItem == this.mCurCapsuleItemList.get(0)) {
            if (this.mVisible) {
                updateMasterCapsule();
            } else {
                updateMasterCapsuleData();
            }
        }
    }

    /**
     * Repeating the current value does nothing. Clearing the flag also clears switchOrderForReturn
     * and reruns updateStackViewData.
     */
    public void setReturnToSubCapsule(boolean returnToSub) {
        if (this.returnToSubCapsule == returnToSub) {
            return;
        }
        // The field is written before updateStackViewData runs, so that method's own
        // setReturnToSubCapsule(false) calls stop at the equality check and do not recurse.
        this.returnToSubCapsule = returnToSub;
        HnLogger.info(logTag, LogBuilder.start("setReturnToSubCapsule to ")
                .append(this.returnToSubCapsule).toString());
        if (!this.returnToSubCapsule) {
            this.switchOrderForReturn = false;
            updateStackViewData();
        }
    }

    /**
     * Shows or hides only the background container in place of the stack view, and always leaves
     * this capsule view invisible. i is passed on to mAnimation.showBackground;
     * updateStackViewData passes 200 and the two-argument overload passes 0. Unlike showWithAll,
     * mVisible is written after the work has started.
     */
    public void showOnlyWithBackground(boolean z, boolean z2, int i) {
        HnLogger.info(logTag, LogBuilder.start("show OnlyWithBackground [")
                .append(this.mVisible)
                .append("->")
                .append(z)
                .append("] animation ")
                .append(z2)
                .toString());
        if (isStateReady() && this.mVisible != z) {
            if (isPlayingAnimator()) {
                HnLogger.info(logTag, "can not show/hide when capsule animating!");
                return;
            }

            setVisibility(INVISIBLE);
            if (z2) {
                if (z) {
                    this.mAnimation.showBackground(true, i);
                } else {
                    // For an animated hide, the stack view is restored before the background
                    // animation starts rather than after it.
                    setStackViewVisibility(VISIBLE);
                    this.mAnimation.showBackground(false, i);
                }
            } else if (z) {
                setStackViewVisibility(INVISIBLE);
                setCapsuleBgVisibility(VISIBLE);
            } else {
                setStackViewVisibility(VISIBLE);
                setCapsuleBgVisibility(INVISIBLE);
            }
            this.mVisible = z;
        }
    }

    /**
     * Shows or hides the capsule through the master capsule. It also refuses while the adapter
     * reports an animate lock type other than -1. An animated show first validates the data, then
     * starts the master and background animations and clears the stack indicator. An instant show
     * applies the blur's static background to the master container.
     */
    public void showWithMasterCapsule(boolean z, boolean z2) {
        HnLogger.info(logTag, LogBuilder.start("show WithMasterCapsule [")
                .append(this.mVisible)
                .append("->")
                .append(z)
                .append("] animation ")
                .append(z2)
                .toString());
        if (!isStateReady() || this.mVisible == z) {
            return;
        }

        if (this.stackAdapter.getAnimateLockType() != -1) {
            return;
        }
        if (isPlayingAnimator()) {
            HnLogger.info(logTag, "can not show/hide when capsule animating!");
            return;
        }
        if (z2) {
            if (z) {
                validateCapsuleData();
                this.mAnimation.showMasterCapsule();
                this.mStackView.clearIndicator(false);
                this.mAnimation.showBackground(true, 0);
            } else {
                this.mAnimation.hideMasterCapsule();
                this.mAnimation.showBackground(false, 0);
            }
        } else if (z) {
            setVisibility(VISIBLE);
            setStackViewVisibility(INVISIBLE);
            setCapsuleBgVisibility(VISIBLE);
            this.mBlurSwitch.updateStaticBackground();
            if (this.mBlurSwitch.getMasterStaticBackground() != null) {
                this.mMasterCapsuleContainer.setBackground(this.mBlurSwitch.getMasterStaticBackground());
                // The alpha is 0 while the live blur is active, so the static bitmap stays set but
                // is drawn fully transparent, and 255 otherwise.
                this.mMasterCapsuleContainer.getBackground().setAlpha(getActualBlurAlpha());
            }
        } else {
            setVisibility(INVISIBLE);
            setStackViewVisibility(VISIBLE);
            setCapsuleBgVisibility(INVISIBLE);
        }
        this.mVisible = z;
    }

    /**
     * Follows the same flow as showWithMasterCapsule, but without the adapter lock check or data
     * validation, and with the sub-capsule animations. Whenever capsule items exist, the master
     * container is forced visible first.
     */
    public void showWithSubCapsule(boolean z, boolean z2) {
        HnLogger.info(logTag, LogBuilder.start("show WithSubCapsule [")
                .append(this.mVisible)
                .append("->")
                .append(z)
                .append("] animation ")
                .append(z2)
                .toString());
        if (!isStateReady() || this.mVisible == z) {
            return;
        }
        if (isPlayingAnimator()) {
            HnLogger.info(logTag, "can not show/hide when capsule animating!");
            return;
        }

        if (this.mCurCapsuleItemList.size() != 0 && this.mMasterCapsuleContainer.getVisibility() != View.VISIBLE) {
            this.mMasterCapsuleContainer.setVisibility(View.VISIBLE);
        }
        if (z2) {
            HnStackViewCapsuleAnimation hnStackViewCapsuleAnimation = this.mAnimation;
            if (z) {
                hnStackViewCapsuleAnimation.showSubCapsule();
                this.mAnimation.showBackground(true, 0);
                this.mStackView.clearIndicator(false);
            } else {
                hnStackViewCapsuleAnimation.hideSubCapsule();
                this.mAnimation.showBackground(false, 0);
            }
        } else if (z) {
            setVisibility(VISIBLE);
            setStackViewVisibility(View.INVISIBLE);
            setCapsuleBgVisibility(View.VISIBLE);
            this.mBlurSwitch.updateStaticBackground();
            if (this.mBlurSwitch.getMasterStaticBackground() != null) {
                this.mMasterCapsuleContainer.setBackground(this.mBlurSwitch.getMasterStaticBackground());
                this.mMasterCapsuleContainer.getBackground().setAlpha(getActualBlurAlpha());
            }
        } else {
            setVisibility(INVISIBLE);
            setStackViewVisibility(VISIBLE);
            setCapsuleBgVisibility(INVISIBLE);
        }
        this.mVisible = z;
    }

    /**
     * Every layout pass re-syncs the background container to the stack view's current bounds.
     */
    @Override
    public void onLayout(boolean isChanged, int left, int top, int right, int bottom) {
        super.onLayout(isChanged, left, top, right, bottom);
        syncLayoutParams();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // 48 is the UI_MODE_NIGHT_MASK bits and 32 is UI_MODE_NIGHT_YES; the text colour is
        // re-read from resources, but only once the master views exist.
        int i = newConfig.uiMode & 48;
        if (!this.mMasterCapsuleList.isEmpty()) {
            updateTextColor(getResources().getColor(R.color.magic_launchercard_public_color_text_primary));
        }
        HnLogger.info(logTag, i == 32 ? "currentNightMode : UI_MODE_NIGHT_YES" : "currentNightMode : UI_MODE_NIGHT_NO");
    }

    /**
     * Copies the stack view's size, position and padding onto the background container when the
     * width or height differs. It skips when there is no background or the stack view has not been
     * laid out yet (width 0).
     */
    public void syncLayoutParams() {
        if (this.mCapsuleBg == null || this.mStackView.getWidth() == 0) {
            return;
        }

        if (this.mCapsuleBg.getLayoutParams().height != this.mStackView.getHeight()
                || this.mCapsuleBg.getLayoutParams().width != this.mStackView.getWidth()) {
            // Ends any running master container transition so it jumps to its end state before the
            // background changes size.
            TransitionManager.endTransitions(this.mMasterCapsuleContainer);
            HnLogger.info(logTag, LogBuilder.start("syncCapsuleST [")
                    .append(this.mStackView.getTop())
                    .append(" ")
                    .append(this.mStackView.getLeft())
                    .append(" ")
                    .append(this.mStackView.getRight())
                    .append(" ")
                    .append(this.mStackView.getBottom())
                    .append("] w/h ")
                    .append(this.mStackView.getWidth())
                    .append(" ")
                    .append(this.mStackView.getHeight())
                    .toString());
            ViewGroup.LayoutParams layoutParams = this.mCapsuleBg.getLayoutParams();
            LogBuilder.appendAndLog(LogBuilder.start("syncCapsuleBg old ")
                    .append(layoutParams.width)
                    .append(" "), layoutParams.height, logTag);
            layoutParams.width = this.mStackView.getWidth();
            layoutParams.height = this.mStackView.getHeight();
            this.mCapsuleBg.setLayoutParams(layoutParams);
            // setTop, setLeft, setRight and setBottom move the view within this pass, while the
            // new layout params only apply at the next layout.
            this.mCapsuleBg.setTop(this.mStackView.getTop());
            this.mCapsuleBg.setLeft(this.mStackView.getLeft());
            this.mCapsuleBg.setRight(this.mStackView.getRight());
            this.mCapsuleBg.setBottom(this.mStackView.getBottom());
            this.mCapsuleBg.setContentPadding(this.mStackView.getPaddingLeft(), this.mStackView.getPaddingTop(), this.mStackView.getPaddingRight(), this.mStackView.getPaddingBottom());
            LogBuilder.appendAndLog(new StringBuilder().append("syncCapsuleBg to ")
                    .append(layoutParams.width)
                    .append(" "), layoutParams.height, logTag);
        }
    }

    /**
     * Animated update path: it rebuilds the current list, updates the master and the sub row
     * against mPreCapsuleItemList, and only then makes the new list the previous one. Both updates
     * read mPre as the old state, so that assignment has to come last.
     */
    public void updateCapsuleDataAnimation(List<StackItem> autoScroll) {
        HnLogger.info(logTag, "updateCapsuleDataAnimation");
        this.mCurCapsuleItemList = collectCapsuleList(autoScroll);
        updateMasterCapsule();
        updateSubCapsule();
        this.mPreCapsuleItemList = this.mCurCapsuleItemList;
        HnLogger.info(logTag, LogBuilder.start("updateCapsuleDataAnimation mPreCapsuleItemList =")
                .append(this.mPreCapsuleItemList.size())
                .toString());
    }

    /**
     * An unchanged first item only rebinds the hidden alternate master view, with no swap.
     * Otherwise an empty list starts masterHideAnimator on the whole capsule. A non-empty list
     * binds the alternate view, then hides the active one and shows the alternate, so the swap can
     * run under a delayed AutoTransition. The index goes -1 to 0, 0 to 1 and 1 to 0.
     */
    public void updateMasterCapsule() {
        StringBuilder builder = LogBuilder.start("updateMasterCapsule visible ");
        builder.append(this.mVisible);
        builder.append(" mPreCapsuleItemList ");
        LogBuilder.appendSize(this.mPreCapsuleItemList, builder, " mCurCapsuleItemList ");
        LogBuilder.appendSize(this.mCurCapsuleItemList, builder, " mActiveMasterIndex ");
        HnLogger.info(logTag, builder.append(this.mActiveMasterIndex).toString());
        boolean hasMasterChanged = isMasterCapsuleChanged();
        HnLogger.info(logTag, "updateMasterCapsule isChanged " + hasMasterChanged);
        if (!hasMasterChanged) {
            bindMasterCapsule((this.mActiveMasterIndex + 1) % 2);
            return;
        }
        boolean isSameMaster = isFirstCardSame();
        HnLogger.info(logTag, "updateMasterCapsule same as pre " + isSameMaster);
        if (this.mCurCapsuleItemList.size() == 0) {
            this.masterHideAnimator.setTarget(this);
            this.masterHideAnimator.start();
            return;
        }
        if (this.mPreCapsuleItemList.size() == 0) {
            // Coming from zero items, the capsule view itself may have been hidden by
            // masterHideAnimator's target, so it is shown again.
            setVisibility(VISIBLE);
        }

        // Two master capsules alternate so the change can be animated
        int nextIndex = (this.mActiveMasterIndex + 1) % 2;
        bindMasterCapsule(nextIndex);

        this.mBlurSwitch.modifyMasterBackground();
        // The same first card object means only its info changed, so the swap happens at once with
        // no transition.
        if (isSameMaster) {
            HnLogger.info(logTag, "the card is same as pre");
            TransitionManager.endTransitions(this.mMasterCapsuleContainer);
        } else {
            TransitionManager.beginDelayedTransition(this.mMasterCapsuleContainer, this.mMasterCapsuleTransition);
        }
        int i2 = this.mActiveMasterIndex;
        if (i2 >= 0) {
            this.mMasterCapsuleList.get(i2).setVisibility(View.GONE);
        }
        this.mMasterCapsuleList.get(nextIndex).setVisibility(View.VISIBLE);
        this.mActiveMasterIndex = nextIndex;
    }

    /**
     * Main entry point for adapter changes. While paused it logs and drops the update;
     * startUpdateStackViewData later replays one fresh read of the adapter. Otherwise a new or
     * reordered item hides the whole capsule, an empty list while hidden shows only the
     * background, and a single item clears the return-to-sub flag. Finally, if not paused, the
     * data is applied directly when hidden or with animation when visible.
     */
    public void updateStackViewData() {
        String message;
        if (!isStateReady()) {
            return;
        }
        if (shouldPauseUpdateData()) {
            message = "dismiss this update, wait again from animation end";
        } else {
            List<StackItem> stackViews = this.stackAdapter.getStackViews();
            // Rotates the items right by getRollNextCount positions before they are collected;
            // this happens only while switchOrderForReturn is set, which
            // rollNextStackViewWithoutCapsuleUpdating does.
            if (this.switchOrderForReturn && stackViews.size() >= 2) {
                rollStackItems(stackViews);
            }
            for (StackItem stackItem : stackViews) {
                HnLogger.info(logTag, LogBuilder.start("updateStackViewData stack ")
                        .append(stackItem.toString())
                        .toString());
            }
            List<HnStackViewItemView> collectCapsuleList = collectCapsuleList(stackViews);
            StringBuilder builder = LogBuilder.start("updateStackViewData stack size ");
            LogBuilder.appendSize(stackViews, builder, " mPreCapsuleItemList ");
            LogBuilder.appendAndLog(builder.append(this.mPreCapsuleItemList.size()).append(" nextCapsuleList ")
                    .append(collectCapsuleList.size()).append("Error history flag :"), this.errorCount, logTag);
            if (hasAddOrOrderChange(this.mPreCapsuleItemList, collectCapsuleList)) {
                // When this hide is accepted, mVisible becomes false and the update below takes
                // the direct path.
                showWithAll(false, true);
                setReturnToSubCapsule(false);
            } else if (collectCapsuleList.size() == 0) {
                if (!this.mVisible) {
                    updateCapsuleDataDirectly(stackViews);
                    if (this.firstUpdate) {
                        showOnlyWithBackground(true, false);
                    } else {
                        showOnlyWithBackground(true, true, 200);
                    }
                    if (!isLyraDevice()) {
                        this.mAnimation.startDisappearInplace(this.mStackView);
                    }
                    setReturnToSubCapsule(false);
                }
            } else if (collectCapsuleList.size() == 1 && shouldReturnToSubCapsule()) {
                setReturnToSubCapsule(false);
            }
            if (!shouldPauseUpdateData()) {
                if (!this.mVisible) {
                    updateCapsuleDataDirectly(stackViews);
                    return;
                } else {
                    updateCapsuleDataAnimation(stackViews);
                    return;
                }
            }
            message = "dismiss this update, wait again from animation end ...";
        }
        HnLogger.info(logTag, message);
    }

    /**
     * Animated update of the sub row. With zero or one item the row is removed (see
     * isRemoveSubCapsule). When the list shrank, it records which shown slots vanished and picks a
     * case: the overflow cases use pulse, without-move or first-slot animations and may return
     * early, while the others animate each removal and then resize the row, fade the more slot, or
     * remove it. Finally, new items refill the cache and every visible slot is rebound.
     */
    public void updateSubCapsule() {
        if (isRemoveSubCapsule()) {
            return;
        }
        HnLogger.info(logTag, "updateSubCapsule show");
        this.mSubCapsule.setVisibility(VISIBLE);
        StringBuilder builder = new StringBuilder();
        builder.append(" mPreCapsuleItemList.size() ");
        LogBuilder.appendSize(this.mPreCapsuleItemList, builder, " mCurCapsuleItemList.size() ");
        HnLogger.info(logTag, builder.append(this.mCurCapsuleItemList.size()).toString());
        // Only a shrink needs disappear animations; growth and same-size changes go straight to
        // rebinding below.
        if (this.mCurCapsuleItemList.size() < this.mPreCapsuleItemList.size()) {
            this.disappearingCapsules.clear();
            this.disappearingIndexes.clear();
            boolean isShrinkingFromFront = isShrinkingFromFront();
            boolean hasMoreThanMaxCapsules = hasMoreThanMaxCapsules();
            boolean hasMoreSubCapsules = hasMoreSubCapsules();
            // Must run after the two lists are cleared. It returns the first old index whose item
            // survived, or 0 if none did, and the scale and translate choices use that value as
            // minIndex.
            int collectDisappearCapsule = collectDisappearCapsule(hasMoreThanMaxCapsules);
            // The previous list overflowed (more than four items) and at least one shown slot
            // vanished.
            if (hasMoreThanMaxCapsules && this.disappearingCapsules.size() > 0) {
                // Overflow has ended: executeChangingAnimation pulses and fills the slots, and
                // then the general disappear path below still runs.
                if (!hasMoreSubCapsules) {
                    executeChangingAnimation(this.disappearingCapsules.size());
                } else if (isHasMoreSecCapsuleDisappear() || isHasMoreDoubleCapsuleDisappear()) {
                    executeWithoutMoveTransformAnimation(collectDisappearCapsule, isShrinkingFromFront);
                    return;
                } else if (isHasMoreFirstCapsuleDisappear()) {
                    if (isScaleDisappear(0, collectDisappearCapsule, isShrinkingFromFront)) {
                        executeFirstCapsuleScaleDisappear();
                    } else if (isTranslateDisappear(0, collectDisappearCapsule, isShrinkingFromFront)) {
                        executeFirstCapsuleTranslateDisappear(0);
                    } else {
                        return;
                    }
                    executeSecCapsuleTranslate();
                    return;
                }
            }
            executeCapsuleDisappearAnimation(collectDisappearCapsule, isShrinkingFromFront, hasMoreThanMaxCapsules);
            // A removal animation is pending (overflow before, or a shrink from the front), so
            // only the row's size is updated and the slots are not rebound here.
            if (isWatingAnimation(hasMoreThanMaxCapsules, isShrinkingFromFront)) {
                modifyLayoutParams();
                return;
            }
            // Overflow dropped to exactly four items with no shown slot lost, which fades the more
            // slot; fewer than four removes it with a scale animation.
            boolean isMoreTransforApp = isMoreTransforApp(hasMoreThanMaxCapsules, this.disappearingCapsules.size());
            boolean isMoreDisappear = isMoreDisappear(hasMoreThanMaxCapsules);
            if (isMoreTransforApp) {
                executeMoreTransformAnimation();
                return;
            } else if (isMoreDisappear) {
                executeMoreDisappearAnimation();
            }
        }
        // Reached when nothing shrank, or after a more-slot removal; new items that were never
        // seen before get extra slots before the rebind.
        if (isRequireAddSubCapsule()) {
            fillSubCapsuleCache();
        }
        updateSubCapsuleData();
    }

    /**
     * The constructor without attributes leaves capsuleRoot null.
     */
    public HnStackViewCapsule(Context context) {
        super(context);
    }

    public HnStackViewCapsule(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.capsuleRoot = this;
    }

    public HnStackViewCapsule(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.capsuleRoot = this;
    }

    /**
     * After 200 ms of play, when there are more items than the slots left after removals, it
     * rebinds the animated view to the item at index 3 minus the number disappearing. For example,
     * with one slot disappearing and at least three items, the target shows item 2.
     */
    private void onSubCapsuleAnimationUpdate(ValueAnimator valueAnimator) {
        if (valueAnimator.getCurrentPlayTime() <= 200.0d || this.mCurCapsuleItemList.size() <= getMaxSubCapsuleNum() - this.disappearingCapsules.size()) {
            return;
        }
        HnStackViewCapsuleImageView hnStackViewCapsuleImageView = (HnStackViewCapsuleImageView) ((ObjectAnimator) valueAnimator).getTarget();
        if (hnStackViewCapsuleImageView != null) {
            bindCapsuleView(hnStackViewCapsuleImageView, this.mCurCapsuleItemList.get(getMaxSubCapsuleNum() - this.disappearingCapsules.size()), false);
        }
    }

    /**
     * Hides the master capsule with animation so the stack view returns, then tells the stack view
     * listener with true, meaning the master was clicked.
     */
    private void onMasterCapsuleClick(View view) {
        showWithMasterCapsule(false, true);
        this.mStackView.getListener().onCapsuleClick(true);
    }

    /**
     * Static forwarders that let the separate listener classes reach private members.
     */
    public static void updateSubCapsuleAnimation(HnStackViewCapsule hnStackViewCapsule, ValueAnimator valueAnimator) {
        hnStackViewCapsule.onSubCapsuleAnimationUpdate(valueAnimator);
    }

    public static void showWithAllOf(HnStackViewCapsule hnStackViewCapsule, boolean z, boolean z2) {
        hnStackViewCapsule.showWithAll(z, z2);
    }

    /**
     * Removes the slot from both the row and the list; the row's LayoutTransition animates the
     * removal with whatever DISAPPEARING animator is installed.
     */
    private void removeSubCapsuleView(HnStackViewCapsuleImageView hnStackViewCapsuleImageView) {
        this.mSubCapsule.removeView(hnStackViewCapsuleImageView);
        this.mSubCapsuleList.remove(hnStackViewCapsuleImageView);
    }

    /**
     * Rotates right once per roll count by moving the last element to the front; for example [A,
     * B, C] with a count of 1 becomes [C, A, B]. The list passed in is changed directly.
     */
    private void rollStackItems(List<StackItem> list) {
        HnLogger.info(logTag, "Swap stackView list !");
        for (int i = 0; i < this.mAnimation.getRollNextCount(); i++) {
            list.add(0, list.get(list.size() - 1));
            list.remove(list.size() - 1);
        }
    }

    public static boolean isCapsuleSwitchableOf(HnStackViewCapsule hnStackViewCapsule, boolean z) {
        return hnStackViewCapsule.isCapsuleSwitchable(z);
    }

    /**
     * Returns false if the stack view does not support capsules. Otherwise true checks for a
     * weather secondary card and false checks for a big base card.
     */
    private boolean isCapsuleSwitchable(boolean z) {
        if (!this.mStackView.isSupportCapsule()) {
            return false;
        }
        return z ? isSecondaryWeather() : isBigBaseCard();
    }

    public static ObjectAnimator getHideAnimator(HnStackViewCapsule hnStackViewCapsule) {
        return hnStackViewCapsule.delayedHideAnimator;
    }

    private void onSubCapsuleClick(View view) {
        showWithSubCapsule(false, true);
        this.mStackView.getListener().onCapsuleClick(false);
    }

    public static void forwardSubCapsuleClick(HnStackViewCapsule hnStackViewCapsule, View view) {
        hnStackViewCapsule.onSubCapsuleClick(view);
    }

    public static boolean setPendingHideFlag(HnStackViewCapsule hnStackViewCapsule, boolean z) {
        hnStackViewCapsule.pendingHideFlag = z;
        return z;
    }

    public static int getCurCapsuleSizeOf(HnStackViewCapsule hnStackViewCapsule) {
        return hnStackViewCapsule.getCurCapsuleSize();
    }

    public static void forwardMasterCapsuleClick(HnStackViewCapsule hnStackViewCapsule, View view) {
        hnStackViewCapsule.onMasterCapsuleClick(view);
    }

    /**
     * Overload that passes false for the last flag.
     */
    public static HnStackViewCapsule createCapsule(Context context, HnMultiStackView hnMultiStackView, boolean z) {
        return createCapsule(context, hnMultiStackView, z, false);
    }

    /**
     * Inflates the tablet layout, the layout picked by z2, or the default, adds it to the stack
     * view's RelativeLayout parent and pins all four edges to the stack view, so the capsule lies
     * exactly over it. z2 also forces z, which makes setStackView hide the stack view and show the
     * background at once. Returns null if the parent is not a RelativeLayout.
     */
    public static HnStackViewCapsule createCapsule(Context context, HnMultiStackView hnMultiStackView, boolean z, boolean z2) {
        if (z2) {
            z = true;
        }
        boolean isTablet = HnStackViewUtils.isTablet();
        if (hnMultiStackView.getParent() instanceof RelativeLayout) {
            capsuleContainer = (FrameLayout) LayoutInflater.from(context).inflate(isTablet ? R.layout.capsule_container_pad : z2 ? R.layout.capsule_container_lyra : R.layout.capsule_container, null);
            HnStackViewCapsule hnStackViewCapsule = (HnStackViewCapsule) capsuleContainer.findViewById(R.id.whole_capsule);
            HnStackItemContainerView hnStackItemContainerView = (HnStackItemContainerView) capsuleContainer.findViewById(R.id.capsulebg);
            RelativeLayout relativeLayout = (RelativeLayout) hnMultiStackView.getParent();
            relativeLayout.addView(capsuleContainer);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) capsuleContainer.getLayoutParams();
            // Rules 8, 6, 7 and 5 are ALIGN_BOTTOM, ALIGN_TOP, ALIGN_RIGHT and ALIGN_LEFT, each
            // tied to the stack view's id.
            layoutParams.addRule(8, hnMultiStackView.getId());
            layoutParams.addRule(6, hnMultiStackView.getId());
            layoutParams.addRule(7, hnMultiStackView.getId());
            layoutParams.addRule(5, hnMultiStackView.getId());
            capsuleContainer.setLayoutParams(layoutParams);
            // With z2 the background takes no space (GONE); otherwise it keeps its layout space
            // but stays hidden.
            hnStackItemContainerView.setVisibility(z2 ? GONE : INVISIBLE);
            hnStackViewCapsule.setCapsuleBg(hnStackItemContainerView);
            hnStackViewCapsule.setStackView(hnMultiStackView, z);
            return hnStackViewCapsule;
        }
        HnLogger.error(logTag, "!!! capsule need a RelativeLayout as it's parent!!!");
        return null;
    }

    public static ObjectAnimator getShowDelayedAnimator(HnStackViewCapsule hnStackViewCapsule) {
        return hnStackViewCapsule.delayedShowAnimator;
    }

    /**
     * Only a single stack layer can qualify: true when the base card's master view uses the big
     * base layout, or when there are no capsule items.
     */
    private boolean isBigBaseCard() {
        if (this.stackAdapter.getLayerCount() > 1) {
            return false;
        }
        if (this.stackAdapter.getBaseCard() != null && this.stackAdapter.getBaseCard().getMasterCardView() != null && this.stackAdapter.getBaseCard().getMasterCardView().isBigBaseLayout()) {
            return true;
        }
        return this.mCurCapsuleItemList.size() <= 0;
    }

    public static HnStackViewAdapter getStackAdapter(HnStackViewCapsule hnStackViewCapsule) {
        return hnStackViewCapsule.stackAdapter;
    }

    /**
     * With a single layer, true when there is no base card at all, or when its secondary view is a
     * weather card.
     */
    private boolean isSecondaryWeather() {
        if (this.stackAdapter.getLayerCount() > 1) {
            return false;
        }
        if (this.stackAdapter.getBaseCard() != null) {
            HnStackViewItemView secondaryCardView = this.stackAdapter.getBaseCard().getSecondaryCardView();
            return secondaryCardView != null && secondaryCardView.isWeatherCard();
        }
        return true;
    }

    public static boolean isPendingHide(HnStackViewCapsule hnStackViewCapsule) {
        return hnStackViewCapsule.pendingHideFlag;
    }

    public static boolean startFirstUpdate(HnStackViewCapsule hnStackViewCapsule) {
        return hnStackViewCapsule.handleFirstUpdate();
    }

    /**
     * Counts stack items whose master view exists and is not a weather card. Secondary views are
     * ignored, so the result can differ from collectCapsuleList's size.
     */
    private int getCurCapsuleSize() {
        List<StackItem> stackViews = this.stackAdapter.getStackViews();
        int i = 0;
        if (stackViews == null || stackViews.size() == 0) {
            return 0;
        }
        for (StackItem stackItem : stackViews) {
            HnStackViewItemView masterCardView = stackItem.getMasterCardView();
            if (masterCardView != null && !masterCardView.isWeatherCard()) {
                i++;
            }
        }
        return i;
    }

    public static List getPendingStackItems(HnStackViewCapsule hnStackViewCapsule) {
        return hnStackViewCapsule.pendingStackItems;
    }

    public static boolean isSwitchOrderForReturn(HnStackViewCapsule hnStackViewCapsule) {
        return hnStackViewCapsule.switchOrderForReturn;
    }

    /**
     * A layout direction of 1 is LAYOUT_DIRECTION_RTL.
     */
    public static boolean isRtl(Resources resources) {
        return resources.getConfiguration().getLayoutDirection() == 1;
    }

    /**
     * Runs once per enable cycle. With capsule items it binds directly and marks the capsule
     * visible, and for auto-folded stacks it also calls showCapsule4Cache; with none it shows only
     * the background. It clears the indicator in both cases and returns true only when it handled
     * the first update.
     */
    private boolean handleFirstUpdate() {
        if (!isStateReady()) {
            return false;
        }
        if (this.firstUpdate) {
            if (getCurCapsuleSize() > 0) {
                updateCapsuleDataDirectly(this.stackAdapter.getStackViews());
                // showOnlyWithBackground leaves this view invisible, so it is made visible right
                // after to show the bound capsules.
                showOnlyWithBackground(true, false);
                HnLogger.info(logTag, "show for updateStackViewDataFirstTime [" + this.mVisible + "->true] ");
                setVisibility(VISIBLE);
                this.mVisible = true;
                if (this.mStackView.getStackInfo() != null && this.mStackView.getStackInfo().isAutoFold()) {
                    this.mAnimation.showCapsule4Cache();
                }
            } else {
                showOnlyWithBackground(true, false);
            }
            this.mStackView.clearIndicator(true);
            this.firstUpdate = false;
            return true;
        }
        return false;
    }

    /**
     * Returns the index of the first element with the same id via isSameCapsuleItem; a null list
     * or no match gives -1, and null elements never match.
     */
    public int indexOfCapsuleItem(HnStackViewItemView hnStackViewItemView, List<HnStackViewItemView> list) {
        if (list == null) {
            return -1;
        }
        for (HnStackViewItemView hnStackViewItemView2 : list) {
            if (isSameCapsuleItem(hnStackViewItemView, hnStackViewItemView2)) {
                return list.indexOf(hnStackViewItemView2);
            }
        }
        return -1;
    }

    /**
     * Draws a 200 x 200 bitmap filled with an opaque random colour and a white sequence number in
     * the centre. The colour and label are chosen the first time an item's hashCode is seen and
     * reused after that, but a new bitmap is drawn on every call.
     */
    public Drawable createPlaceholderIcon(HnStackViewItemView hnStackViewItemView) {
        int hashCode = hnStackViewItemView.hashCode();
        if (!this.placeholderColors.containsKey(Integer.valueOf(hashCode))) {
            this.placeholderCount++;
            this.placeholderLabels.put(Integer.valueOf(hashCode), Integer.toString(this.placeholderCount));
            Random secureRandom = new SecureRandom();
            this.placeholderColors.put(Integer.valueOf(hashCode), Color.argb(255, secureRandom.nextInt(256), secureRandom.nextInt(256), secureRandom.nextInt(256)));
        }

        Bitmap createBitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(createBitmap);

        Paint paint = new Paint();

        Rect rect = new Rect();
        Random secureRandom2 = new SecureRandom();
        Color.argb(255, secureRandom2.nextInt(256), secureRandom2.nextInt(256), secureRandom2.nextInt(256));
        canvas.drawColor(this.placeholderColors.get(Integer.valueOf(hashCode)).intValue());
        canvas.getClipBounds(rect);
        paint.setColor(-1);
        paint.setTextSize(100.0f);
        int height = rect.height();
        int width = rect.width();
        paint.setTextAlign(Paint.Align.LEFT);
        paint.getTextBounds(this.placeholderLabels.get(Integer.valueOf(hashCode)), 0, this.placeholderLabels.get(Integer.valueOf(hashCode)).length(), rect);
        // Horizontal centring: half the canvas width minus half the text width, corrected by the
        // text bounds' left offset. For a canvas of 200, text width 56 and left 4, x = 100 - 28 -
        // 4 = 68.
        float width2 = ((width / 2.0f) - (rect.width() / 2.0f)) - rect.left;
        float height2 = rect.height();
        // The baseline sits at half the height plus half the text height, minus the bounds'
        // bottom, which puts the text's vertical centre at the canvas centre.
        canvas.drawText(this.placeholderLabels.get(Integer.valueOf(hashCode)), width2, ((height / 2.0f) + (height2 / 2.0f)) - rect.bottom, paint);
        return new BitmapDrawable(getResources(), createBitmap);
    }

    /**
     * In each master view, child 0 is the icon and child 1 the text; bindMasterCapsule,
     * updateTextColor and isMasterCapsuleChanged depend on those positions.
     */
    public void findCapsuleViews() {
        this.mMasterCapsuleContainer = findViewById(R.id.capsule_container);
        this.mMasterCapsuleList.add(findViewById(R.id.capsule_master));
        this.mMasterCapsuleList.add(findViewById(R.id.capsule_master_back));
        ((HnStackViewCapsuleImageView) this.mMasterCapsuleList.get(0).getChildAt(0)).setMasterFlag(true);
        ((HnStackViewCapsuleImageView) this.mMasterCapsuleList.get(1).getChildAt(0)).setMasterFlag(true);
        this.mSubCapsule = findViewById(R.id.capsule_sub);
    }

    /**
     * Shrinks, dims and restores the slot over 400 ms. executeChangingAnimation pulses index 2,
     * which held the more icon with its 1 dp start padding, so the padding is cleared.
     */
    public void pulseSubCapsule(int index) {
        ObjectAnimator ofPropertyValuesHolder = ObjectAnimator.ofPropertyValuesHolder(this.mSubCapsuleList.get(index), this.scaleXPulse, this.scaleYPulse, this.alphaPulse);
        ofPropertyValuesHolder.setDuration(400L);
        ofPropertyValuesHolder.addUpdateListener(new IndexedUpdateListener(this, 8));
        ofPropertyValuesHolder.start();
        this.mSubCapsuleList.get(index).setPadding(0, 0, 0, 0);
    }

    /**
     * Fades and scales the slot in, with WaitingInterpolator keeping it hidden for the first half.
     * The slot shows old item index + 1, unless overflow continues and this is the last changed
     * slot (3 + changeCount - 1), which gets the more icon. For example, with one removal and six
     * current items, index 3 gets the more icon.
     */
    public void appearSubCapsule(int index, int changeCount) {
        this.mSubCapsuleList.get(index).setAlpha(0.0f);
        ObjectAnimator ofPropertyValuesHolder = ObjectAnimator.ofPropertyValuesHolder(this.mSubCapsuleList.get(index), this.scaleXAppear, this.scaleYAppear, this.alphaAppear);
        ofPropertyValuesHolder.setInterpolator(new WaitingInterpolator());
        ofPropertyValuesHolder.setDuration(400L);
        if (this.mCurCapsuleItemList.size() <= getMaxSubCapsuleNum() + 1 || index != (getMaxSubCapsuleNum() + changeCount) - 1) {
            setSubCapsuleView(this.mSubCapsuleList.get(index), this.mPreCapsuleItemList.get(index + 1));
        } else {
            bindCapsuleView(this.mSubCapsuleList.get(index), null, true);
            this.mSubCapsuleList.get(index).setPadding(getPixelsFromDp(1.0f), 0, 0, 0);
            this.mSubCapsuleList.get(index).setVisibility(VISIBLE);
        }
        ofPropertyValuesHolder.start();
    }

    /**
     * Three modes. z shows the more icon on its own background with 1 dp start padding. A null
     * item gives an empty slot with the default background and leaves the old image in place.
     * Otherwise the item's icon and background are used.
     */
    @SuppressLint({"UseCompatLoadingForDrawables"})
    public void bindCapsuleView(HnStackViewCapsuleImageView hnStackViewCapsuleImageView, HnStackViewItemView hnStackViewItemView, boolean z) {
        if (hnStackViewCapsuleImageView == null) {
            return;
        }
        if (z) {
            hnStackViewCapsuleImageView.setImageDrawable(this.moreDrawable);
            hnStackViewCapsuleImageView.setBackground(getResources().getDrawable(R.drawable.more_icon_background));
            hnStackViewCapsuleImageView.setPadding(getPixelsFromDp(1.0f), 0, 0, 0);
        } else if (hnStackViewItemView == null) {
            hnStackViewCapsuleImageView.setBackground(getResources().getDrawable(R.drawable.capsule_icon_background));
            hnStackViewCapsuleImageView.setPadding(0, 0, 0, 0);
        } else {
            hnStackViewCapsuleImageView.setImageDrawable(getCapsuleIcon(hnStackViewItemView));
            hnStackViewCapsuleImageView.setBackground(getCapsuleIconBackgroundDrawable(hnStackViewItemView));
            hnStackViewCapsuleImageView.setPadding(0, 0, 0, 0);
        }
    }

    /**
     * Sets up a shrink-and-fade animator as the row's DISAPPEARING animation; it plays when a slot
     * is next removed or hidden. z picks the end listener, and an optional extra listener is added
     * as well. The interpolator receives disappearingCapsules, so those slots drop behind the
     * others partway through.
     */
    public void disappearSubCapsules(boolean z, Animator.AnimatorListener animatorListener) {
        Animator ofPropertyValuesHolder = ObjectAnimator.ofPropertyValuesHolder(this.mSubCapsule, this.scaleXDisappear, this.scaleYDisappear, this.alphaDisappear);
        ofPropertyValuesHolder.setInterpolator(this.mDisappearInterpolator);
        this.mDisappearInterpolator.setParameter(this.disappearingCapsules);
        this.mSubCapsuleTransition.setAnimator(3, ofPropertyValuesHolder);
        this.mSubCapsuleTransition.setDuration(3, 300L);
        ofPropertyValuesHolder.addListener(z ? this.scaleDisappearEndListener : this.subDisappearListener);
        if (animatorListener != null) {
            ofPropertyValuesHolder.addListener(animatorListener);
        }
    }

    /**
     * Two items match only when both are non-null and their ids are equal.
     */
    public boolean isSameCapsuleItem(HnStackViewItemView hnStackViewItemView, HnStackViewItemView hnStackViewItemView2) {
        if (hnStackViewItemView == null || hnStackViewItemView2 == null) {
            return false;
        }
        return Objects.equals(hnStackViewItemView.getHnStackViewItemViewId(), hnStackViewItemView2.getHnStackViewItemViewId());
    }

    /**
     * True when the new list is longer, holds an item missing from the old list, or keeps old
     * items in a different relative order; removals alone give false. For example, old [A, B, C]
     * and new [A, C] give indexes 0 and 2, so false, while new [C, A] gives 2 then 0, so true.
     */
    public boolean hasAddOrOrderChange(List<HnStackViewItemView> list, List<HnStackViewItemView> list2) {
        if (list2.size() > list.size()) {
            return true;
        }
        int i = -1;
        for (HnStackViewItemView hnStackViewItemView : list2) {
            int indexOfCapsuleItem = indexOfCapsuleItem(hnStackViewItemView, list);
            if (indexOfCapsuleItem < 0) {
                HnLogger.info("hasAddOrOrderChange add new");
                return true;
            }
            // Indexes must never decrease; a drop means two surviving items swapped places.
            if (indexOfCapsuleItem < i) {
                HnLogger.info("hasAddOrOrderChange order change");
                return true;
            }
            i = indexOfCapsuleItem;
        }
        return false;
    }

    /**
     * Creates an invisible, empty slot with the overlap margin, clipped to its outline, and
     * appends it to both the list and the row.
     */
    public void addSubCapsule() {
        this.mNewSubCapsule = new HnStackViewCapsuleImageView(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(getPixelsFromDp(getSubCapsuleWidth()), getPixelsFromDp(getSubCapsuleHeight()));
        this.mNewSubCapsule.setLayoutParams(layoutParams);
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) this.mNewSubCapsule.getLayoutParams();
        marginLayoutParams.setMarginStart(this.mMargin);
        this.mNewSubCapsule.setLayoutParams(marginLayoutParams);
        this.mNewSubCapsule.setClipToOutline(true);
        bindCapsuleView(this.mNewSubCapsule, null, false);
        this.mNewSubCapsule.setVisibility(View.INVISIBLE);
        this.mSubCapsuleList.add(this.mNewSubCapsule);
        // Earlier sub capsules are drawn above later ones
        for (int i = 0; i < this.mSubCapsuleList.size(); i++) {
            // For example, four slots get translationZ values 4, 3, 2 and 1.
            this.mSubCapsuleList.get(i).setTranslationZ(this.mSubCapsuleList.size() - i);
        }
        this.mSubCapsule.addView(this.mNewSubCapsule);
    }

    /**
     * Returns the item's own capsule image if it has one; otherwise a generated placeholder when
     * the package name contains a fixed substring, or else the default drawable. The fallbacks are
     * new drawables on each call, so the identity checks in isShrinkingFromFront can match only
     * images the item supplies.
     */
    @SuppressLint({"UseCompatLoadingForDrawables"})
    public Drawable getCapsuleIcon(HnStackViewItemView hnStackViewItemView) {
        if (hnStackViewItemView.getCapsuleImage() != null) {
            return hnStackViewItemView.getCapsuleImage();
        }
        // The placeholder branch makes one colour and number per item, so items without images
        // stay apart.
        if (getContext().getPackageName().contains("hwuikitwidget")) {
            return createPlaceholderIcon(hnStackViewItemView);
        }
        return getResources().getDrawable(R.drawable.capsule_default_light);
    }

    /**
     * Binds the first current item onto the master view at index. The icon goes to child 0; the
     * text goes to child 1, set directly for String info or through the reflective setTextByView
     * for TextView info. Nothing happens when there are no master views or no items.
     */
    public void bindMasterCapsule(int index) {
        if (this.mMasterCapsuleList.size() == 0 || this.mCurCapsuleItemList.size() == 0) {
            return;
        }
        bindCapsuleView((HnStackViewCapsuleImageView) this.mMasterCapsuleList.get(index).getChildAt(0), this.mCurCapsuleItemList.get(0), false);
        Object capsuleInfo = getCapsuleInfo(this.mCurCapsuleItemList.get(0));
        if (capsuleInfo instanceof String) {
            ((HwTextView) this.mMasterCapsuleList.get(index).getChildAt(1)).setText((String) capsuleInfo);
        } else if (capsuleInfo instanceof TextView) {
            HwReflectUtil.callMethod(this.mMasterCapsuleList.get(index).getChildAt(1), setTextByViewMethod, new Class[]{TextView.class}, new Object[]{capsuleInfo}, TextView.class);
        } else {
            HnLogger.error(logTag, "capsule infoString type is error!");
        }
        // The content description joins the card title and the capsule annotation with no
        // separator.
        this.mMasterCapsuleContainer.setContentDescription(this.mCurCapsuleItemList.get(0).getCardTitle() + this.mCurCapsuleItemList.get(0).getCapsuleAnnotation());
    }

    /**
     * Falls back to the default icon background when the item supplies none.
     */
    public Drawable getCapsuleIconBackgroundDrawable(HnStackViewItemView hnStackViewItemView) {
        return hnStackViewItemView.getCapsuleIconBackground() != null
                ? hnStackViewItemView.getCapsuleIconBackground() : getResources().getDrawable(R.drawable.capsule_icon_background);
    }

    /**
     * More than four current items (the master plus three slots) means the more icon is needed.
     */
    public boolean hasMoreSubCapsules() {
        return this.mCurCapsuleItemList.size() > getMaxSubCapsuleNum() + 1;
    }

    public void cancelCapsuleTransition() {
        setLayoutTransition(null);
    }

    /**
     * Flattens stack items into capsule items in order and skips weather cards. An item with a
     * secondary view gives its master and then its secondary, each unless it is a weather card. A
     * health-card master is handled like a single card, so only the master is taken. For example,
     * [X with secondary Y, W weather] gives [X, Y].
     */
    public List<HnStackViewItemView> collectCapsuleList(List<StackItem> list) {
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < list.size(); i++) {
            HnStackViewItemView secondaryCardView;
            // The continue statements skip the add at the end of the loop for weather cards.
            if (list.get(i).hasSecondaryCardView() && !list.get(i).getMasterCardView().isHealthCard()) {
                if (!list.get(i).getMasterCardView().isWeatherCard()) {
                    arrayList.add(list.get(i).getMasterCardView());
                }
                if (list.get(i).getSecondaryCardView().isWeatherCard()) {
                    continue;
                } else {
                    secondaryCardView = list.get(i).getSecondaryCardView();
                }
            } else {
                if (list.get(i).getMasterCardView().isWeatherCard()) {
                    continue;
                } else {
                    secondaryCardView = list.get(i).getMasterCardView();
                }
            }
            arrayList.add(secondaryCardView);
        }
        return arrayList;
    }

    /**
     * Walks the old items shown in slots (from index 1 up to the limit) and looks for each among
     * the current items from index 1, matching by capsule info. Missing ones are recorded in
     * disappearingCapsules and disappearingIndexes. It returns the first surviving old index, or
     * 0. For example, old [M, A, B, C] and current [M, B, C] record A at index 1 and return 2.
     */
    public int collectDisappearCapsule(boolean z) {
        // The limit is 3 when the old list overflowed, so slot 2 with the more icon is not
        // compared; otherwise it is 4.
        int maxSubCapsuleNum = z ? getMaxSubCapsuleNum() : getMaxSubCapsuleNum() + 1;
        int i = 0;
        for (int i2 = 1; i2 < Integer.min(maxSubCapsuleNum, this.mPreCapsuleItemList.size()); i2++) {
            int i3 = 1;
            boolean found;
            while (true) {
                if (i3 >= this.mCurCapsuleItemList.size()) {
                    found = false;
                    break;
                } else if (Objects.equals(getCapsuleInfo(this.mPreCapsuleItemList.get(i2)), getCapsuleInfo(this.mCurCapsuleItemList.get(i3)))) {
                    if (i == 0) {
                        i = i2;
                    }
                    found = true;
                    break;
                } else {
                    i3++;
                }
            }
            if (!found) {
                // Slot i2 - 1 shows item i2, because item 0 belongs to the master.
                this.disappearingCapsules.add(this.mSubCapsuleList.get(i2 - 1));
                this.disappearingIndexes.add(Integer.valueOf(i2));
            }
        }
        return i;
    }

    /**
     * Returns the item's info content, which callers handle as a String or a TextView. A null item
     * or an empty String gives the default text. Null content, when the package name contains a
     * fixed substring, gives the item id. collectDisappearCapsule and isRequireAddSubCapsule treat
     * items with equal info as the same item.
     */
    public Object getCapsuleInfo(HnStackViewItemView hnStackViewItemView) {
        if (hnStackViewItemView == null) {
            HnLogger.error(logTag, "getInfoString failed: HnStackViewItemView is null!");
            return defaultInfoContent;
        }
        Object capsuleInfoContent = hnStackViewItemView.getCapsuleInfoContent();
        // Null content outside that package case is returned as null, and bindMasterCapsule then
        // logs a type error.
        if (getContext() != null && getContext().getPackageName() != null && capsuleInfoContent == null && getContext().getPackageName().contains("hwuikitwidget")) {
            return hnStackViewItemView.getHnStackViewItemViewId();
        }
        return ((capsuleInfoContent instanceof String) && ((String) capsuleInfoContent).isEmpty()) ? defaultInfoContent : capsuleInfoContent;
    }

    /**
     * Tears down in order: stop animators, hide instantly, detach the adapter observer, unregister
     * the delete listener, then remove views and the shared container. Afterwards mCapsuleBg is
     * null, so syncLayoutParams and setCapsuleBgVisibility do nothing.
     */
    public void disable() {
        HnLogger.info(logTag, "Disable");
        stopCapsuleAnimator();
        showWithAll(false, false);
        // Passing null only unregisters the observer; the stackAdapter field keeps its old value.
        setAdapter(null);
        this.mStackView.unregisterDelTopListener(this.delTopListener);
        removeAllViews();
        this.mCapsuleBg.removeAllViews();
        this.mCapsuleBg = null;
        View view = capsuleContainer;
        if (view != null && (view.getParent() instanceof ViewGroup)) {
            ((ViewGroup) capsuleContainer.getParent()).removeView(capsuleContainer);
            capsuleContainer = null;
        }
    }

    /**
     * z both resets firstUpdate and decides whether to show this view and refresh the data now.
     */
    public void enable(boolean z) {
        HnLogger.info(logTag, "Enable");
        this.firstUpdate = z;
        if (z) {
            setVisibility(VISIBLE);
            updateStackViewData();
        }
    }

    /**
     * For each vanished slot, sets up either the scale or the slide disappear animator and then
     * removes the slot, so the row's LayoutTransition plays that animator on it. Each removal also
     * refills the cache.
     */
    public void executeCapsuleDisappearAnimation(int index, boolean z, boolean z2) {
        for (int i2 = 0; i2 < this.disappearingCapsules.size(); i2++) {
            if (isScaleDisappear(i2, index, z)) {
                setAnimatorScaleDisappear(z2);
            } else if (isTranslateDisappear(i2, index, z)) {
                setAnimatorTranslationDisappear(z2);
            }
            removeSubCapsule(this.disappearingCapsules.get(i2));
        }
    }

    /**
     * Handles leaving overflow: slot 2, which held the more icon, pulses, and later slots appear,
     * limited by the old list length and by how many still have items. For example, old 5 items,
     * one removal and current 4 make i run over 2 and 3; slot 2 pulses and slot 3 appears with old
     * item 4.
     */
    public void executeChangingAnimation(int index) {
        for (int i2 = getMaxSubCapsuleNum() - 1; i2 < getMaxSubCapsuleNum() + index && i2 + 1 < this.mPreCapsuleItemList.size(); i2++) {
            if (i2 == getMaxSubCapsuleNum() - 1) {
                pulseSubCapsule(i2);
            } else if (this.mCurCapsuleItemList.size() >= getMaxSubCapsuleNum() + 1 || i2 - getMaxSubCapsuleNum() + 1 <= (getMaxSubCapsuleNum() + 1) - this.mCurCapsuleItemList.size()) {
                appearSubCapsule(i2, index);
            }
        }
    }

    /**
     * Sets up the scale-and-dim animator with firstDisappearListener, then hides slot 0.
     */
    public void executeFirstCapsuleScaleDisappear() {
        setAnimatorFirstScaleDisappear();
        // Making a slot INVISIBLE triggers the row's DISAPPEARING animator just as a removal does,
        // but the slot keeps its place in the row.
        this.mSubCapsuleList.get(0).setVisibility(View.INVISIBLE);
    }

    /**
     * Slides the view 20 dp toward the end side (negative in RTL) over 50 ms, leaves it fully
     * transparent, and firstTranslateListener receives the animator events.
     */
    public void executeFirstCapsuleTranslate(HnStackViewCapsuleImageView hnStackViewCapsuleImageView) {
        ObjectAnimator ofPropertyValuesHolder = ObjectAnimator.ofPropertyValuesHolder(hnStackViewCapsuleImageView, isRtl(getResources()) ? PropertyValuesHolder.ofFloat("translationX", 0.0f, -getPixelsFromDp(20.0f)) : PropertyValuesHolder.ofFloat("translationX", 0.0f, getPixelsFromDp(20.0f)));
        ofPropertyValuesHolder.setDuration(50L);
        ofPropertyValuesHolder.addListener(this.firstTranslateListener);
        ofPropertyValuesHolder.start();
        hnStackViewCapsuleImageView.setPadding(0, 0, 0, 0);
        hnStackViewCapsuleImageView.setAlpha(0.0f);
    }

    /**
     * Sets up the slide animator with firstDisappearListener, then hides the slot at index.
     */
    public void executeFirstCapsuleTranslateDisappear(int index) {
        setAnimatorFirstTranslateDisappear();
        this.mSubCapsuleList.get(index).setVisibility(View.INVISIBLE);
    }

    /**
     * Overflow dropped below four items, so the more slot (index 2) is removed with the scale
     * disappear animation and the cache is refilled.
     */
    public void executeMoreDisappearAnimation() {
        setAnimatorScaleDisappear(false);
        removeSubCapsule(this.mSubCapsuleList.get(getMaxSubCapsuleNum() - 1));
        fillSubCapsuleCache();
    }

    /**
     * Exactly four items remain and none of the shown slots vanished: moreDisappearListener is
     * attached to a shrink-and-dim animator, and hiding the more slot starts it.
     */
    public void executeMoreTransformAnimation() {
        fadeOutMoreSubCapsule();
        this.mSubCapsuleList.get(getMaxSubCapsuleNum() - 1).setVisibility(View.INVISIBLE);
    }

    /**
     * Slides slot 1 by 20 dp toward the start side (positive in RTL) over 400 ms, the opposite
     * direction to executeFirstCapsuleTranslate.
     */
    public void executeSecCapsuleTranslate() {
        PropertyValuesHolder ofPropertyValuesHolder = isRtl(getResources()) ? PropertyValuesHolder.ofFloat("translationX", 0.0f, getPixelsFromDp(20.0f)) : PropertyValuesHolder.ofFloat("translationX", 0.0f, -getPixelsFromDp(20.0f));
        ObjectAnimator ofPropertyValuesHolder2 = ObjectAnimator.ofPropertyValuesHolder(this.mSubCapsuleList.get(1), ofPropertyValuesHolder);
        ofPropertyValuesHolder2.setDuration(400L);
        ofPropertyValuesHolder2.start();
        this.mSubCapsuleList.get(1).setPadding(0, 0, 0, 0);
    }

    /**
     * Vanished slots are hidden rather than removed, so the row keeps its size while the single
     * disappear animator plays.
     */
    public void executeWithoutMoveTransformAnimation(int index, boolean z) {
        setAnimatorWithoutMoveDisappear(index, z);
        for (int i2 = 0; i2 < this.disappearingCapsules.size(); i2++) {
            // The stored indexes are 1-based item positions, so subtracting 1 gives the slot.
            this.mSubCapsuleList.get(this.disappearingIndexes.get(i2).intValue() - 1).setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Tops the list up to six slots or trims the extra ones. The static guard turns nested calls
     * into no-ops, and because it is static it is shared by all capsule instances.
     */
    public void fillSubCapsuleCache() {
        if (fillingSubCapsuleCache) {
            fillingSubCapsuleCache = false;
            while (this.mSubCapsuleList.size() < getSubCapsuleCacheNum()) {
                addSubCapsule();
            }
            if (this.mSubCapsuleList.size() > getSubCapsuleCacheNum()) {
                // Trims from the end, so the leading slots that are on screen are kept; it uses
                // removeSubCapsuleView so it does not loop back into this method.
                for (int size = this.mSubCapsuleList.size() - 1; size >= getSubCapsuleCacheNum(); size--) {
                    removeSubCapsuleView(this.mSubCapsuleList.get(size));
                }
            }
            fillingSubCapsuleCache = true;
        }
    }

    /**
     * Compares the first items by identity; an empty list on either side logs and returns false.
     */
    public boolean isFirstCardSame() {
        if (this.mCurCapsuleItemList.size() > 0 && this.mPreCapsuleItemList.size() > 0) {
            return this.mPreCapsuleItemList.get(0) == this.mCurCapsuleItemList.get(0);
        }
        HnLogger.error(logTag, "the card list is null !");
        return false;
    }

    /**
     * 255 when there is no blur helper or the live blur is off, and 0 when it is on.
     */
    public int getActualBlurAlpha() {
        return this.mBlurSwitch == null ? 255 : this.mBlurSwitch.getActualBlur() ? 0 : 255;
    }

    public StackItem getBackgroundCard() {
        return this.backgroundCardItem;
    }

    public HnStackItemContainerView getCapsuleBg() {
        return this.mCapsuleBg;
    }

    public List<HnStackViewItemView> getCurCapsuleList() {
        return this.mCurCapsuleItemList;
    }

    /**
     * Measures the active master view with unconstrained specs (mode 0 is UNSPECIFIED). When none
     * is active, or it measures 0 wide, the container is returned instead.
     */
    public View getCurMasterCapsule() {
        int mRight = View.MeasureSpec.makeMeasureSpec(0, 0);
        int mBottom = View.MeasureSpec.makeMeasureSpec(0, 0);
        if (mActiveMasterIndex <= -1) {
            HnLogger.info(logTag, "mActiveMasterIndex <= -1");
            return mMasterCapsuleContainer;
        }
        mMasterCapsuleList.get(mActiveMasterIndex).measure(mRight, mBottom);
        if (mMasterCapsuleList.get(mActiveMasterIndex).getMeasuredWidth() == 0) {
            HnLogger.info(logTag, "mMasterCapsuleList width is 0 !");
            return mMasterCapsuleContainer;
        }
        return mMasterCapsuleList.get(mActiveMasterIndex);
    }

    public int getDynamicAlpha() {
        return 0;
    }

    public int getLayoutHeight() {
        return 30;
    }

    public View getMasterCapsule() {
        return mMasterCapsuleContainer;
    }

    public int getMaxSubCapsuleNum() {
        return MAX_SUBCAPSULE_NUM;
    }

    /**
     * Measures and returns the view that the next updateMasterCapsule swap will show.
     */
    public ViewGroup getNextMasterCapsule() {
        int mRight = View.MeasureSpec.makeMeasureSpec(0, 0);
        int mBottom = View.MeasureSpec.makeMeasureSpec(0, 0);
        mMasterCapsuleList.get((mActiveMasterIndex + 1) % 2).measure(mRight, mBottom);
        return mMasterCapsuleList.get((mActiveMasterIndex + 1) % 2);
    }

    /**
     * Rounds half away from zero: 14 dp at density 2.75 is 38.5 px, which becomes 39, and -6 dp
     * gives -16.5, which becomes -17.
     */
    public int getPixelsFromDp(float f) {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        float f2 = f * displayMetrics.density;
        if (Float.compare(f, 0.0f) >= 0) {
            return (int) (f2 + 0.5d);
        }
        return (int) (f2 - 0.5d);
    }

    public View getSub() {
        return this.mSubCapsuleList.get(0);
    }

    public View getSubCapsule() {
        return this.mSubCapsule;
    }

    public int getSubCapsuleCacheNum() {
        return SUBCAPSULE_CACHE_NUM;
    }

    public int getSubCapsuleHeight() {
        return subCapsuleHeight;
    }

    public int getSubCapsuleMarginLeft() {
        return 4;
    }

    public int getSubCapsuleWidth() {
        return subCapsuleWidth;
    }

    public List<HnStackViewItemView> getmCurCapsuleItemList() {
        return this.mCurCapsuleItemList;
    }

    /**
     * Looks at the previous list: more than four items means the old row showed the more icon.
     */
    public boolean hasMoreThanMaxCapsules() {
        return this.mPreCapsuleItemList.size() > getMaxSubCapsuleNum() + 1;
    }

    /**
     * Decides whether the shrink removed items from the front by checking whether the new first
     * item matches old item 1 (one removed) or old item 2 (two or more removed), by icon identity
     * or equal info. Old lists of two or fewer items, or a single new item, give false. For
     * example, old [A, B, C] and new [B, C] compare B with B, so true.
     */
    public boolean isShrinkingFromFront() {
        if (this.mCurCapsuleItemList.size() >= this.mPreCapsuleItemList.size()) {
            return false;
        }
        if (this.mPreCapsuleItemList.size() <= 2 || this.mCurCapsuleItemList.size() == 1) {
            return false;
        }
        if (this.mPreCapsuleItemList.size() - this.mCurCapsuleItemList.size() == 1) {
            // A difference of 1 compares against old index 1; larger differences always compare
            // against index 2.
            return getCapsuleIcon(this.mPreCapsuleItemList.get(1)) == getCapsuleIcon(this.mCurCapsuleItemList.get(0)) || Objects.equals(getCapsuleInfo(this.mCurCapsuleItemList.get(0)), getCapsuleInfo(this.mPreCapsuleItemList.get(1)));
        } else if (getCapsuleIcon(this.mPreCapsuleItemList.get(2)) == getCapsuleIcon(this.mCurCapsuleItemList.get(0))) {
            return true;
        } else {
            return Objects.equals(getCapsuleInfo(this.mCurCapsuleItemList.get(0)), getCapsuleInfo(this.mPreCapsuleItemList.get(2)));
        }
    }

    /**
     * The four master-level animators start without a target. Listener kind 0 goes on both hide
     * animators and kind 1 on both show animators; the delayed show waits 100 ms before its 300 ms
     * run.
     */
    public void initAnimator() {
        this.scaleXSmall = PropertyValuesHolder.ofFloat("scaleX", 1.0f, 0.8f);
        this.scaleYSmall = PropertyValuesHolder.ofFloat("scaleY", 1.0f, 0.8f);
        this.scaleXPulse = PropertyValuesHolder.ofFloat("scaleX", 1.0f, 0.6f, 1.0f);
        this.scaleYPulse = PropertyValuesHolder.ofFloat("scaleY", 1.0f, 0.6f, 1.0f);
        this.scaleXDisappear = PropertyValuesHolder.ofFloat("scaleX", 1.0f, 0.6f);
        this.scaleYDisappear = PropertyValuesHolder.ofFloat("scaleY", 1.0f, 0.6f);
        this.scaleXAppear = PropertyValuesHolder.ofFloat("scaleX", 0.6f, 1.0f);
        this.scaleYAppear = PropertyValuesHolder.ofFloat("scaleY", 0.6f, 1.0f);
        this.alphaDisappear = PropertyValuesHolder.ofFloat("alpha", 1.0f, 0.0f);
        this.alphaAppear = PropertyValuesHolder.ofFloat("alpha", 0.0f, 1.0f);
        this.alphaDimDisappear = PropertyValuesHolder.ofFloat("alpha", 1.0f, 0.2f);
        this.alphaDimAppear = PropertyValuesHolder.ofFloat("alpha", 0.2f, 1.0f);
        this.alphaPulse = PropertyValuesHolder.ofFloat("alpha", 1.0f, 0.2f, 1.0f);
        this.mDisappearInterpolator = new DisappearInterpolator();
        CapsuleAnimatorListener masterListener = new CapsuleAnimatorListener(this, 0);
        CapsuleAnimatorListener subListener = new CapsuleAnimatorListener(this, 1);
        // updateMasterCapsule sets the target with setTarget before starting it.
        this.masterHideAnimator = ObjectAnimator.ofPropertyValuesHolder((Object) null, this.alphaDisappear, this.scaleXSmall, this.scaleYSmall);
        this.masterHideAnimator.setDuration(300L);
        this.masterHideAnimator.setInterpolator(new CapsuleCurveInterpolator());
        this.masterHideAnimator.addListener(masterListener);
        this.masterShowAnimator = ObjectAnimator.ofPropertyValuesHolder((Object) null, this.alphaAppear, this.scaleXAppear, this.scaleYAppear);
        this.masterShowAnimator.setDuration(300L);
        this.masterShowAnimator.addListener(subListener);
        this.delayedShowAnimator = ObjectAnimator.ofPropertyValuesHolder((Object) null, this.alphaAppear, this.scaleXAppear, this.scaleYAppear);
        this.delayedShowAnimator.setDuration(300L);
        // Matches APPEAR_DELAY_TIME; no delay is set on the plain show animator.
        this.delayedShowAnimator.setStartDelay(100L);
        this.delayedShowAnimator.addListener(subListener);
        this.delayedHideAnimator = ObjectAnimator.ofPropertyValuesHolder((Object) null, this.alphaDisappear, this.scaleXSmall, this.scaleYSmall);
        this.delayedHideAnimator.setDuration(300L);
        this.delayedHideAnimator.addListener(masterListener);
    }

    /**
     * The master container transition lasts 300 ms and the row's LayoutTransition 400 ms by
     * default; the helpers later set the disappear animators to 300 ms.
     */
    public void initTransition() {
        this.mMasterCapsuleTransition = new AutoTransition();
        // 0 is ORDERING_TOGETHER, so the fade and bounds parts of the AutoTransition run at the
        // same time.
        this.mMasterCapsuleTransition.setOrdering(0);
        this.mMasterCapsuleTransition.setDuration(300L);
        this.mSubCapsuleTransition = new LayoutTransition();
        this.mSubCapsuleTransition.setDuration(400L);
        this.mSubCapsule.setLayoutTransition(this.mSubCapsuleTransition);
    }

    /**
     * Overflow case where items 1 and 2 vanished and more than four items remain.
     */
    public boolean isHasMoreDoubleCapsuleDisappear() {
        return this.disappearingCapsules.size() == 2 && this.disappearingIndexes.get(0).intValue() == 1
                && this.disappearingIndexes.get(1).intValue() == 2
                && this.mCurCapsuleItemList.size() > getMaxSubCapsuleNum() + 1;
    }

    /**
     * Overflow case where only item 1 vanished and more than four items remain.
     */
    public boolean isHasMoreFirstCapsuleDisappear() {
        return this.disappearingCapsules.size() == 1 && this.disappearingIndexes.get(0).intValue() == 1
                && this.mCurCapsuleItemList.size() > getMaxSubCapsuleNum() + 1;
    }

    /**
     * Overflow case where only item 2 vanished and more than four items remain.
     */
    public boolean isHasMoreSecCapsuleDisappear() {
        return this.disappearingCapsules.size() == 1 && this.disappearingIndexes.get(0).intValue() == 2
                && this.mCurCapsuleItemList.size() > getMaxSubCapsuleNum() + 1;
    }

    /**
     * Returns false in this class, so updateStackViewData always runs startDisappearInplace in its
     * empty-list branch.
     */
    public boolean isLyraDevice() {
        return false;
    }

    /**
     * The old list overflowed and the new one has fewer than four items, so the more slot has to
     * go.
     */
    public boolean isMoreDisappear(boolean z) {
        return z && this.mCurCapsuleItemList.size() < getMaxSubCapsuleNum() + 1;
    }

    /**
     * The old list overflowed, exactly four items remain, and i (the number of vanished slots) is
     * 0.
     */
    public boolean isMoreTransforApp(boolean z, int i) {
        return z && this.mCurCapsuleItemList.size() == getMaxSubCapsuleNum() + 1 && i == 0;
    }

    public boolean isPlayingAnimator() {
        return this.mAnimation.isPlayingAnimator();
    }

    /**
     * Has a side effect: with exactly one item and a visible row, it installs a 300 ms
     * LayoutTransition on this view whose DISAPPEARING animator shrinks and fades, and then sets
     * the row GONE to start it. It returns true for zero or one item so callers skip the
     * sub-capsule work.
     */
    public boolean isRemoveSubCapsule() {
        if (this.mCurCapsuleItemList.size() != 0 && this.mCurCapsuleItemList.size() != 1) {
            return false;
        }
        if (this.mCurCapsuleItemList.size() == 1 && this.mSubCapsule.getVisibility() == View.VISIBLE) {
            this.removeTransition = new LayoutTransition();
            this.removeTransition.setDuration(300L);
            setLayoutTransition(this.removeTransition);
            Animator ofPropertyValuesHolder = ObjectAnimator.ofPropertyValuesHolder(this, this.scaleXDisappear, this.scaleYDisappear, this.alphaDisappear);
            ofPropertyValuesHolder.addListener(this.removeSubCapsuleListener);
            ofPropertyValuesHolder.setInterpolator(new DoubleAccelerateInterpolator());
            this.removeTransition.setAnimator(3, ofPropertyValuesHolder);
            this.mSubCapsule.setVisibility(GONE);
        }
        HnLogger.info(logTag, "updateSubCapsule GONE");
        return true;
    }

    /**
     * True when there is more than one item, the cache holds fewer than six slots, and some
     * current item's info matches no previous item. For example, previous [A, B], current [A, B,
     * C] and five slots give true.
     */
    public boolean isRequireAddSubCapsule() {
        boolean z;
        if (this.mCurCapsuleItemList.size() > 1 && this.mSubCapsuleList.size() < getSubCapsuleCacheNum()) {
            for (int i = 0; i < this.mCurCapsuleItemList.size(); i++) {
                int i2 = 0;
                while (true) {
                    if (i2 >= this.mPreCapsuleItemList.size()) {
                        z = true;
                        break;
                    } else if (Objects.equals(getCapsuleInfo(this.mCurCapsuleItemList.get(i)), getCapsuleInfo(this.mPreCapsuleItemList.get(i2)))) {
                        z = false;
                        break;
                    } else {
                        i2++;
                    }
                }

                if (z) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * True only when z holds and i is positive.
     */
    public boolean isRequireFillSubCapsule(boolean z, int i) {
        return i > 0 && z;
    }

    /**
     * A vanished item shrinks away when it lies after the first surviving item (minIndex above 0),
     * or whenever the shrink is not from the front; isTranslateDisappear covers the rest. For
     * example, in a front shrink with minIndex 2, index 1 slides and index 3 shrinks.
     */
    public boolean isScaleDisappear(int index, int minIndex, boolean z) {
        return (this.disappearingIndexes.get(index).intValue() > minIndex && minIndex != 0) || !z;
    }

    /**
     * Returns true once the adapter is set and the master views exist. setStackView must have run
     * before the first call.
     */
    public boolean isStateReady() {
        // Lazily initialise views, animators and listeners on first use
        if (this.mMasterCapsuleList.isEmpty()) {
            // findCapsuleViews comes first, because the cache and the transition attach to
            // mSubCapsule; initSizeAndIcon comes before the cache, because new slots take mMargin.
            findCapsuleViews();
            initSizeAndIcon();
            fillSubCapsuleCache();
            initTransition();
            initAnimator();
            setAnimatorListener();
            setHnStackViewDelTopListener();
            setAllClickListener();
            this.mBlurSwitch.init();
            this.mStackView.registerDelTopListener(this.delTopListener);
        }
        if (this.stackAdapter == null || this.mMasterCapsuleList.isEmpty()) {
            HnLogger.info(logTag, "Adapter/Capsule is null, not ready!");
            return false;
        }
        return true;
    }

    /**
     * Only a shrink from the front can slide: the item lies before the first survivor, or nothing
     * survived.
     */
    public boolean isTranslateDisappear(int index, int minIndex, boolean z) {
        return (this.disappearingIndexes.get(index).intValue() < minIndex || minIndex == 0) && z;
    }

    public boolean isVisibility() {
        return this.mVisible;
    }

    /**
     * (z || (!z && z2)) reduces to z || z2, and needs at least one vanished slot.
     */
    public boolean isWatingAnimation(boolean z, boolean z2) {
        return this.disappearingCapsules.size() != 0 && (z || (!z && z2));
    }

    /**
     * Sets up shrink-and-dim as the row's 300 ms DISAPPEARING animator, with moreDisappearListener
     * on it.
     */
    public void fadeOutMoreSubCapsule() {
        Animator ofPropertyValuesHolder = ObjectAnimator.ofPropertyValuesHolder(this.mSubCapsule, this.scaleXDisappear, this.scaleYDisappear, this.alphaDimDisappear);
        ofPropertyValuesHolder.setInterpolator(new CapsuleCurveInterpolator());
        this.mSubCapsuleTransition.setAnimator(3, ofPropertyValuesHolder);
        this.mSubCapsuleTransition.setDuration(3, 300L);
        ofPropertyValuesHolder.addListener(this.moreDisappearListener);
    }

    /**
     * Sizes the row for the visible slots. With n = min(items - 1, 3), the width is n slots of 26
     * dp, plus (n - 1) overlaps of mMargin, plus 4 dp for the 2 dp padding on each side. At
     * density 1, three slots give 78 - 12 + 4 = 70 px.
     */
    public void modifyLayoutParams() {
        int min = Integer.min(this.mCurCapsuleItemList.size() - 1, getMaxSubCapsuleNum());
        int pixelsFromDp = getPixelsFromDp(getSubCapsuleWidth()) * min;
        // The height is getLayoutHeight (30 dp), which leaves 26 dp inside the 2 dp padding,
        // matching the slot height.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(pixelsFromDp + (this.mMargin * (min - 1)) + getPixelsFromDp(4.0f), getPixelsFromDp(getLayoutHeight()));
        layoutParams.setMarginStart(getPixelsFromDp(getSubCapsuleMarginLeft()));
        this.mSubCapsule.setLayoutParams(layoutParams);
        this.mSubCapsule.setPadding(getPixelsFromDp(2.0f), getPixelsFromDp(2.0f), getPixelsFromDp(2.0f), getPixelsFromDp(2.0f));
        // The first slot's start margin goes back to 0, so only the gaps between slots overlap.
        setLeftSubCapsuleMargin();
    }

    /**
     * Binds the more slot to item 3, the first item past the master and the two slots before it.
     */
    public void onMoreCapsuleDisappearEnd(HnStackViewCapsuleImageView hnStackViewCapsuleImageView) {
        setSubCapsuleView(hnStackViewCapsuleImageView, this.mCurCapsuleItemList.get(getMaxSubCapsuleNum()));
    }

    /**
     * Only a change from state 2 to state 1 asks the adapter to notify again.
     */
    public void onStackViewAnimationChange(int i, int i2) {
        if (i == 2 && i2 == 1) {
            this.stackAdapter.safeNotifyDataSetChanged();
        }
    }

    public void removeSubCapsule(HnStackViewCapsuleImageView hnStackViewCapsuleImageView) {
        removeSubCapsuleView(hnStackViewCapsuleImageView);
        fillSubCapsuleCache();
    }

    /**
     * rollingWithoutUpdate is true only during the adapter's roll call; switchOrderForReturn then
     * makes the next updateStackViewData rotate its items.
     */
    public void rollNextStackViewWithoutCapsuleUpdating() {
        this.rollingWithoutUpdate = true;
        this.stackAdapter.rollNext();
        this.rollingWithoutUpdate = false;
        this.switchOrderForReturn = true;
    }

    /**
     * Notifies the adapter itself while the flag is still set, and clears switchOrderForReturn so
     * no rotation follows.
     */
    public void rollPreStackViewWithoutCapsuleUpdating() {
        this.rollingWithoutUpdate = true;
        this.stackAdapter.rollPre();
        this.stackAdapter.safeNotifyDataSetChanged();
        this.rollingWithoutUpdate = false;
        this.switchOrderForReturn = false;
    }

    /**
     * Moves the data observer to a new adapter, and the same adapter is a no-op. Null only
     * unregisters and keeps the old reference, so isStateReady still reports ready.
     */
    public void setAdapter(HnStackViewAdapter hnStackViewAdapter) {
        if (hnStackViewAdapter != null) {
            HnStackViewAdapter hnStackViewAdapter2 = this.stackAdapter;
            if (hnStackViewAdapter != hnStackViewAdapter2) {
                if (hnStackViewAdapter2 != null) {
                    hnStackViewAdapter2.unregisterAdapterDataObserver(this.adapterObserver);
                }
                hnStackViewAdapter.registerAdapterDataObserver(this.adapterObserver);
                this.stackAdapter = hnStackViewAdapter;
                return;
            }
            return;
        }
        // With null, the field is not cleared.
        HnStackViewAdapter hnStackViewAdapter3 = this.stackAdapter;
        if (hnStackViewAdapter3 != null) {
            hnStackViewAdapter3.unregisterAdapterDataObserver(this.adapterObserver);
        }
    }

    /**
     * Listener kind 0 forwards master container clicks and kind 1 forwards sub row clicks.
     */
    public void setAllClickListener() {
        this.mMasterCapsuleContainer.setOnClickListener(new CapsuleClickListener(this, 0));
        this.mSubCapsule.setOnClickListener(new CapsuleClickListener(this, 1));
    }

    /**
     * The shrink-and-dim DISAPPEARING animator for slot 0, ending in firstDisappearListener.
     */
    public void setAnimatorFirstScaleDisappear() {
        Animator ofPropertyValuesHolder = ObjectAnimator.ofPropertyValuesHolder(this.mSubCapsule, this.scaleXDisappear, this.scaleYDisappear, this.alphaDimDisappear);
        ofPropertyValuesHolder.setInterpolator(new CapsuleCurveInterpolator());
        this.mSubCapsuleTransition.setAnimator(3, ofPropertyValuesHolder);
        this.mSubCapsuleTransition.setDuration(3, 300L);
        ofPropertyValuesHolder.addListener(this.firstDisappearListener);
    }

    public void setAnimatorFirstTranslateDisappear() {
        // Slides the row 144 px toward the start (positive in RTL); this is a raw pixel value, not
        // converted from dp.
        Animator ofFloat = isRtl(getResources()) ? ObjectAnimator.ofFloat(this.mSubCapsule, "translationX", 0.0f, 144.0f) : ObjectAnimator.ofFloat(this.mSubCapsule, "translationX", 0.0f, -144.0f);
        ofFloat.setInterpolator(new CapsuleCurveInterpolator());
        this.mSubCapsuleTransition.setAnimator(3, ofFloat);
        this.mSubCapsuleTransition.setDuration(3, 300L);
        ofFloat.addListener(this.firstDisappearListener);
    }

    /**
     * The kind numbers passed to the listener classes select their behaviour;
     * scaleDisappearEndListener and translateDisappearListener share a class and differ only by
     * kind.
     */
    public void setAnimatorListener() {
        this.subDisappearListener = new CapsuleAnimatorListener(this, 2);
        this.translateDisappearListener = new SubCapsuleDisappearListener(this, 1);
        this.moreDisappearListener = new MoreDisappearListener(this);
        this.withoutMoveListener = new WithoutMoveDisappearListener(this);
        this.firstDisappearListener = new FirstCapsuleDisappearListener(this);
        this.firstTranslateListener = new FirstCapsuleTranslateListener(this);
        this.subAppearListener = new SubCapsuleAppearListener(this);
        this.scaleDisappearEndListener = new SubCapsuleDisappearListener(this, 0);
        this.removeSubCapsuleListener = new RemoveSubCapsuleListener(this);
    }

    public void setAnimatorScaleDisappear(boolean z) {
        disappearSubCapsules(z, null);
    }

    /**
     * Sets the APPEARING animator (type 2); subAppearListener is added only when z is set.
     */
    public void setAnimatorSubCapsuleAppear(boolean z) {
        Animator ofPropertyValuesHolder = ObjectAnimator.ofPropertyValuesHolder(this.mSubCapsule, this.scaleXAppear, this.scaleYAppear, this.alphaDimAppear);
        ofPropertyValuesHolder.setInterpolator(new CapsuleCurveInterpolator());
        if (z) {
            ofPropertyValuesHolder.addListener(this.subAppearListener);
        }
        this.mSubCapsuleTransition.setAnimator(2, ofPropertyValuesHolder);
    }

    /**
     * The disappear animator slides the row 144 px toward the start; z picks the scale-end
     * listener or the translate listener.
     */
    public void setAnimatorTranslationDisappear(boolean z) {
        Animator ofFloat = isRtl(getResources()) ? ObjectAnimator.ofFloat(this.mSubCapsule, "translationX", 0.0f, 144.0f) : ObjectAnimator.ofFloat(this.mSubCapsule, "translationX", 0.0f, -144.0f);
        ofFloat.setInterpolator(new CapsuleCurveInterpolator());
        this.mSubCapsuleTransition.setAnimator(3, ofFloat);
        this.mSubCapsuleTransition.setDuration(3, 300L);
        // Also gives CHANGE_DISAPPEARING (type 1) 300 ms, so the remaining slots shift in step
        // with the slide.
        this.mSubCapsuleTransition.setDuration(1, 300L);
        ofFloat.addListener(z ? this.scaleDisappearEndListener : this.translateDisappearListener);
    }

    /**
     * Uses shrink-and-dim when isScaleDisappear holds for the first vanished slot, otherwise a 144
     * px slide toward the start; both end in withoutMoveListener.
     */
    public void setAnimatorWithoutMoveDisappear(int index, boolean z) {
        Animator ofFloat;
        if (isScaleDisappear(0, index, z)) {
            ofFloat = ObjectAnimator.ofPropertyValuesHolder(this.mSubCapsule, this.scaleXDisappear, this.scaleYDisappear, this.alphaDimDisappear);
        } else if (isRtl(getResources())) {
            ofFloat = ObjectAnimator.ofFloat(this.mSubCapsule, "translationX", 0.0f, 144.0f);
        } else {
            ofFloat = ObjectAnimator.ofFloat(this.mSubCapsule, "translationX", 0.0f, -144.0f);
        }
        ofFloat.setInterpolator(new CapsuleCurveInterpolator());
        this.mSubCapsuleTransition.setAnimator(3, ofFloat);
        this.mSubCapsuleTransition.setDuration(3, 300L);
        ofFloat.addListener(this.withoutMoveListener);
    }

    /**
     * Stores the item and, when a background container exists, moves the item's master view into
     * it.
     */
    public void setBackgroundCard(StackItem stackItem) {
        this.backgroundCardItem = stackItem;
        if (this.mCapsuleBg == null) {
            return;
        }
        // A view can have only one parent, so the master view is detached from its current parent
        // before it is added.
        if (this.backgroundCardItem.getMasterCardView() != null && (this.backgroundCardItem.getMasterCardView().getParent() instanceof ViewGroup)) {
            ((ViewGroup) this.backgroundCardItem.getMasterCardView().getParent()).removeView(this.backgroundCardItem.getMasterCardView());
        }
        this.mCapsuleBg.removeAllViews();
        this.mCapsuleBg.addView(this.backgroundCardItem.getMasterCardView());
    }

    /**
     * Without a blur helper this does nothing; otherwise it refreshes the static background and
     * both capsule backgrounds.
     */
    public void setBlurBackground(Bitmap bitmap, float f) {
        HnStackViewCapsuleBlur hnStackViewCapsuleBlur = this.mBlurSwitch;
        if (hnStackViewCapsuleBlur != null) {
            hnStackViewCapsuleBlur.setBackground(bitmap, f);
            this.mBlurSwitch.updateStaticBackground();
            this.mBlurSwitch.modifyMasterBackgroundFromLyra();
            this.mBlurSwitch.modifySubBackground();
        }
    }

    /**
     * Background container set by createCapsule; syncLayoutParams keeps it matched to the stack
     * view.
     */
    public void setCapsuleBg(HnStackItemContainerView hnStackItemContainerView) {
        this.mCapsuleBg = hnStackItemContainerView;
    }

    /**
     * Does nothing once disable has cleared the background.
     */
    public void setCapsuleBgVisibility(int i) {
        HnStackItemContainerView hnStackItemContainerView = this.mCapsuleBg;
        if (hnStackItemContainerView != null) {
            hnStackItemContainerView.setVisibility(i);
        }
    }

    public void setDynamicBlurEnable(boolean enable) {
        this.mBlurSwitch.setDynamicBlurEnable(enable);
    }

    /**
     * Kind 1 of the touch callback; registered with the stack view in isStateReady.
     */
    public void setHnStackViewDelTopListener() {
        this.delTopListener = new StackViewTouchCallback(this, 1);
    }

    /**
     * Slot 0 needs no overlap, since nothing lies before it.
     */
    public void setLeftSubCapsuleMargin() {
        ViewGroup.LayoutParams layoutParams = this.mSubCapsuleList.get(0).getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
        marginLayoutParams.setMarginStart(0);
        this.mSubCapsuleList.get(0).setLayoutParams(marginLayoutParams);
    }

    /**
     * Links the stack view and its adapter. z hides the stack view and shows the background at
     * once; this view always starts invisible. It also creates the blur helper and the animation
     * controller that readiness and every show method use.
     */
    public void setStackView(HnMultiStackView hnMultiStackView, boolean z) {
        this.mStackView = hnMultiStackView;
        // The adapter is taken from the stack view, and the capsule registers its observer on it.
        setAdapter(hnMultiStackView.getAdapter());
        if (z) {
            setStackViewVisibility(INVISIBLE);
            setCapsuleBgVisibility(VISIBLE);
        } else {
            setStackViewVisibility(VISIBLE);
        }
        setVisibility(INVISIBLE);
        this.mBlurSwitch = new HnStackViewCapsuleBlur(getContext(), this);
        this.mAnimation = new HnStackViewCapsuleAnimation(this, this.mStackView, this.mBlurSwitch);
    }

    /**
     * Only stored; getPendingStackItems exposes it.
     */
    public void setStackViewUpdating(List<StackItem> list) {
        this.pendingStackItems = list;
    }

    /**
     * Does nothing before setStackView.
     */
    public void setStackViewVisibility(int visibility) {
        View view = this.mStackView;
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    /**
     * Binds the item and shows the slot with the overlap margin and no padding, undoing the more
     * icon's 1 dp start padding.
     */
    public void setSubCapsuleView(HnStackViewCapsuleImageView hnStackViewCapsuleImageView, HnStackViewItemView hnStackViewItemView) {
        bindCapsuleView(hnStackViewCapsuleImageView, hnStackViewItemView, false);
        hnStackViewCapsuleImageView.setVisibility(VISIBLE);
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) hnStackViewCapsuleImageView.getLayoutParams();
        marginLayoutParams.setMarginStart(this.mMargin);
        hnStackViewCapsuleImageView.setLayoutParams(marginLayoutParams);
        hnStackViewCapsuleImageView.setPadding(0, 0, 0, 0);
    }

    /**
     * Sets switchOrderForReturn directly without triggering an update, unlike
     * setReturnToSubCapsule.
     */
    public void setSwitchOrderForReturnSub(boolean swapAutoScroll) {
        this.switchOrderForReturn = swapAutoScroll;
    }

    public boolean shouldReturnToSubCapsule() {
        return this.returnToSubCapsule;
    }

    /**
     * Picks the show variant. With capsule items, a weather card first in the stack and more than
     * one item, it sets return-to-sub; a visible request then shows the sub capsules, and every
     * other request goes to the master variant. Without items only the background is shown or
     * hidden.
     */
    public void show(boolean visible, boolean z2) {
        HnLogger.debug(logTag, "show: ");
        if (this.mCurCapsuleItemList.size() > 0) {
            // Reads the stack views from the stack view rather than the adapter and assumes item 0
            // has a master view.
            if (this.mStackView.getStackViews().size() > 0
                    && ((StackItem) this.mStackView.getStackViews().get(0)).getMasterCardView().isWeatherCard()
                    && this.mCurCapsuleItemList.size() > 1) {
                setReturnToSubCapsule(true);
            }
            if (visible && shouldReturnToSubCapsule()) {
                showWithSubCapsule(true, z2);
                return;
            } else {
                showWithMasterCapsule(visible, z2);
                return;
            }
        }
        // No capsule items: only the background replaces the stack view.
        showOnlyWithBackground(visible, z2);
    }

    public void showOnlyWithBackground(boolean z, boolean z2) {
        showOnlyWithBackground(z, z2, 0);
    }

    /**
     * Clears the pause and replays one fresh read of the adapter, covering every update dropped
     * while paused.
     */
    public void startUpdateStackViewData() {
        this.dataUpdatePaused = false;
        updateStackViewData();
    }

    /**
     * Ends transitions under the stack view's parent, which includes the capsule container, and
     * stops the animation controller's animators.
     */
    public void stopCapsuleAnimator() {
        TransitionManager.endTransitions((ViewGroup) this.mStackView.getParent());
        this.mAnimation.stopAllAnimator();
    }

    /**
     * From here on, updateStackViewData drops updates until startUpdateStackViewData.
     */
    public void stopUpdateStackViewData() {
        this.dataUpdatePaused = true;
    }

    /**
     * Instant update path. It ends master transitions and clears the row's disappear animator so
     * rebinding does not animate, binds the master in place, binds the slots, and records the
     * previous list. With zero or one item the row is left to isRemoveSubCapsule, which can still
     * start its own hide transition for one item.
     */
    public void updateCapsuleDataDirectly(List<StackItem> list) {
        HnLogger.info(logTag, "updateCapsuleDataDirectly");
        TransitionManager.endTransitions(this.mMasterCapsuleContainer);
        // Clears DISAPPEARING before the master bind, so slots hidden during this pass vanish
        // without animation.
        this.mSubCapsuleTransition.setAnimator(3, null);
        this.mCurCapsuleItemList = collectCapsuleList(list);
        if (this.mCurCapsuleItemList.size() != 0) {
            this.mMasterCapsuleContainer.setVisibility(0);
        } else {
            this.mMasterCapsuleContainer.setVisibility(4);
        }
        updateMasterCapsuleData();
        // With zero or one item there are no slots to bind, but mPre must still follow mCur for
        // the next comparison.
        if (isRemoveSubCapsule()) {
            this.mPreCapsuleItemList = this.mCurCapsuleItemList;
            StringBuilder builder = new StringBuilder();
            builder.append("isRemoveSubCapsule() mPreCapsuleItemList =");
            builder.append(this.mPreCapsuleItemList.size());
            HnLogger.info(logTag, builder.toString());
            return;
        }
        this.mSubCapsule.setVisibility(0);
        this.mSubCapsuleTransition.setAnimator(2, null);
        this.mSubCapsuleTransition.setAnimator(3, null);
        updateSubCapsuleData();
        this.mPreCapsuleItemList = this.mCurCapsuleItemList;
        StringBuilder builder2 = new StringBuilder();
        builder2.append("updateCapsuleDataDirectly mPreCapsuleItemList =");
        builder2.append(this.mPreCapsuleItemList.size());
        HnLogger.info(logTag, builder2.toString());
    }

    /**
     * -1 means never bound, so index 0 is used; the bind happens in place, without the swap
     * updateMasterCapsule does.
     */
    public void updateMasterCapsuleData() {
        int i = this.mActiveMasterIndex;
        if (i == -1) {
            this.mActiveMasterIndex = 0;
        }
        bindMasterCapsule(this.mActiveMasterIndex);
        this.mMasterCapsuleList.get(this.mActiveMasterIndex).setVisibility(View.VISIBLE);
    }

    /**
     * Binds slot i to item i + 1 for the first min(items - 1, 3) slots and hides the rest. For
     * example, with five items, slots 0 to 2 get items 1 to 3, and then slot 2 turns into the more
     * icon. Returns early with one item or none.
     */
    public void updateSubCapsuleData() {
        if (this.mCurCapsuleItemList.size() <= 1) {
            return;
        }
        if (isRequireAddSubCapsule()) {
            fillSubCapsuleCache();
        }
        for (int i = 0; i < this.mSubCapsuleList.size(); i++) {
            if (i >= this.mCurCapsuleItemList.size() - 1 || i >= getMaxSubCapsuleNum()) {
                // Clearing DISAPPEARING first makes hiding these slots instant.
                this.mSubCapsuleTransition.setAnimator(3, null);
                this.mSubCapsuleList.get(i).setVisibility(INVISIBLE);
            } else {
                HnLogger.info(logTag, LogBuilder.start("mSubCapsuleList :").append(this.mSubCapsuleList.size()).append(" index: ").append(i).toString());
                HnLogger.info(logTag, "mSubCapsuleList :" + String.valueOf(this.mSubCapsuleList.get(i)));
                setSubCapsuleView(this.mSubCapsuleList.get(i), this.mCurCapsuleItemList.get(i + 1));
            }
        }
        // The last visible slot shows the "more" icon when items overflow
        if (this.mCurCapsuleItemList.size() > getMaxSubCapsuleNum() + 1 && this.mSubCapsuleList.size() > getMaxSubCapsuleNum()) {
            bindCapsuleView(this.mSubCapsuleList.get(getMaxSubCapsuleNum() - 1), null, true);
            this.mSubCapsuleList.get(getMaxSubCapsuleNum() - 1).setPadding(getPixelsFromDp(1.0f), 0, 0, 0);
        }
        modifyLayoutParams();
        // The row's content description uses the first sub item's annotation; the early return
        // guarantees at least two items here.
        this.mSubCapsule.setContentDescription(this.mCurCapsuleItemList.get(1).getCapsuleAnnotation());
    }

    /**
     * Applies the colour to the text child of both master views, so it stays right after the next
     * swap.
     */
    public void updateTextColor(int color) {
        HnLogger.info(logTag, "updateTextColor :" + color);
        ((HwTextView) this.mMasterCapsuleList.get(0).getChildAt(1)).setTextColor(color);
        ((HwTextView) this.mMasterCapsuleList.get(1).getChildAt(1)).setTextColor(color);
    }

    /**
     * Static accessor; returns null for an instance built without attributes.
     */
    public static ViewGroup getCapsuleRoot(HnStackViewCapsule capsule) {
        return capsule.capsuleRoot;
    }
}
