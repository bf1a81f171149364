package com.hihonor.search.feature.privacyprotocol.presentation.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity;
import com.hihonor.search.feature.privacyprotocol.presentation.dialog.RecommendedAdDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.SettingStore;

/**
 * The personalised services consent page, opened as a user does: once the home page's ad items have all been seen,
 * the recommended-ad dialog comes up, and its "Personalized service" link opens the page: one switch row per service;
 * turning the personal ads switch off stores the choice.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalizedServicesActivityTest {

    @Test
    public void personalAdSwitchStoresTheChoice() {
        Application app = RuntimeEnvironment.getApplication();
        // what the agreement page keeps when the user agrees
        app.getSharedPreferences("app_sp_file", Context.MODE_PRIVATE).edit()
                .putBoolean("welcome_page_agree", true).putInt("protocol_conddition", 1).commit();
        SettingStore.INSTANCE.setPersonalAdEnabled(true);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                new Intent().setClassName(app, HomeActivity.class.getName())).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        while (shadowOf(app).getNextStartedActivity() != null) {
            // pages the home page itself opened
        }

        // the home page's check has ended and its ad items have been seen (either region's set)
        home.privacyLifecycle.checkShowAdDialog("isCheckEnd", "H00");
        home.privacyLifecycle.checkShowAdDialog("feedsExposure", "H00");
        home.privacyLifecycle.checkShowAdDialog("GOOGLE_AD_ITEM_EXPOSURE", "H00");
        shadowOf(Looper.getMainLooper()).idle();
        RecommendedAdDialog dialog =
                (RecommendedAdDialog) home.getSupportFragmentManager().findFragmentByTag("RecommendedAdDialog");
        TextView paragraph = dialog.requireDialog().findViewById(R.id.tv_dialog_message_middle);
        assertEquals(View.VISIBLE, paragraph.getVisibility());
        Spanned text = (Spanned) paragraph.getText();
        int at = text.toString().indexOf(app.getString(R.string.personalized_service));
        text.getSpans(at, at + 1, ClickableSpan.class)[0].onClick(paragraph);

        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(PersonalizedServicesActivity.class.getName(), intent.getComponent().getClassName());
        PersonalizedServicesActivity activity =
                Robolectric.buildActivity(PersonalizedServicesActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = activity.findViewById(R.id.recycler_view);
        assertEquals(2, list.getChildCount());
        // the recommendation hint reads its click hint in
        assertEquals(app.getString(R.string.search_setting_like_hint, app.getString(R.string.search_setting_like_click_hint)),
                ((TextView) list.getChildAt(0).findViewById(R.id.pattern_text2)).getText().toString());
        View adRow = list.getChildAt(1);
        assertEquals(app.getString(R.string.expansion_personalization_ad_label),
                ((TextView) adRow.findViewById(R.id.pattern_text1)).getText().toString());
        CompoundButton adSwitch = adRow.findViewById(android.R.id.switch_widget);
        assertTrue(adSwitch.isChecked());

        adSwitch.performClick();

        assertTrue(!SettingStore.INSTANCE.isPersonalAdEnabled());
    }
}
