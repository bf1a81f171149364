/*
 * Vibrates once per enter transition of a search panel. vibrateOnEnter fires the device vibrator
 * only while hasVibrated is false, then sets the flag, and dismiss, attach and release clear it
 * for the next cycle. onStart always tries, onProgress tries past 40% progress, and onDetach tries
 * for non-gesture transitions.
 */
package unnamed;

import com.hihonor.search.utils.LogUtils;
import kotlin.jvm.internal.Intrinsics;

public final class VibratorAnimCallback implements SearchPanelCallbacks {
    public boolean hasVibrated;

    public final void vibrateOnEnter() {
        // Vibration is on unless the stored switch is exactly "0". A missing value defaults to
        // "1".
        boolean z = !Intrinsics.areEqual(SpUtils.getString(AppContextHolder2.getAppContext(), "config_sp_file", "key_switch_config_vibrator", "1"), "0");
        String concatBooleans = CommonUtils.concatBooleans("----onEnterStart---", z, " ", this.hasVibrated);
        LogUtils.INSTANCE.i("VibratorAnim", concatBooleans);
        if (z && !this.hasVibrated) {
            DeviceHelperDelegate.instance.startVibrator();
        }
        // Set even when the switch is off, so the remaining callbacks of this cycle skip
        // vibrating.
        this.hasVibrated = true;
    }

    @Override
    public final void onDismiss() {
        this.hasVibrated = false;
    }

    @Override
    public final void onIdle() {
    }

    @Override
    public final void onAttach(PageTransition pageTransition) {
        this.hasVibrated = false;
    }

    @Override
    public final void onEnd() {
    }

    @Override
    public final void onRelease() {
        this.hasVibrated = false;
    }

    @Override
    public final void onProgress(int i) {
        float f;
        if (i >= 0 && i < 200) {
            // Progress 0 to 199 maps linearly to 0 to 0.995, 200 and above clamp to 1, and
            // negatives give 0. f first exceeds 0.4 at i = 81, which gives 0.405.
            f = i * 0.005f;
        } else if (i >= 200) {
            f = 1.0f;
        } else {
            f = 0.0f;
        }
        if (f > 0.4f && !this.hasVibrated) {
            vibrateOnEnter();
        }
    }

    @Override
    public final void onStart() {
        vibrateOnEnter();
    }

    @Override
    public final void onDetach(PageTransition pageTransition) {
        if (PageTransition.GESTURE != pageTransition && !this.hasVibrated) {
            vibrateOnEnter();
        }
    }
}
