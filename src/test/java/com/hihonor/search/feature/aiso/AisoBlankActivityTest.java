package com.hihonor.search.feature.aiso;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.hihonor.search.R;
import com.hihonor.search.feature.privacyprotocol.presentation.ui.AgreementActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppConfig;

/** The AI entry's gate: the region, the cloud switch and the user's consent each hold the AI home page back. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class AisoBlankActivityTest {

    private static Activity openGate(Application app) {
        Activity gate = Robolectric.buildActivity(AisoBlankActivity.class,
                new Intent().setClassName(app, AisoBlankActivity.class.getName())).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return gate;
    }

    @Test
    @Config(qualifiers = "en-rUS")
    public void outsideTheDomesticRegionTheUserIsTold() {
        Application app = RuntimeEnvironment.getApplication();
        AppConfig.INSTANCE.putValue("key_switch_ai_search_remote", true);

        Activity gate = openGate(app);

        assertTrue(gate.isFinishing());
        assertNull(shadowOf(gate).getNextStartedActivity());
        assertEquals(app.getString(R.string.tips_region_unavailable), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withTheCloudSwitchOffTheUserIsTold() {
        Application app = RuntimeEnvironment.getApplication();
        AppConfig.INSTANCE.putValue("key_switch_ai_search_remote", false);

        Activity gate = openGate(app);

        assertTrue(gate.isFinishing());
        assertNull(shadowOf(gate).getNextStartedActivity());
        assertEquals(app.getString(R.string.tips_region_unavailable), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutConsentTheAgreementComesFirst() {
        Application app = RuntimeEnvironment.getApplication();
        AppConfig.INSTANCE.putValue("key_switch_ai_search_remote", true);

        Activity gate = openGate(app);

        Intent next = shadowOf(gate).getNextStartedActivity();
        assertEquals(AgreementActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("IS_YOYO_AGENT", false));
        assertFalse(gate.isFinishing());
    }
}
