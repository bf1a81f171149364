/*
 * Handles clicks on the settings About page, with one listener per item chosen by the id given at
 * construction. Ids 0 to 2 open a licence, user-agreement or privacy page through the privacy jump
 * manager, id 3 shows a confirm dialog for stopping the service, and any other id starts the
 * customer-support SDK. Each branch reports its item with its own code and wraps its work between
 * the click instrumentation's enter and exit calls.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.hihonor.android.support.SupportSDK;
import com.hihonor.search.R;
import com.hihonor.search.feature.privacyprotocol.presentation.PrivacyJumpManager;
import com.hihonor.search.feature.setting.SettingsAboutActivity;
import com.hihonor.servicecore.utils.DialogUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import kotlin.jvm.internal.Intrinsics;

public final class AboutPageClickListener implements View.OnClickListener {
    public final int id;
    public final SettingsAboutActivity activity;

    public AboutPageClickListener(SettingsAboutActivity settingsAboutActivity, int i) {
        this.id = i;
        this.activity = settingsAboutActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The id picks both the page and the report code: id 1, for example, opens
        // UserAgreementActivity and reports "5". Codes run from "4" to "7" for ids 0 to 3, and "8"
        // is sent for every other id.
        int id = this.id;
        SettingsAboutActivity activity = this.activity;
        switch (id) {
            case 0: {
                int i = SettingsAboutActivity.DEFAULT_VALUE3;
                NBSActionInstrumentation.onClickEventEnter(view);
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // A true result from allowClick drops the click, so a page opens only on a false
                // result; the exit call still runs so that the instrumentation enter and exit
                // calls stay paired.
                if (ClickThrottle.allowClick(view, false)) {
                    NBSActionInstrumentation.onClickEventExit();
                } else {
                    // Every page launch in this listener passes the page's aboutIntent and no page
                    // name or bundle; keep it identical across cases.
                    PrivacyJumpManager.SingletonHolder.INSTANCE.getInstance().privacyJumpByName("OpenLicenseActivity", false, activity, activity.getAboutIntent(), null, null);
                    SettingsAboutActivity.reportAboutItem("4");
                    NBSActionInstrumentation.onClickEventExit();
                }
                return;
            }
            case 1: {
                int i2 = SettingsAboutActivity.DEFAULT_VALUE3;
                NBSActionInstrumentation.onClickEventEnter(view);
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (ClickThrottle.allowClick(view, false)) {
                    NBSActionInstrumentation.onClickEventExit();
                } else {
                    PrivacyJumpManager.SingletonHolder.INSTANCE.getInstance().privacyJumpByName("UserAgreementActivity", false, activity, activity.getAboutIntent(), null, null);
                    SettingsAboutActivity.reportAboutItem("5");
                    NBSActionInstrumentation.onClickEventExit();
                }
                return;
            }
            case 2: {
                int i3 = SettingsAboutActivity.DEFAULT_VALUE3;
                NBSActionInstrumentation.onClickEventEnter(view);
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (ClickThrottle.allowClick(view, false)) {
                    NBSActionInstrumentation.onClickEventExit();
                } else {
                    // The feature flag decides whether the summary page or the full privacy page
                    // opens; both get the same intent, and "6" is reported either way.
                    boolean useSummary = FeatureConfig.isPrivacySummaryEnabled();
                    Intent intent = activity.getAboutIntent();
                    if (useSummary) {
                        PrivacyJumpManager.SingletonHolder.INSTANCE.getInstance().privacyJumpByName("PrivacySummaryActivity", false, activity, intent, null, null);
                    } else {
                        PrivacyJumpManager.SingletonHolder.INSTANCE.getInstance().privacyJumpByName("PrivacyActivity", false, activity, intent, null, null);
                    }
                    SettingsAboutActivity.reportAboutItem("6");
                    NBSActionInstrumentation.onClickEventExit();
                }
                return;
            }
            case 3: {
                int i4 = SettingsAboutActivity.DEFAULT_VALUE3;
                NBSActionInstrumentation.onClickEventEnter(view);
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (ClickThrottle.allowClick(view, false)) {
                    NBSActionInstrumentation.onClickEventExit();
                } else {
                    LazyViewModel viewModel = activity.baseViewModel;
                    String dialogTitle = null;
                    // baseViewModel is a late-initialised property; reaching this point before it
                    // is set throws, and the instrumentation exit call is then skipped.
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("baseViewModel");
                        throw null;
                    }
                    // The view model's lazily computed name fills the single format argument of
                    // the dialog content string.
                    Object[] args = {viewModel.lazyValue.getValue().name};
                    String tag = DialogUtils.TAG;
                    String text = activity.getString(R.string.stop_service_dialog_title);
                    String content = activity.getString(R.string.stop_service_dialog_content);
                    Intrinsics.checkNotNullExpressionValue(content, "getString(...)");
                    String message = String.format(content, args);
                    // The colour is handed to a show listener, which is attached only when the
                    // resolved colour is non-zero.
                    int color = activity.getColor(R.color.hwedittext_color_error);
                    // Both buttons share this one callback, wrapped with index 0 for the stop
                    // button and index 1 for cancel.
                    DialogCallback callback = new DialogCallback(3, activity, null);
                    // Without a message, the title text is shown as the message instead
                    if (!TextUtils.isEmpty(message) || TextUtils.isEmpty(text)) {
                        dialogTitle = text;
                        text = message;
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    if (dialogTitle != null && dialogTitle.length() != 0) {
                        builder.setTitle(dialogTitle);
                    }
                    AlertDialog dialog = builder.setMessage(text)
                            .setPositiveButton(R.string.stop_service, new DialogButtonListener(callback, 0))
                            .setNegativeButton(R.string.cancel, new DialogButtonListener(callback, 1)).create();
                    if (color != 0) {
                        dialog.setOnShowListener(new DialogButtonColorListener(dialog, activity, color));
                    }
                    // A finishing activity skips show, yet adjustDialog and both reports still
                    // run.
                    if (!activity.isFinishing()) {
                        dialog.show();
                    }
                    DialogUtils.adjustDialog(dialog);
                    // Besides item report "7", a separate event "1" with an empty second value is
                    // sent.
                    SettingsAboutActivity.reportEvent("1", "");
                    SettingsAboutActivity.reportAboutItem("7");
                    NBSActionInstrumentation.onClickEventExit();
                }
                return;
            }
            // No throttle check here: each click initialises the customer-service helper with the
            // activity before the support SDK is launched.
            default: {
                int i5 = SettingsAboutActivity.DEFAULT_VALUE3;
                NBSActionInstrumentation.onClickEventEnter(view);
                Intrinsics.checkNotNullParameter(activity, "this$0");
                SupportEnvironment environment = SupportEnvironments.DEFAULT;
                CustomerServiceHelper.init(activity);
                SupportSDK.launchSdk(activity, false);
                SettingsAboutActivity.reportAboutItem("8");
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
        }
    }
}
