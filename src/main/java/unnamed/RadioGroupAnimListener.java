/*
 * Runs one of three end-of-animation actions chosen by mode, casting target and anchor to the
 * types that mode expects. Mode 0 sets a text color, then reapplies blur contrast enhancement
 * through the radio group's light or dark helper. Mode 1 only sets the color. Any other mode
 * writes a new height into layout params and applies them to a card layout. Callers must pass
 * matching object types, or the casts throw.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.res.Configuration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hihonor.uikit.hnlogger.widget.HnLogger;
import com.hihonor.uikit.hwcardview.widget.HnCardAnimLinearLayout;
import com.hihonor.uikit.hwradiobutton.widget.HnRadioGroup;

public final class RadioGroupAnimListener extends AnimatorListenerAdapter {
    public final int mode;
    public final Object target;
    public final LinearLayout anchor;
    public final int value;

    public RadioGroupAnimListener(LinearLayout linearLayout, Object obj, int i, int mode) {
        this.mode = mode;
        this.anchor = linearLayout;
        this.target = obj;
        this.value = i;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        TextView textView;
        switch (mode) {
            // Breaks to the shared code after the switch, which sets the color and then needs the
            // radio group's context.
            case 0:
                textView = (TextView) target;
                break;
            case 1:
                ((TextView) target).setTextColor(this.value);
                return;
            default:
                // Every listener is detached from the animator before the height is applied.
                animator.removeAllListeners();
                ViewGroup.LayoutParams layoutParams = (ViewGroup.LayoutParams) target;
                layoutParams.height = value;
                ((HnCardAnimLinearLayout) anchor).setLayoutParams(layoutParams);
                return;
        }
        textView.setTextColor(value);
        HnRadioGroup hnRadioGroup = (HnRadioGroup) anchor;
        // Without a context, resources or configuration the night-mode check cannot run. The code
        // logs and skips the contrast update, but the text color has already been set.
        if (hnRadioGroup.getContext() == null
                || hnRadioGroup.getContext().getResources() == null
                || hnRadioGroup.getContext().getResources().getConfiguration() == null) {
            HnLogger.warning("HnRadioGroup", "prevAnimator animationEnd, context or resources is null");
            return;
        }
        // Dark mode picks the first enhancer; light mode picks the other.
        if ((hnRadioGroup.getContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
            if (HnRadioGroup.getDarkBlurSwitch(hnRadioGroup) != null) {
                HnRadioGroup.getDarkBlurSwitch(hnRadioGroup).setColorContrastEnhance(textView, HnRadioGroup.isBlurEnabled(hnRadioGroup));
            }
        } else if (HnRadioGroup.getBlurSwitch(hnRadioGroup) != null) {
            HnRadioGroup.getBlurSwitch(hnRadioGroup).setColorContrastEnhance(textView, HnRadioGroup.isBlurEnabled(hnRadioGroup));
        }
    }
}
