package com.hihonor.search.feature.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.hihonor.search.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.SettingsViewModel;
import unnamed.YoYoAiSwitchManager;

/**
 * The AI search settings page shows its rows in the UI kit widgets: the local AI search card with its switch and
 * hint, the agreement links, the banner pages; turning the switch on stores the AI search switch.
 */
@RunWith(RobolectricTestRunner.class)
public class YOYOAiSearchSettingActivityTest {

    @Test
    public void switchRowShowsAndStoresTheAiSearchSwitch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent().setClassName(app, YOYOAiSearchSettingActivity.class.getName());
        YOYOAiSearchSettingActivity page = Robolectric.buildActivity(YOYOAiSearchSettingActivity.class, intent)
                .setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        SettingsViewModel binding = page.viewBinding();

        assertEquals(app.getString(R.string.aiso_yoyo_ai_search), page.getActionBar().getTitle().toString());
        assertTrue(binding.aisoLocalCl.isShown());
        assertTrue(binding.settingLocalAiSearchHint.getText().toString().contains(app.getString(R.string.welcome_text_1)));
        assertTrue(binding.agreementText.getText().toString().contains(app.getString(R.string.yoyo_ai_search_privacy_statement)));
        assertEquals(View.GONE, binding.crossDevicesCl.getVisibility());
        // the banner pages take their height
        assertTrue(binding.pagerView.getHeight() > 0);
        assertFalse(binding.yoyoSwitch.isChecked());

        binding.yoyoSwitch.performClick();

        assertTrue(binding.yoyoSwitch.isChecked());
        assertEquals(Boolean.TRUE, YoYoAiSwitchManager.queryYoYoAiSwitchStatus());
    }
}
