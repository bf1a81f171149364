/*
 * Shows a clear-text end icon while the field or the icon has focus and the field holds text. The
 * constructor reads durations and interpolators from the theme. setUp must run before
 * animateEndIcon, because it builds the show set (scale plus fade-in) and the hide fade that
 * animateEndIcon starts and cancels. Text and focus changes reach animateEndIcon depending on
 * whether the end layout has a suffix. The host gets the click and focus listeners through the
 * getters.
 */
package unnamed;

import com.google.android.material.motion.MotionUtils;
import android.animation.AnimatorSet;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.EditText;

import com.hihonor.search.R;

public final class ClearTextEndIconDelegate extends EndIconDelegateBase {
   public final ClickDispatcher3 endIconClickListener = new ClickDispatcher3(this, 6);
   public final FocusChangeDispatcher focusChangeListener = new FocusChangeDispatcher(this, 1);
   public EditText editText;
   public final int showDuration;
   public final int hideDuration;
   public final TimeInterpolator linearInterpolator;
   public final TimeInterpolator emphasizedInterpolator;
   public AnimatorSet showAnimatorSet;
   public ValueAnimator hideAnimator;

   public ClearTextEndIconDelegate(SearchInputController controller) {
      super(controller);
      // Both durations read motionDurationShort3 and differ only in their fallbacks, 100 and 150
      // ms. hideDuration drives the show scale, and showDuration drives both fades.
      this.showDuration = MotionUtils.resolveThemeDuration(controller.getContext(), R.attr.motionDurationShort3, 100);
      this.hideDuration = MotionUtils.resolveThemeDuration(controller.getContext(), R.attr.motionDurationShort3, 150);
      this.linearInterpolator = MotionUtils.resolveThemeInterpolator(controller.getContext(), R.attr.motionEasingLinearInterpolator, AnimUtils.linearInterpolator);
      this.emphasizedInterpolator = MotionUtils.resolveThemeInterpolator(controller.getContext(), R.attr.motionEasingEmphasizedInterpolator, AnimUtils.bounceInterpolator);
   }

   @Override
   public final void onEditTextChanged() {
      // Text changes animate the icon only when there is no suffix; onFocusChanged covers the case
      // where a suffix exists.
      if (endLayout.suffix == null) {
         this.animateEndIcon(this.shouldShowEndIcon());
      }

   }

   @Override
   public final int getContentDescriptionRes() {
      return R.string.clear_text_end_icon_content_description;
   }

   @Override
   public final int getIconDrawableRes() {
      return R.drawable.mtrl_ic_cancel;
   }

   @Override
   public final View.OnFocusChangeListener getEditTextFocusListener() {
      return this.focusChangeListener;
   }

   @Override
   public final View.OnClickListener getClickListener() {
      return this.endIconClickListener;
   }

   @Override
   public final View.OnFocusChangeListener getIconFocusListener() {
      return this.focusChangeListener;
   }

   @Override
   public final void onEditTextAttached(EditText editText) {
      this.editText = editText;
      // On attach, visibility is set directly with no animation, using the same rule as later
      // updates.
      this.inputLayout.setEndIconVisible(this.shouldShowEndIcon());
   }

   @Override
   public final void onFocusChanged(boolean hasFocus) {
      if (endLayout.suffix != null) {
         this.animateEndIcon(hasFocus);
      }

   }

   @Override
   public final void setUp() {
      // The show effect scales from 0.8 to full size while alpha rises from 0 to 1, and both play
      // together.
      ValueAnimator scaleAnimator = ValueAnimator.ofFloat(0.8F, 1.0F);
      scaleAnimator.setInterpolator(this.emphasizedInterpolator);
      scaleAnimator.setDuration((long) this.hideDuration);
      scaleAnimator.addUpdateListener(new ScaleAlphaUpdateListener(this, 0));
      ValueAnimator alphaAnimator = ValueAnimator.ofFloat(0F, 1.0F);
      alphaAnimator.setInterpolator(this.linearInterpolator);
      alphaAnimator.setDuration((long) this.showDuration);
      alphaAnimator.addUpdateListener(new ScaleAlphaUpdateListener(this, 1));
      this.showAnimatorSet = new AnimatorSet();
      this.showAnimatorSet.playTogether(scaleAnimator, alphaAnimator);
      this.showAnimatorSet.addListener(new EndIconAnimatorListener(this, 0));
      // The alpha variable is reused for the hide animator, which fades from 1 to 0 over
      // showDuration.
      alphaAnimator = ValueAnimator.ofFloat(1.0F, 0.0F);
      alphaAnimator.setInterpolator(this.linearInterpolator);
      alphaAnimator.setDuration((long) this.showDuration);
      alphaAnimator.addUpdateListener(new ScaleAlphaUpdateListener(this, 1));
      this.hideAnimator = alphaAnimator;
      alphaAnimator.addListener(new EndIconAnimatorListener(this, 1));
   }

   @Override
   public final void postOnEditText() {
      EditText view = this.editText;
      if (view != null) {
         // Queues the deferred task on the EditText's message queue, and does nothing while no
         // EditText is attached.
         view.post(new DeferredTask(this, 27));
      }

   }

   public final void animateEndIcon(boolean isVisible) {
      // True when the current visibility already equals the request. In that case the started
      // animation is ended at once, so the icon jumps to its final state.
      boolean isVisibleChanged = endLayout.isEndIconVisible() == isVisible;
      // A show request is ignored while the show set is already running, so it does not restart
      // from 0.8 scale.
      if (isVisible && !this.showAnimatorSet.isRunning()) {
         this.hideAnimator.cancel();
         this.showAnimatorSet.start();
         if (isVisibleChanged) {
            this.showAnimatorSet.end();
         }
      } else if (!isVisible) {
         // Any show in progress is cancelled first, so the two animations never drive the icon at
         // the same time.
         this.showAnimatorSet.cancel();
         this.hideAnimator.start();
         if (isVisibleChanged) {
            this.hideAnimator.end();
         }
      }

   }

   public final boolean shouldShowEndIcon() {
      EditText view = this.editText;
      // For example, an empty focused field gives false, a focused icon with "a" typed gives true,
      // and no attached EditText gives false.
      return view != null && (view.hasFocus() || this.endIconView.hasFocus()) && this.editText.getText().length() > 0;
   }
}
