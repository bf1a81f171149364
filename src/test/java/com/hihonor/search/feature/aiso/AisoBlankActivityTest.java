package com.hihonor.search.feature.aiso;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.hihonor.search.feature.privacyprotocol.presentation.ui.AgreementActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.AppConfig;

/**
 * The AI entry's gate: without the user's consent the agreement comes first (the region and cloud switch cases are
 * AisoBlankActivityRegionTest's and AisoBlankActivityCloudSwitchTest's, which take the switch from the cloud config).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class AisoBlankActivityTest {

    private static Activity openGate(Application app) {
        Activity gate = Robolectric.buildActivity(AisoBlankActivity.class,
                new Intent().setClassName(app, AisoBlankActivity.class.getName())).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return gate;
    }

    /**
     * The switch is set by hand here: the cloud config is asked only after the agreement, so no code path turns it
     * on for a user who has not agreed (one who agreed earlier and whose consent is gone keeps it).
     */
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
