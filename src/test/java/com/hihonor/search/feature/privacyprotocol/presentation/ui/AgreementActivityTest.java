package com.hihonor.search.feature.privacyprotocol.presentation.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.hihonor.search.R;
import com.hihonor.search.base.listener.NetworkStateManager;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import unnamed.AppContextHolder2;
import unnamed.PrivacyControlManager;
import unnamed.ServiceCenterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemProperties;

/**
 * The first-run agreement in a DR2 country (the system country group "la"): the page shows the agreement dialog;
 * its privacy statement link opens the privacy page through PrivacyJumpManager, its user agreement link the user
 * agreement bundled with the app (as the recommend service's agreement and privacy pages show theirs), and agreeing
 * stores the agreement and closes the page.
 */
@RunWith(RobolectricTestRunner.class)
public class AgreementActivityTest {

    private Application app;
    private AgreementActivity activity;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ShadowSystemProperties.override("msc.sys.country", "la");
    }

    private AlertDialog showAgreement() {
        Intent intent = new Intent().setClassName(app, AgreementActivity.class.getName());
        activity = Robolectric.buildActivity(AgreementActivity.class, intent).setup().get();
        // the page shows its dialog a moment after it is resumed
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        DialogFragment fragment = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("AgreementDialog");
        assertNotNull("agreement dialog shown", fragment);
        return (AlertDialog) fragment.getDialog();
    }

    @Test
    public void agreeingStoresTheAgreementAndMovesOn() {
        AlertDialog dialog = showAgreement();
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(R.string.welcome_dialog_subtext_b_title),
                ((TextView) dialog.findViewById(R.id.sub_title_tv)).getText().toString());

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // read through the app's context holder: it keeps the process's first Application (one per test class here)
        assertEquals(1, AppContextHolder2.getAppContext().getSharedPreferences("app_sp_file", Context.MODE_PRIVATE)
                .getInt("protocol_conddition", 0));
        assertTrue(PrivacyControlManager.isPrivacySigned());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void privacyLinkOpensThePrivacyPage() {
        AlertDialog dialog = showAgreement();
        TextView content = dialog.findViewById(R.id.content_tv);
        Spanned text = (Spanned) content.getText();
        String privacy = app.getString(R.string.welcome_text_6);
        int at = text.toString().indexOf(privacy);
        ClickableSpan[] links = text.getSpans(at, at + privacy.length(), ClickableSpan.class);
        links[0].onClick(content);

        // the system reports a network to the app's network callback: the page loads online
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkStateManager.INSTANCE.onAvailable(connectivity.getActiveNetwork());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PrivacyActivity.class.getName(), next.getComponent().getClassName());
        PrivacyActivity page = Robolectric.buildActivity(PrivacyActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // the page loads the online privacy statement (agreement 1110)
        String url = shadowOf(page.webView).getLastLoadedUrl();
        assertTrue(url, url.startsWith("?agrNo=1110&country="));
    }

    /** The page loads the bundled page of that name (the English one for this language), which holds that title. */
    private void assertBundledPage(ServiceCenterActivity page, String file, String title) throws Exception {
        String asset = "searchterlicensechina/en-us/" + file;
        String url = shadowOf(page.webView).getLastLoadedUrl();
        assertTrue(url, url.startsWith("file:android_asset/" + asset + "?"));
        try (InputStream in = app.getAssets().open(asset)) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<h1>" + title + "</h1>"));
        }
    }

    @Test
    public void userAgreementLinkOpensTheBundledAgreement() throws Exception {
        AlertDialog dialog = showAgreement();
        TextView content = dialog.findViewById(R.id.content_tv);
        Spanned text = (Spanned) content.getText();
        String agreement = app.getString(R.string.welcome_text_5);
        int at = text.toString().indexOf(agreement);
        text.getSpans(at, at + agreement.length(), ClickableSpan.class)[0].onClick(content);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserAgreementActivity.class.getName(), next.getComponent().getClassName());
        UserAgreementActivity page = Robolectric.buildActivity(UserAgreementActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertBundledPage(page, "honorsearch_user_agreement_h.html", "User Agreement");

        Intent recommend = new Intent().setClassName(app, RecommendAgreementActivity.class.getName());
        assertBundledPage(Robolectric.buildActivity(RecommendAgreementActivity.class, recommend).setup().get(),
                "servicecenter_recommend_agreement.html", "Recommend Service Agreement");
        Intent recommendPrivacy = new Intent().setClassName(app, RecommendPrivacyActivity.class.getName());
        assertBundledPage(Robolectric.buildActivity(RecommendPrivacyActivity.class, recommendPrivacy).setup().get(),
                "servicecenter_recommend_privacy_policy.html", "Recommend Service Privacy Statement");
    }
}
