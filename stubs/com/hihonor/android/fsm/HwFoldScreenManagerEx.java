// Stand-in for the device maker's framework extension HwFoldScreenManagerEx (com.hihonor.android.*, on the device only), which no registry serves: fold-screen queries; this device does not fold (state 1 = expanded / flat, display mode 1 = full).
package com.hihonor.android.fsm;

import android.os.Bundle;

public final class HwFoldScreenManagerEx {
    public interface FoldableStateListener {
        void onStateChange(Bundle extra);
    }

    private HwFoldScreenManagerEx() {
    }

    public static boolean isFoldable() {
        return false;
    }

    public static boolean isVerticalInwardFoldDevice() {
        return false;
    }

    public static int getFoldableState() {
        return 1;
    }

    public static int getDisplayMode() {
        return 1;
    }

    public static boolean registerFoldableState(FoldableStateListener listener, int type) {
        return false;
    }

    public static boolean unregisterFoldableState(FoldableStateListener listener) {
        return false;
    }
}
