/*
 * Routes each window-insets callback of a view to one of four framework helpers, chosen by mode.
 * It passes on the activity, the three screen callbacks, the view and the insets. The insets
 * returned are whatever the chosen helper returns, so consuming or passing them on is up to that
 * helper.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.WindowInsets;

import com.hihonor.servicecore.utils.FrameworkUtils;
import com.hihonor.servicecore.utils.HnFrameworkUtils;
import com.hihonor.servicecore.utils.HonorFrameworkUtils;
import com.hihonor.servicecore.utils.HwFrameworkUtils;

public final class WindowInsetsDispatcher implements View.OnApplyWindowInsetsListener {
    public final Activity activity;
    public final int mode;
    public final FrameworkUtils.ScreenWindowInsetsCallback windowInsetsCallback;
    public final FrameworkUtils.ScreenInitCallback initCallback;
    public final FrameworkUtils.ScreenRotationCallback rotationCallback;

    /**
     * The parameter order differs from the field order, and mode comes last.
     */
    public WindowInsetsDispatcher(Activity activity, FrameworkUtils.ScreenRotationCallback rotationCallback, FrameworkUtils.ScreenWindowInsetsCallback windowInsetsCallback, FrameworkUtils.ScreenInitCallback initCallback, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.rotationCallback = rotationCallback;
        this.windowInsetsCallback = windowInsetsCallback;
        this.initCallback = initCallback;
    }

    @Override // android.view.View.OnApplyWindowInsetsListener
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        // Mode 0 uses HnFrameworkUtils.initScreenByRootViewInsets, while modes 1 and 2 use the
        // root-view and screen variants in HonorFrameworkUtils.
        switch (this.mode) {
            case 0:
                return HnFrameworkUtils.initScreenByRootViewInsets(this.activity, this.rotationCallback, this.windowInsetsCallback, this.initCallback, view, windowInsets);
            case 1:
                return HonorFrameworkUtils.applyRootViewInsets(this.activity, this.rotationCallback, this.windowInsetsCallback, this.initCallback, view, windowInsets);
            case 2:
                return HonorFrameworkUtils.applyScreenInsets(this.activity, this.rotationCallback, this.windowInsetsCallback, this.initCallback, view, windowInsets);
            // Every mode outside 0 to 2, negative values included, falls back to
            // HwFrameworkUtils.applyScreenInsets.
            default:
                return HwFrameworkUtils.applyScreenInsets(this.activity, this.rotationCallback, this.windowInsetsCallback, this.initCallback, view, windowInsets);
        }
    }
}
