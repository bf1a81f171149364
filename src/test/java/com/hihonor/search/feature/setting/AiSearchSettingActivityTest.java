/*
 * Reaches the AI home page through its shortcut chain and opens the AI search settings from its
 * menu. A view intent carrying the shortcut flag builds the shortcut activity; the intent it
 * records builds the gate activity, and the gate's recorded intent builds the AI home. Robolectric
 * records started activities but never launches them, so each hop is built by hand from the intent
 * the one before it recorded. Choosing the settings menu item records the next intent, and the
 * page built from it must show the improvement-plan switch with its title and a laid-out height,
 * plus the personalised ads switch.
 */
package com.hihonor.search.feature.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.CompoundButton;

import com.hihonor.search.R;
import com.hihonor.search.feature.aiso.AisoBlankActivity;
import com.hihonor.search.feature.aiso.AisoShortcutBlankActivity;
import com.hihonor.search.feature.aiso.history.AiSoHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;

import unnamed.AppConfig;

/**
 * The AI home page's settings menu opens the AI search settings: the product improvement switch and, in the home
 * country, the personalised ads switch with its hint.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class AiSearchSettingActivityTest {

    @Test
    public void aiHomeMenuOpensTheAiSettings() {
        Application app = RuntimeEnvironment.getApplication();
        // what the cloud config and the agreement screen store
        AppConfig.INSTANCE.putValue("key_switch_ai_search_remote", true);
        app.getSharedPreferences("app_sp_file", Context.MODE_PRIVATE).edit().putBoolean("welcome_page_agree", true).commit();
        // setClassName makes the intent explicit, so buildActivity gets a component while the URI
        // still carries the shortcut flag.
        Intent tap = new Intent(Intent.ACTION_VIEW, Uri.parse("honorsearch://com.hihonor.search/aiso?flag=shortcut"))
                .setClassName(app, AisoShortcutBlankActivity.class.getName());
        Activity shortcut = Robolectric.buildActivity(AisoShortcutBlankActivity.class, tap).setup().get();
        Activity gate = Robolectric.buildActivity(AisoBlankActivity.class, shadowOf(shortcut).getNextStartedActivity()).setup().get();
        // Runs posts queued during the gate's setup before its recorded intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        AiSoHomeActivity home = Robolectric.buildActivity(AiSoHomeActivity.class, shadowOf(gate).getNextStartedActivity())
                .setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // A RoboMenuItem carries only the id, so no options menu has to be inflated or opened.
        home.onOptionsItemSelected(new RoboMenuItem(R.id.menu_setting));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(AiSearchSettingActivity.class.getName(), next.getComponent().getClassName());
        Activity settings = Robolectric.buildActivity(AiSearchSettingActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        CompoundButton plan = settings.findViewById(R.id.switch_widget_product_plan);
        assertTrue(plan.isShown());
        assertEquals(app.getString(R.string.product_service_improvement_program), plan.getText().toString());
        // isShown alone passes for a zero-size view; a positive height shows the switch was
        // actually laid out.
        assertTrue(plan.getHeight() > 0);
        assertTrue(settings.findViewById(R.id.switch_personal_ad).isShown());
    }
}
