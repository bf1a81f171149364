/*
 * Manages the caption row under a TextInputLayout, in which an error view and a helper text view
 * swap in and out. The row and its weighted error frame are created on the first add, counted by
 * captionCount, and hidden when the count drops to 0. Caption states follow getCaptionView: 0
 * none, 1 error, 2 helper. setCaptionState switches states either through an AnimatorSet of fades
 * and a slide or instantly, and afterwards calls back into the layout.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.hihonor.search.R;

import java.util.ArrayList;
import java.util.WeakHashMap;

public final class TextInputIndicator {
    public CharSequence errorText;
    /**
     * The state currently shown, in the same codes as getCaptionView.
     */
    public int captionState;
    /**
     * Holds the running AnimatorSet so cancelCaptionAnimator can stop it.
     */
    public Animator captionAnimator;
    public LinearLayout indicatorArea;
    public FrameLayout errorFrame;
    public int captionCount;
    public BaseTextView errorView;
    public int errorTextAppearance;
    public ColorStateList errorColor;
    public Typeface typeface;
    public CharSequence helperText;
    public boolean helperTextEnabled;
    public BaseTextView helperTextView;
    public int helperTextStyle;
    public CharSequence helperTextContent;
    public boolean helperTextVisible;
    public int helperTextAppearance;
    public ColorStateList helperTextColor;
    public final Context context;
    public final TextInputLayout textInputLayout;
    public final TimeInterpolator linearInterpolator;
    public final TimeInterpolator emphasizedDecelerate;
    public final TimeInterpolator emphasizedDecelerateLinear;
    public final int inDuration;
    public final int medium4Duration;
    public final int outDuration;
    public final float captionTranslationY;
    /**
     * Target state set by updateCaptionVisibility; shouldAnimateCaption compares it with
     * captionState.
     */
    public int pendingCaptionState;

    public TextInputIndicator(TextInputLayout textInputLayout) {
        super();
        this.context = textInputLayout.getContext();
        this.textInputLayout = textInputLayout;
        this.captionTranslationY = (float) this.context.getResources().getDimensionPixelSize(R.dimen.design_textinput_caption_translate_y);
        // inDuration and outDuration resolve the same theme attribute and differ only in their
        // fallbacks, 217 against 167, when the theme lacks it.
        this.inDuration = MotionThemeUtils.resolveDuration(this.context, R.attr.motionDurationShort4, 217);
        this.medium4Duration = MotionThemeUtils.resolveDuration(this.context, R.attr.motionDurationMedium4, 167);
        this.outDuration = MotionThemeUtils.resolveDuration(this.context, R.attr.motionDurationShort4, 167);
        this.emphasizedDecelerate = MotionThemeUtils.resolveInterpolator(this.context, R.attr.motionEasingEmphasizedDecelerateInterpolator, AnimUtils.bounceInterpolator);
        LinearInterpolator linear = AnimUtils.linearInterpolator;
        this.emphasizedDecelerateLinear = MotionThemeUtils.resolveInterpolator(this.context, R.attr.motionEasingEmphasizedDecelerateInterpolator, linear);
        this.linearInterpolator = MotionThemeUtils.resolveInterpolator(this.context, R.attr.motionEasingLinearInterpolator, linear);
    }

    public final void addIndicatorView(TextView v, int index) {
        // Creates the row only once, on the first add; later calls reuse it.
        if (this.indicatorArea == null && this.errorFrame == null) {
            Context context = this.context;
            indicatorArea = new LinearLayout(context);
            indicatorArea.setOrientation(0);
            LinearLayout indicator = indicatorArea;
            TextInputLayout textInputLayout = this.textInputLayout;
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the row spans the layout's width.
            textInputLayout.addView(indicator, -1, -2);
            errorFrame = new FrameLayout(context);
            // Width 0 with weight 1 lets the error frame take all the width left over by the
            // wrap-content views appended after it.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, -2, 1.0F);
            indicatorArea.addView(errorFrame, lp);
            if (textInputLayout.getEditText() != null) {
                // Padding is copied from the edit text, so it is applied now only if one exists.
                adjustIndicatorPadding();
            }
        }

        // Indices 0 and 1 share the error frame; any other index is appended to the row at its
        // natural size.
        if (index == 0 || index == 1) {
            errorFrame.setVisibility(View.VISIBLE);
            errorFrame.addView(v);
        } else {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-2, -2);
            indicatorArea.addView(v, lp);
        }

        indicatorArea.setVisibility(View.VISIBLE);
        ++captionCount;
    }

    public final void adjustIndicatorPadding() {
        if (indicatorArea != null) {
            TextInputLayout textInputLayout = this.textInputLayout;
            if (textInputLayout.getEditText() != null) {
                EditText editText = textInputLayout.getEditText();
                Context context = this.context;
                // At a large font scale the row takes fixed padding from dimension resources;
                // otherwise it copies the edit text's start and end padding and uses a default
                // top. Bottom padding is always 0.
                boolean isLargeFont = CommonUtils.isLargeFontScale(context);
                LinearLayout indicatorArea = this.indicatorArea;
                WeakHashMap viewTags = TagRegistry.viewTags;
                int originalEditStart = ViewPaddingCompat.getPaddingStart(editText);
                int start = isLargeFont
                        ? context.getResources().getDimensionPixelSize(R.dimen.material_helper_text_font_1_3_padding_horizontal)
                        : originalEditStart;

                int originalEditTop = context.getResources().getDimensionPixelSize(R.dimen.material_helper_text_default_padding_top);
                int top = isLargeFont
                        ? context.getResources().getDimensionPixelSize(R.dimen.material_helper_text_font_1_3_padding_top)
                        : originalEditTop;

                int originalEditEnd = ViewPaddingCompat.getPaddingEnd(editText);
                ViewPaddingCompat.setPaddingRelative(indicatorArea, start, top,
                        isLargeFont
                        ? context.getResources().getDimensionPixelSize(R.dimen.material_helper_text_font_1_3_padding_horizontal)
                        : originalEditEnd, 0);
            }
        }
    }

    public final void cancelCaptionAnimator() {
        Animator animator = this.captionAnimator;
        if (animator != null) {
            animator.cancel();
        }

    }

    public final void createCaptionAnimators(ArrayList animatorList, boolean captionsEnabled, TextView captionTextView, int captionIndex, int indexAtExit, int indexToEnter) {
        if (captionTextView != null && captionsEnabled) {
            // Only a caption that is entering or leaving gets animators; uninvolved views are left
            // untouched.
            if (indexToEnter == captionIndex || indexAtExit == captionIndex) {
                boolean entering = indexToEnter == captionIndex;
                // An entering caption fades to full alpha over medium4Duration with
                // emphasizedDecelerateLinear; a leaving one fades to 0 over outDuration with the
                // linear interpolator.
                float targetAlpha = entering ? 1.0F : 0.0F;
                ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(captionTextView, View.ALPHA, new float[]{targetAlpha});
                int outDuration = this.outDuration;
                alphaAnimator.setDuration(entering ? (long) this.medium4Duration : outDuration);
                alphaAnimator.setInterpolator(entering ? this.emphasizedDecelerateLinear : this.linearInterpolator);
                // When another caption was showing, the fade-in waits outDuration so it begins
                // after the old caption's fade-out; from state 0 it starts at once.
                if (indexToEnter == captionIndex && indexAtExit != 0) {
                    alphaAnimator.setStartDelay((long) outDuration);
                }

                animatorList.add(alphaAnimator);
                if (indexToEnter == captionIndex && indexAtExit != 0) {
                    // The entering caption also slides from -captionTranslationY to 0 over
                    // inDuration, delayed in the same way.
                    ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(captionTextView, View.TRANSLATION_Y, new float[]{-this.captionTranslationY, 0.0F});
                    translationAnimator.setDuration((long) this.inDuration);
                    translationAnimator.setInterpolator(this.emphasizedDecelerate);
                    translationAnimator.setStartDelay((long) outDuration);
                    animatorList.add(translationAnimator);
                }
            }
        }
    }

    public final TextView getCaptionView(int captionViewIndex) {
        TextView captionView = null;
        // Any index other than 1 or 2, including 0, yields null.
        switch(captionViewIndex) {
            case 1:
                captionView = this.errorView;
                break;
            case 2:
                captionView = this.helperTextView;
        }

        return captionView;
    }

    public final void updateCaptionVisibility() {
        // Clears the stored error text and stops any running transition before choosing the next
        // state.
        this.errorText = null;
        this.cancelCaptionAnimator();
        // Only when the error is showing: with visible, non-empty helper text the target becomes
        // 2, otherwise 0. In other states pendingCaptionState keeps its old value.
        if (captionState == 1) {
            if (this.helperTextVisible && !TextUtils.isEmpty(this.helperTextContent)) {
                this.pendingCaptionState = 2;
            } else {
                this.pendingCaptionState = 0;
            }
        }

        // Animation is judged against the error view with an empty new text, so any non-empty
        // error text makes it animate, provided the layout is laid out and enabled.
        this.setCaptionState(this.captionState, this.pendingCaptionState, this.shouldAnimateCaption(this.errorView, ""));
    }

    public final void removeIndicatorView(TextView view, int index) {
        LinearLayout indicatorArea = this.indicatorArea;
        if (indicatorArea != null) {
            FrameLayout errorFrame;
            // Error-frame indices are removed from the frame when it exists; otherwise the view is
            // removed from the row.
            if ((index == 0 || index == 1) && (errorFrame = this.errorFrame) != null) {
                errorFrame.removeView(view);
            } else {
                indicatorArea.removeView(view);
            }

            --captionCount;
            if (captionCount == 0) {
                // 8 is GONE, so the empty row takes no space until the next add shows it again.
                this.indicatorArea.setVisibility(8);
            }
        }

    }

    public final boolean shouldAnimateCaption(TextView currentCaptionView, CharSequence newCaptionText) {
        WeakHashMap viewTags = TagRegistry.viewTags;
        TextInputLayout layout = this.textInputLayout;
        // Example: laid out and enabled, with captionState and pendingCaptionState both 1 and
        // current text "Bad" against new text "Bad", every alternative fails and no animation
        // runs.
        return ViewAttachHelper.isLaidOut(layout) && layout.isEnabled() && (pendingCaptionState != captionState || currentCaptionView == null || !TextUtils.equals(currentCaptionView.getText(), newCaptionText));
    }

    public final void setCaptionState(int prevState, int newState, boolean animate) {
        // When the state does not change, nothing happens, including the layout calls.
        if (prevState != newState) {
            if (animate) {
                AnimatorSet animatorSet = new AnimatorSet();
                captionAnimator = animatorSet;
                ArrayList animators = new ArrayList();
                // Each call adds animators only if its flag is set and its view exists; the helper
                // slot is index 2 and the error slot is index 1.
                this.createCaptionAnimators(animators, this.helperTextVisible, this.helperTextView, 2, prevState, newState);
                this.createCaptionAnimators(animators, this.helperTextEnabled, this.errorView, 1, prevState, newState);
                AnimatorSetHelper.playTogether(animatorSet, animators);
                TextView oldCaptionView = this.getCaptionView(prevState);
                TextView newCaptionView = this.getCaptionView(newState);
                // This branch does not set captionState itself; newState and both views are handed
                // to AnimationEndListener.
                animatorSet.addListener(new AnimationEndListener(this, newState, oldCaptionView, prevState, newCaptionView));
                animatorSet.start();
            } else if (prevState != newState) {
                if (newState != 0) {
                    TextView newCaptionView = this.getCaptionView(newState);
                    if (newCaptionView != null) {
                        newCaptionView.setVisibility(View.VISIBLE);
                        newCaptionView.setAlpha(1.0F);
                    }
                }

                if (prevState != 0) {
                    TextView oldCaptionView = this.getCaptionView(prevState);
                    if (oldCaptionView != null) {
                        // 4 is INVISIBLE, so the old caption keeps its layout space; an outgoing
                        // error also loses its text.
                        oldCaptionView.setVisibility(4);
                        if (prevState == 1) {
                            oldCaptionView.setText((CharSequence)null);
                        }

                    }
                }

                captionState = newState;
            }

            TextInputLayout layout = this.textInputLayout;
            // Runs after either branch, with the animate flag passed on to t.
            layout.q();
            layout.t(animate, false);
            layout.w();
        }

    }
}
