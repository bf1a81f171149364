package com.hihonor.search.feature.setting;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.hihonor.android.support.ui.DefaultActivity;
import com.hihonor.android.support.ui.EmailTipsActivity;
import com.hihonor.android.support.ui.FeedbackActivity;
import com.hihonor.android.support.ui.WebViewActivity;

import com.hihonor.search.LocalServer;
import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.presentation.page.web.WebDetailActivityTest;
import com.hihonor.search.feature.privacyprotocol.presentation.ui.PrivacyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

import java.time.Duration;

import unnamed.AppContextHolder2;

/**
 * The about page's privacy row opens the full privacy statement while the address config names no summary page;
 * its stop service row asks first, and confirming withdraws the agreement, closes the pages and ends the process;
 * its customer service row sets the support module up and opens its home page, and the support module's feedback and
 * answer pages show their content; under an answer, a tap on "Resolved" or "Not resolved" shows its tip in place of
 * the two choices; offline, the support module's email page shows the network tip in place of its text; online, a tap
 * on the address it shows opens a mail draft to that address.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsAboutActivityTest {

    private static SettingsAboutActivity openAbout(Application app) {
        // the stored state the first-run agreement leaves, in the program's own context
        AppContextHolder2.getAppContext().getSharedPreferences("app_sp_file", Context.MODE_PRIVATE).edit().putBoolean("welcome_page_agree", true).commit();
        Intent intent = new Intent().setClassName(app, SettingsAboutActivity.class.getName());
        SettingsAboutActivity page = Robolectric.buildActivity(SettingsAboutActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    @Test
    public void privacyRowOpensThePrivacyStatementWithoutASummaryPage() {
        Application app = RuntimeEnvironment.getApplication();
        SettingsAboutActivity page = openAbout(app);
        // nothing loads on the page: no spinner under the app's name
        assertFalse(page.findViewById(R.id.hwProgressBarLoading).isShown());
        page.findViewById(R.id.tvUserRecommendPermission).performClick();

        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(PrivacyActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("H17", next.getStringExtra("tp_id"));
    }

    @Test
    public void stopServiceConfirmedWithdrawsTheAgreement() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SettingsAboutActivity page = openAbout(app);
        page.findViewById(R.id.tvUserAuthorityCancel).performClick();

        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(R.string.stop_service), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // the step waits 300 ms before it clears the data on the main thread
        for (int i = 0; i < 600 && !page.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertFalse(AppContextHolder2.getAppContext().getSharedPreferences("app_sp_file", Context.MODE_PRIVATE).getBoolean("welcome_page_agree", false));
        assertTrue(page.isFinishing());
        // then the process ends
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    @Config(qualifiers = "zh-rCN", instrumentedPackages = "androidx.webkit",
            shadows = WebDetailActivityTest.ShadowWebSettingsCompat.class)
    public void customerServiceOpensTheSupportPages() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // a new user in CN: no support settings saved before; the row sets the support module up
        SettingsAboutActivity page = openAbout(app);
        // online: the support pages show their content rather than the network tip
        LocalServer.networkOn();
        page.findViewById(R.id.tvCustomerServiceTitle).performClick();

        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(DefaultActivity.class.getName(), next.getComponent().getClassName());
        DefaultActivity home = Robolectric.buildActivity(DefaultActivity.class, next).setup().get();
        assertFalse(home.isFinishing());
        assertEquals(app.getString(com.hihonor.android.support.R.string.help), home.getTitle().toString());
        assertEquals(View.VISIBLE, home.findViewById(com.hihonor.android.support.R.id.default_activity).getVisibility());

        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class,
                new Intent(app, FeedbackActivity.class)).setup().get();
        assertFalse(feedback.isFinishing());
        assertEquals(View.GONE, feedback.findViewById(com.hihonor.android.support.R.id.networkTipWrap).getVisibility());
        // the empty contact field, with no hint, gives accessibility no text rather than the word "null"
        View contact = feedback.findViewById(com.hihonor.android.support.R.id.contact_input_et);
        assertNull(contact.createAccessibilityNodeInfo().getText());
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void offlineTheEmailPageShowsTheNetworkTipInPlaceOfItsText() {
        Application app = RuntimeEnvironment.getApplication();
        openAbout(app).findViewById(R.id.tvCustomerServiceTitle).performClick();
        EmailTipsActivity email = Robolectric.buildActivity(EmailTipsActivity.class,
                new Intent(app, EmailTipsActivity.class)).setup().get();
        assertTrue(email.findViewById(R.id.networkTipWrap).isShown());
        assertFalse(email.findViewById(R.id.email).isShown());
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void aTapOnTheEmailPagesAddressAddressesTheMailToIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SettingsAboutActivity page = openAbout(app);
        LocalServer.networkOn();
        page.findViewById(R.id.tvCustomerServiceTitle).performClick();
        EmailTipsActivity email = Robolectric.buildActivity(EmailTipsActivity.class,
                new Intent(app, EmailTipsActivity.class)).setup().get();
        TextView text = email.findViewById(R.id.email);
        assertTrue(text.isShown());
        // no support server names an address, so the page shows its default one as the link
        Spanned shown = (Spanned) text.getText();
        ClickableSpan link = shown.getSpans(0, shown.length(), ClickableSpan.class)[0];
        String address = shown.subSequence(shown.getSpanStart(link), shown.getSpanEnd(link)).toString();
        link.onClick(text);

        Intent chooser = shadowOf(email).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:" + address, mail.getDataString());
        assertArrayEquals(new String[] {address}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }

    @Test
    @Config(qualifiers = "zh-rCN", instrumentedPackages = "androidx.webkit",
            shadows = WebDetailActivityTest.ShadowWebSettingsCompat.class)
    public void aTapOnResolvedShowsItsTip() throws Exception {
        WebViewActivity answer = openAnswer();
        tap(answer, answer.findViewById(R.id.knowledge_feedback_resolved_text));
        assertFeedback(answer, R.string.support_problem_resolve_title_resolved);
    }

    @Test
    @Config(qualifiers = "zh-rCN", instrumentedPackages = "androidx.webkit",
            shadows = WebDetailActivityTest.ShadowWebSettingsCompat.class)
    public void aTapOnNotResolvedWithoutAnOnlineServiceShowsTheResolvedTip() throws Exception {
        WebViewActivity answer = openAnswer();
        tap(answer, answer.findViewById(R.id.knowledge_feedback_not_solved_text));
        // no support server names an online service, so the not-solved branch's button stays gone
        assertFeedback(answer, R.string.support_problem_resolve_title_resolved);
    }

    /** About -> Customer service, then an answer of the support page (as HotAskFragment opens it), loaded. */
    private static WebViewActivity openAnswer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SettingsAboutActivity page = openAbout(app);
        LocalServer.networkOn();
        page.findViewById(R.id.tvCustomerServiceTitle).performClick();
        Robolectric.buildActivity(DefaultActivity.class, shadowOf(page).getNextStartedActivity()).setup();
        WebViewActivity answer = Robolectric.buildActivity(WebViewActivity.class, new Intent(app, WebViewActivity.class)
                .putExtra("url", "http://127.0.0.1:18765/answer").putExtra("titleName", "Battery")).setup().get();
        assertEquals(app.getString(R.string.support_problem_details), answer.getTitle().toString());
        View feedback = answer.findViewById(R.id.support_knowledge_feedback);
        assertEquals(View.GONE, feedback.getVisibility());
        // the web engine finishes the blank page, then the answer that the page loads after it
        WebView web = (WebView) ((ViewGroup) answer.findViewById(R.id.support_knowledge_detail_view_content)).getChildAt(0);
        shadowOf(web).getWebViewClient().onPageFinished(web, null);
        assertEquals("http://127.0.0.1:18765/answer", shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getWebViewClient().onPageFinished(web, "http://127.0.0.1:18765/answer");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, feedback.getVisibility());
        assertEquals(View.GONE, answer.findViewById(R.id.knowledge_feedback_online_service).getVisibility());
        return answer;
    }

    /** A finger's tap at the middle of the view, dispatched to the window. */
    private static void tap(Activity page, View view) {
        assertTrue(view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        View window = page.getWindow().getDecorView();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The tip shows the given title and the two choices are gone; the online service button is not offered. */
    private static void assertFeedback(WebViewActivity answer, int tip) {
        assertEquals(answer.getString(tip), ((TextView) answer.findViewById(R.id.knowledge_feedback_tips)).getText().toString());
        assertFalse(answer.findViewById(R.id.knowledge_feedback_resolved_text).isShown());
        assertFalse(answer.findViewById(R.id.knowledge_feedback_not_solved_text).isShown());
        assertFalse(answer.findViewById(R.id.knoledge_btn_online).isShown());
    }
}
