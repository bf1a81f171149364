/*
 * Base activity that sets up its window before subclasses run their own setup. It removes the
 * title bar, leaves orientation unspecified, lays content into the display cutout and tints the
 * status bar with the card-view background color. On phones it switches fullscreen with
 * orientation, both at creation and on each configuration change. The toolbar home button finishes
 * the activity. Subclasses hook in through onAfterCreate, which onCreate calls last.
 */
package com.hihonor.search.common.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.WindowManager;

import com.hihonor.search.R;
import com.hihonor.search.base.presentation.activity.BaseActivity;
import com.hihonor.search.utils.LogUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import unnamed.DeviceTypes;
import unnamed.DisplaySideModeHelper;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ResourceColorHelper;
import unnamed.StatusBarUtils;
import unnamed.ThemeConfig;

@NBSInstrumented
public abstract class BaseFragmentActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle bundle) {
        // 1 is FEATURE_NO_TITLE. Window features must be requested before content is set, so this
        // call comes before super.onCreate.
        requestWindowFeature(1);
        super.onCreate(bundle);
        // -1 is SCREEN_ORIENTATION_UNSPECIFIED, which leaves rotation to the system.
        setRequestedOrientation(-1);
        updateFullscreenFlags();
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        try {
            // 1 is the short-edges cutout mode. A failure here or in the side-mode call is logged,
            // and the rest of onCreate still runs.
            attributes.layoutInDisplayCutoutMode = 1;
            DisplaySideModeHelper.INSTANCE.setDisplaySideMode(getWindow().getAttributes(), 1);
        } catch (Throwable e) {
            LogUtils.INSTANCE.e(e);
        }
        // Writes the attributes back to the window so the cutout mode takes effect.
        getWindow().setAttributes(attributes);
        Object obj = ThemeConfig.INSTANCE;
        StatusBarUtils.applyStatusBarColor(this, ResourceColorHelper.getColor(this, R.color.magic_color_bg_cardview));
        // Runs after all window setup above, so subclasses see the final window state.
        onAfterCreate(this);
    }

    public final void updateFullscreenFlags() {
        // Tablets and foldables keep their current fullscreen flag untouched.
        if (DeviceTypes.isTablet() || DeviceTypes.isFoldScreen()) {
            return;
        }
        // Landscape (2) sets FLAG_FULLSCREEN (1024) and portrait (1) clears it. Any other
        // orientation value leaves the flag as it is.
        if (getResources().getConfiguration().orientation == 2) {
            getWindow().setFlags(1024, 1024);
        } else if (getResources().getConfiguration().orientation == 1) {
            getWindow().clearFlags(1024);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        Intrinsics.checkNotNullParameter(configuration, "newConfig");
        // The flags are updated before the superclass handles the new configuration.
        updateFullscreenFlags();
        super.onConfigurationChanged(configuration);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        NBSActionInstrumentation.onOptionsItemSelectedEnter(menuItem, this);
        Intrinsics.checkNotNullParameter(menuItem, "item");
        boolean finish;
        // 16908332 is android.R.id.home, the toolbar up button. It finishes the activity and
        // reports the item as handled.
        if (menuItem.getItemId() == 16908332) {
            finish();
            finish = true;
        } else {
            finish = super.onOptionsItemSelected(menuItem);
        }
        NBSActionInstrumentation.onOptionsItemSelectedExit();
        return finish;
    }

    /**
     * Empty hook for subclasses. onCreate calls it with this activity as the context.
     */
    public void onAfterCreate(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
    }
}
