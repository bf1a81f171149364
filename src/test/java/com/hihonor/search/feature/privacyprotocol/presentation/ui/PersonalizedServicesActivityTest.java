package com.hihonor.search.feature.privacyprotocol.presentation.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.search.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.SettingStore;

/**
 * The personalised services consent page (opened from the recommended-ad dialog's link): one switch row per
 * service; turning the personal ads switch off stores the choice.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalizedServicesActivityTest {

    @Test
    public void personalAdSwitchStoresTheChoice() {
        Application app = RuntimeEnvironment.getApplication();
        SettingStore.INSTANCE.setPersonalAdEnabled(true);
        Intent intent = new Intent().setClassName(app, PersonalizedServicesActivity.class.getName())
                .putExtra("intent_flag", true);
        PersonalizedServicesActivity activity =
                Robolectric.buildActivity(PersonalizedServicesActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = activity.findViewById(R.id.recycler_view);
        assertEquals(2, list.getChildCount());
        View adRow = list.getChildAt(1);
        assertEquals(app.getString(R.string.expansion_personalization_ad_label),
                ((TextView) adRow.findViewById(R.id.pattern_text1)).getText().toString());
        CompoundButton adSwitch = adRow.findViewById(android.R.id.switch_widget);
        assertTrue(adSwitch.isChecked());

        adSwitch.performClick();

        assertTrue(!SettingStore.INSTANCE.isPersonalAdEnabled());
    }
}
