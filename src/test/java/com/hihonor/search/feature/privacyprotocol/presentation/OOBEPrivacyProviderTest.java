package com.hihonor.search.feature.privacyprotocol.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppContextHolder2;

/**
 * The setup wizard (OOBE) hands the user's choices to the app through the provider's call: agreeing there stores
 * the agreement, and the recommendation switch becomes the app's recommendation settings.
 */
@RunWith(RobolectricTestRunner.class)
public class OOBEPrivacyProviderTest {

    private static final String AUTHORITY = "com.hihonor.search.feature.privacyprotocol.presentation.OOBEPrivacyProvider";

    @Test
    public void setupWizardAgreementIsStored() {
        Robolectric.setupContentProvider(OOBEPrivacyProvider.class, AUTHORITY);
        Context context = RuntimeEnvironment.getApplication();
        Bundle extras = new Bundle();
        extras.putBoolean("honorsearch_enabled", true);
        extras.putBoolean("key_honorsearch_oobe_recswitch", false);

        Bundle result = context.getContentResolver()
                .call(Uri.parse("content://" + AUTHORITY), "update_honorsearch_switch", null, extras);

        assertTrue(result.getBoolean("update_honorsearch_switch_result"));
        // the app's context holder keeps the process's first Application: the stored values are read through it
        Context app = AppContextHolder2.getAppContext();
        SharedPreferences appFile = app.getSharedPreferences("app_sp_file", Context.MODE_PRIVATE);
        assertTrue(appFile.getBoolean("welcome_page_agree", false));
        assertEquals(2, appFile.getInt("protocol_conddition", 0));
        SharedPreferences settings = app.getSharedPreferences("setting_save_file", Context.MODE_PRIVATE);
        assertEquals(0, settings.getInt("Intelligent_recommendation", -1));
        assertTrue(settings.contains("recommend_personalise"));
        assertTrue(!settings.getBoolean("recommend_personalise", true));
    }
}
