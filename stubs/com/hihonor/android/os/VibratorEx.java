// Stand-in for the device maker's framework extension VibratorEx (com.hihonor.android.*, on the device only), which no registry serves: vibrator extensions; haptic effects by name are not supported without the maker framework.
package com.hihonor.android.os;

public class VibratorEx {
    public VibratorEx() {
    }

    public boolean isSupportHwVibrator(String type) {
        return false;
    }

    public void setHwVibrator(String type) {
    }
}
