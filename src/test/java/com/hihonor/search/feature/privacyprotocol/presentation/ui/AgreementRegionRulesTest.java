package com.hihonor.search.feature.privacyprotocol.presentation.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.hihonor.search.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemProperties;

import unnamed.PrivacyControlManager;

/**
 * The agreement dialog follows the device's region: declining (DR2) leaves the app unsigned and closes the page;
 * in the home country group (DR1, country CN) the dialog names the extended services and agreeing signs.
 */
@RunWith(RobolectricTestRunner.class)
public class AgreementRegionRulesTest {

    private AgreementActivity activity;

    private AlertDialog showAgreement() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent().setClassName(app, AgreementActivity.class.getName());
        activity = Robolectric.buildActivity(AgreementActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        DialogFragment fragment = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("AgreementDialog");
        return (AlertDialog) fragment.getDialog();
    }

    @Test
    public void decliningLeavesUnsignedAndHomeCountryAgreementSigns() {
        ShadowSystemProperties.override("msc.sys.country", "la");
        AlertDialog declined = showAgreement();
        declined.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(PrivacyControlManager.isPrivacySigned());
        assertTrue(activity.isFinishing());

        ShadowSystemProperties.override("msc.sys.country", "");
        ShadowSystemProperties.override("ro.product.locale.region", "CN");
        assertTrue(AgreementActivity.isDomesticRegion());
        AlertDialog home = showAgreement();
        String text = ((TextView) home.findViewById(R.id.content_tv)).getText().toString();
        assertTrue(text, text.contains(activity.getString(R.string.tips_extends_introduce)));
        home.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(PrivacyControlManager.isPrivacySigned());
        assertTrue(activity.isFinishing());
    }
}
