/*
 * Sets up a full-screen base activity. onCreate removes the title bar, applies the fullscreen rule
 * from updateFullscreenFlags, and lets the window draw into the display cutout on the short edges.
 * It then colors the system bars and finally calls the onAfterCreate hook for subclasses.
 * onConfigurationChanged reapplies the same rule, so rotating a phone switches fullscreen on or
 * off. The home menu item finishes the activity.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import com.hihonor.search.R;
import com.hihonor.search.utils.LogUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseFullScreenActivity extends MultiWindowActivity {

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        // Reapplies the orientation-based fullscreen rule for the new configuration, then passes
        // the change on to the parent.
        Intrinsics.checkNotNullParameter(configuration, "newConfig");
        updateFullscreenFlags();
        super.onConfigurationChanged(configuration);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is added, so this call comes ahead
        // of super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        updateFullscreenFlags();
        // params is the window's attributes object, which is the same object fetched again for
        // setDisplaySideMode. Both changes are written into it and then applied by setAttributes.
        // A failure in either call, such as the cutout field being absent on an older platform, is
        // caught and logged. The attributes are still applied afterwards.
        final WindowManager.LayoutParams params = getWindow().getAttributes();
        try {
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            DeviceHelperDelegate.INSTANCE.setDisplaySideMode(getWindow().getAttributes(), 1);
        } catch (Throwable e) {
            LogUtils.INSTANCE.e(e);
        }
        getWindow().setAttributes(params);
        StatusBarUtils.setSystemBarColors(this, ColorResolver.getColor(this, R.color.magic_color_bg_cardview));
        // Runs last, so subclass setup sees the window flags, cutout mode and bar colors already
        // in place.
        onAfterCreate(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        NBSActionInstrumentation.onOptionsItemSelectedEnter(menuItem);
        Intrinsics.checkNotNullParameter(menuItem, "item");
        boolean handled;
        // The toolbar's home/up button closes the activity and reports the item as handled. Every
        // other item goes to the parent.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(menuItem);
        }
        NBSActionInstrumentation.onOptionsItemSelectedExit();
        return handled;
    }

    /**
     * Applies only on phones: on a pad, a tablet or a fully unfolded folding screen the flags are
     * left untouched. Landscape sets FLAG_FULLSCREEN and portrait clears it. Any other orientation
     * value, such as undefined, changes nothing.
     */
    public final void updateFullscreenFlags() {
        if (!DeviceUtil2.isPadOrTablet() && !DeviceUtil2.isFoldingScreenFull()) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        }
    }

    /**
     * Empty hook called at the end of onCreate. Subclasses override it to run setup once the
     * window is configured. The base version only null-checks the context.
     */
    public void onAfterCreate(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
    }
}
