// Stand-in for the device maker's framework extension WindowManagerEx (com.hihonor.android.*, on the device only), which no registry serves: window-manager extensions: LayoutParamsEx sets the private flags of a window layout.
package com.hihonor.android.view;

import android.view.WindowManager;

public final class WindowManagerEx {
    private WindowManagerEx() {
    }

    public static final class LayoutParamsEx {
        private final WindowManager.LayoutParams params;
        private int privateFlags;

        public LayoutParamsEx(WindowManager.LayoutParams params) {
            this.params = params;
        }

        /** The maker private flags have no platform field; they are kept on this wrapper. */
        public void addPrivateFlags(int flags) {
            privateFlags |= flags;
        }

        /** The Honor-specific private flags, kept on this wrapper as the others are. */
        public void addHnPrivateFlags(int flags) {
            privateFlags |= flags;
        }

        public void clearPrivateFlags(int flags) {
            privateFlags &= ~flags;
        }
    }
}
