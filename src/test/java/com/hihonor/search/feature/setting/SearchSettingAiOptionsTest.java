package com.hihonor.search.feature.setting;

import static com.hihonor.search.feature.setting.SearchSettingActivityTest.rowWithText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.hihonor.search.R;
import com.hihonor.search.feature.aiso.AisoAnswerStreamTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.hihonor.search.presentation.ui.activity.RouterActivityTest;

import unnamed.AreaControl;

/**
 * On a phone sold in China (region DR1) the search settings list the AI search row, which opens the AI options page
 * with its entries.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN", shadows = RouterActivityTest.ChinaPhone.class)
public class SearchSettingAiOptionsTest {

    @Test
    public void aiSearchRowOpensTheAiOptions() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the Application's start task reads the device's area in the background
        AisoAnswerStreamTest.idleUntil(() -> AreaControl.regionCode.isEmpty() ? null : AreaControl.regionCode);
        app.getSharedPreferences("app_sp_file", Context.MODE_PRIVATE).edit().putBoolean("welcome_page_agree", true).commit();
        Intent intent = new Intent().setClassName(app, SearchSettingActivity.class.getName());
        SearchSettingActivity activity = Robolectric.buildActivity(SearchSettingActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // taps within 800 ms of the last one on the settings rows are dropped
        Thread.sleep(900);
        rowWithText(activity.binding.recyclerView, app.getString(R.string.aiso_yoyo_ai_search)).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(YOYOAiOptionsActivity.class.getName(), next.getComponent().getClassName());
        YOYOAiOptionsActivity options = Robolectric.buildActivity(YOYOAiOptionsActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(rowWithText(options.dataBinding.optionsList, app.getString(R.string.dld_manager_title)));
    }
}
