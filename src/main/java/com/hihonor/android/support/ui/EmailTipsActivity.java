/*
 * Shows the email-support screen: a tips text naming the support address and the supported
 * languages, with the address made tappable so that it opens a mail app. onCreate reads the
 * address and language list from CoreManager, falls back to resource defaults when either is
 * empty, builds the text, and puts spans over the address. When BaseActivity finds no network,
 * setChildVisibility hides the tips block so that only the network tip shows.
 */
package com.hihonor.android.support.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.hihonor.android.support.R;
import com.hihonor.android.support.global.CoreManager;
import com.hihonor.android.support.utils.device.ScreenUtil;
import com.hihonor.uikit.hwtextview.widget.HwTextView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.List;

public class EmailTipsActivity extends BaseActivity {
    /**
     * Holds the configured address, or the default one once onCreate finds it empty; the click
     * handler reads this same field.
     */
    private String onlineUrl;

    private String emailSupportLanguage;

    private static final String TAG = "EmailTipsActivity";

    /**
     * Splits the comma-separated keys and keeps, in order, the localised names of those it knows;
     * keys are matched exactly, so " German" with a leading space or an unlisted key is dropped.
     * Example: "English,Klingon,German" gives the English and German names joined by a comma. Null
     * or empty input returns "", while a non-empty list with no known key returns the English
     * name.
     */
    private String getSupportLanguage(String emailSupportLanguage) {
        if (emailSupportLanguage == null || emailSupportLanguage.isEmpty()) {
            return "";
        }
        StringBuffer languageStr = new StringBuffer();
        String[] specialSupportLanguage = emailSupportLanguage.split(",");
        for (String language : specialSupportLanguage) {
            switch (language) {
                case "English":
                    languageStr.append(getString(R.string.support_language_English) + ",");
                    break;
                case "Chinese":
                    languageStr.append(getString(R.string.support_language_Chinese) + ",");
                    break;
                case "France":
                    languageStr.append(getString(R.string.support_language_France) + ",");
                    break;
                case "German":
                    languageStr.append(getString(R.string.support_language_German) + ",");
                    break;
                case "Spanish":
                    languageStr.append(getString(R.string.support_language_Spanish) + ",");
                    break;
                case "Italian":
                    languageStr.append(getString(R.string.support_language_Italian) + ",");
                    break;
                case "Turkish":
                    languageStr.append(getString(R.string.support_language_Turkish) + ",");
                    break;
                case "Arabic":
                    languageStr.append(getString(R.string.support_language_Arabic) + ",");
                    break;
                case "Hungarian":
                    languageStr.append(getString(R.string.support_language_Hungarian) + ",");
                    break;
                case "Czech":
                    languageStr.append(getString(R.string.support_language_Czech) + ",");
                    break;
                case "Russian":
                    languageStr.append(getString(R.string.support_language_Russian) + ",");
                    break;
                case "Malaysia":
                    languageStr.append(getString(R.string.support_language_Malaysia) + ",");
                    break;
                case "Finnish":
                    languageStr.append(getString(R.string.support_language_Finnish) + ",");
                    break;
                case "Serbian":
                    languageStr.append(getString(R.string.support_language_Serbian) + ",");
                    break;
                case "Romanian":
                    languageStr.append(getString(R.string.support_language_Romanian) + ",");
                    break;
                default:
                    break;
            }
        }
        if (languageStr.toString().isEmpty()) {
            languageStr.append(getString(R.string.support_language_English) + ",");
        }
        // Each name was appended with a trailing comma, so dropping the last character leaves a
        // list with commas only between names; the buffer is never empty at this point.
        return languageStr.toString().substring(0, languageStr.length() - 1);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must run first so that BaseActivity has built the root that setContentView adds to.
        super.onCreate(savedInstanceState);
        this.onlineUrl = CoreManager.getOnlineUrl();
        this.emailSupportLanguage = CoreManager.getEmailSupportLanguage();
        setContentView(R.layout.activity_email_tips);
        setTopBarTitle(getString(R.string.support_online_email));
        HwTextView textView = (HwTextView) findViewById(R.id.email);
        SpannableStringBuilder spanStr = new SpannableStringBuilder();
        if (this.onlineUrl == null || this.onlineUrl.isEmpty()) {
            this.onlineUrl = getString(R.string.default_online_url);
        }
        String language = getSupportLanguage(emailSupportLanguage);
        // Covers the null or empty list, for which getSupportLanguage returns "".
        if (language == null || language.isEmpty()) {
            language = "English";
        }
        String text = getResources().getString(R.string.support_email_tips, onlineUrl, language);
        spanStr.append(text);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                NBSActionInstrumentation.onClickEventEnter(widget);
                // The address is read from the stored field, so the shown default applies when
                // the configured value was empty.
                Uri uri = Uri.parse("mailto:" + EmailTipsActivity.this.onlineUrl);
                Intent mailIntent = new Intent(Intent.ACTION_SENDTO, uri);
                mailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] {EmailTipsActivity.this.onlineUrl});
                try {
                    // The catch keeps the screen open when no activity can handle the mail intent;
                    // only a log line is written.
                    startActivity(Intent.createChooser(mailIntent, "选择邮箱"));
                } catch (android.content.ActivityNotFoundException ex) {
                    Log.e(TAG, "No Activity found to handle Intent { act=android.intent.action.SENDTO }");
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        };
        // Relies on the formatted tips string containing the address; the spans cover its first
        // occurrence. Example: if the address starts at index 20 and is 15 characters long, all
        // three spans cover 20 to 35.
        int index = text.indexOf(onlineUrl);
        // The clickable span uses the inclusive start flag while the colour and bold spans are
        // exclusive on both ends.
        spanStr.setSpan(clickableSpan, index, index + onlineUrl.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spanStr.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.magic_functional_blue)), index, index + onlineUrl.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanStr.setSpan(new StyleSpan(Typeface.BOLD), index, index + onlineUrl.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the text view would not pass taps to the ClickableSpan.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(spanStr);
        ScreenUtil.updateView(this, findViewById(R.id.main_content_view));
    }

    @Override
    public void setChildVisibility(int visible) {
        // Only the email tips block is toggled; the top bar and network tips are handled by
        // BaseActivity.
        View tips = findViewById(R.id.email_tips);
        tips.setVisibility(visible);
    }

    @Override
    public void viewUpdate(List result, Class selfClass) {}
}
