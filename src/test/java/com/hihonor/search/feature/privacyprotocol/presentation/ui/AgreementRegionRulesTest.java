/*
 * Drives AgreementActivity under Robolectric for two region groups and checks the page title, the
 * agreement dialog and the signed flag that PrivacyControlManager reports. The region comes from
 * system properties overridden through ShadowSystemProperties, so each override must come before
 * the page is built. The setup method clears "app_sp_file" so every test starts unsigned.
 * showAgreement builds a page, lets its delayed work run and returns the dialog from the fragment
 * tagged "AgreementDialog". The second test builds two pages one after the other, changing the
 * properties between them.
 */
package com.hihonor.search.feature.privacyprotocol.presentation.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.hihonor.search.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemProperties;

import unnamed.AppContextHolder2;
import unnamed.PrivacyControlManager;

/**
 * The agreement page follows the device's region: the European group (DR3) takes two agrees, the first only shows
 * the next step; declining the dialog (DR2) leaves the app unsigned and closes the page; in the home country group
 * (DR1, country CN) the dialog names the extended services and agreeing signs.
 */
@RunWith(RobolectricTestRunner.class)
public class AgreementRegionRulesTest {

    /**
     * The page most recently built. showAgreement overwrites it, so each isFinishing check refers
     * to the page whose dialog was just clicked.
     */
    private AgreementActivity activity;

    @Before
    public void notAgreedYet() {
        // the app's context holder keeps the process's first Application: both tests start from its unsigned state
        AppContextHolder2.getAppContext().getSharedPreferences("app_sp_file", Context.MODE_PRIVATE).edit().clear().commit();
    }

    private AlertDialog showAgreement() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent().setClassName(app, AgreementActivity.class.getName());
        activity = Robolectric.buildActivity(AgreementActivity.class, intent).setup().get();
        // idleFor moves the paused main looper's clock on by one second, so messages posted with a
        // delay up to then run before the fragment is looked up; a plain idle would run only
        // messages already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        DialogFragment fragment = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("AgreementDialog");
        return (AlertDialog) fragment.getDialog();
    }

    @Test
    public void europeanPageTakesTwoAgrees() throws Exception {
        // Set before buildActivity so the page's creation already sees the European country value.
        ShadowSystemProperties.override("msc.sys.country", "eu");
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent().setClassName(app, AgreementActivity.class.getName());
        activity = Robolectric.buildActivity(AgreementActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TextView title = activity.findViewById(R.id.europe_title);
        assertEquals(activity.getString(R.string.welcome_europe_text), title.getText().toString());

        activity.findViewById(R.id.agree_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.welcome_europe_nextstep_text), title.getText().toString());
        // The first agree only swaps the title to the next-step text; the app must still be
        // unsigned at this point.
        assertFalse(PrivacyControlManager.isPrivacySigned());

        // taps within 800 ms of the last one are dropped
        Thread.sleep(900);
        // The wait of 900 ms clears the 800 ms window, so this second tap counts and signs.
        activity.findViewById(R.id.agree_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(PrivacyControlManager.isPrivacySigned());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void decliningLeavesUnsignedAndHomeCountryAgreementSigns() {
        // For this country value the page takes the dialog path, which the class comment calls
        // DR2.
        ShadowSystemProperties.override("msc.sys.country", "la");
        AlertDialog declined = showAgreement();
        declined.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(PrivacyControlManager.isPrivacySigned());
        assertTrue(activity.isFinishing());

        // Replaces the country value used for the first page. The locale region is set to CN, and
        // isDomesticRegion is asserted before the second page is built, so a failure there points
        // at region detection rather than at the dialog.
        ShadowSystemProperties.override("msc.sys.country", "");
        ShadowSystemProperties.override("ro.product.locale.region", "CN");
        assertTrue(AgreementActivity.isDomesticRegion());
        // showAgreement replaces the activity field, so the final isFinishing check is on the
        // home-country page.
        AlertDialog home = showAgreement();
        String text = ((TextView) home.findViewById(R.id.content_tv)).getText().toString();
        // The whole dialog text is the failure message, so a miss shows what the dialog actually
        // held.
        assertTrue(text, text.contains(activity.getString(R.string.tips_extends_introduce)));
        home.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(PrivacyControlManager.isPrivacySigned());
        assertTrue(activity.isFinishing());
    }
}
