/*
 * Checks the AI search settings page against the main switch value stored through
 * YoYoAiSwitchManager. Each test stores that value before open() builds the page, so the page
 * starts from it, and then reads the checked state, the stored status and the enabled state of
 * both cross-device rows.
 */
package com.hihonor.search.feature.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.SettingsViewModel;
import unnamed.YoYoAiSwitchManager;

/**
 * The AI search settings page's switch rules: a stored "on" is shown checked on opening, and the cross-device rows
 * are usable only while the main switch is on.
 */
@RunWith(RobolectricTestRunner.class)
public class YOYOAiSearchSettingRulesTest {

    /**
     * setup() takes the activity through creation to resumed, and idling the main looper runs the
     * work it posted, so the returned binding shows settled views.
     */
    private static SettingsViewModel open() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent().setClassName(app, YOYOAiSearchSettingActivity.class.getName());
        YOYOAiSearchSettingActivity page = Robolectric.buildActivity(YOYOAiSearchSettingActivity.class, intent)
                .setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return page.viewBinding();
    }

    @Test
    public void storedOnIsShownCheckedWithCrossDeviceRowsUsable() {
        // Stored before open(), so the page starts from a stored "on".
        YoYoAiSwitchManager.setYoYoAiSwitch(true);

        SettingsViewModel binding = open();

        assertTrue(binding.yoyoSwitch.isChecked());
        assertTrue(binding.aisoCrossDeviceSwitch.isEnabled());
        assertTrue(binding.crossDeviceSwitchEntry.isEnabled());
    }

    @Test
    public void turningOffStoresOffAndDisablesCrossDeviceRows() {
        YoYoAiSwitchManager.setYoYoAiSwitch(true);
        SettingsViewModel binding = open();

        // The click flips the switch from on to off; the test then reads the stored status back to
        // confirm that the click was written through.
        binding.yoyoSwitch.performClick();

        assertFalse(binding.yoyoSwitch.isChecked());
        assertEquals(Boolean.FALSE, YoYoAiSwitchManager.queryYoYoAiSwitchStatus());
        assertFalse(binding.aisoCrossDeviceSwitch.isEnabled());
        assertFalse(binding.crossDeviceSwitchEntry.isEnabled());
    }
}
