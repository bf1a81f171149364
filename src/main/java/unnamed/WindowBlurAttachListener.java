/*
 * On each attach to a window, configures blur for the stored view through reflected static
 * window-manager calls; detaching changes nothing.
 */
package unnamed;

import android.view.View;

import com.hihonor.uikit.hwcommon.utils.HwReflectUtil;

public final class WindowBlurAttachListener implements View.OnAttachStateChangeListener {
    public final View view;
    public final boolean blurEnabled;

    public WindowBlurAttachListener(View view, boolean blurEnabled) {
        this.view = view;
        this.blurEnabled = blurEnabled;
    }

    @Override
    public final void onViewAttachedToWindow(View v) {
        // A null target makes each reflected call static. Blur progress is 1.0 when blur is
        // enabled and 0.01 otherwise, and the mask color is always turned on.
        HwReflectUtil.callMethod(null, "setBlurProgress", new Class[]{View.class, float.class},
            new Object[]{view, blurEnabled ? 1.0f : 0.01f}, "com.hihonor.android.view.WindowManagerEx");
        HwReflectUtil.callMethod(null, "setMaskColorEnabled", new Class[]{View.class, boolean.class},
            new Object[]{view, Boolean.TRUE}, "com.hihonor.android.view.WindowManagerEx");
        // The blur mode is set to 1 only when blur is disabled; otherwise the mode is left as it
        // was.
        if (!blurEnabled) {
            HwReflectUtil.callMethod(null, "setBlurMode", new Class[]{View.class, int.class},
                new Object[]{view, 1}, "com.hihonor.android.view.WindowManagerEx");
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
    }
}
