package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.hihonor.android.support.SupportSDK;
import com.hihonor.search.R;
import com.hihonor.search.feature.setting.SettingsAboutActivity;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import kotlin.jvm.internal.Intrinsics;

public final class AboutPageClickListener implements View.OnClickListener {
    public final int id;
    public final SettingsAboutActivity activity;

    public AboutPageClickListener(SettingsAboutActivity settingsAboutActivity, int i) {
        this.id = i;
        this.activity = settingsAboutActivity;
    }

    /**
     * The id picks the row: 0 licenses, 1 user agreement, 2 privacy, 3 stop service, anything else
     * support.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int id = this.id;
        SettingsAboutActivity activity = this.activity;
        switch (id) {
            case 0: {
                int i = SettingsAboutActivity.DEFAULT_VALUE3;
                // Every path must call onClickEventExit after this enter call so instrumentation
                // events stay paired.
                NBSActionInstrumentation.onClickEventEnter(view);
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // A repeated click only closes the instrumentation event and opens nothing.
                if (ClickThrottle.allowClick(view, false)) {
                    NBSActionInstrumentation.onClickEventExit();
                } else {
                    // The final 112 is passed unchanged to every page launch in this listener;
                    // keep it identical across cases.
                    ViewFinder.startActivityByName(AppContextHolder2.getContext(), "OpenLicenseActivity", false, activity, activity.intent, null, null, null, 112);
                    SettingsAboutActivity.reportClick("4");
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
                    ViewFinder.startActivityByName(AppContextHolder2.getContext(), "UserAgreementActivity", false, activity, activity.intent, null, null, null, 112);
                    SettingsAboutActivity.reportClick("5");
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
                    // The summary page replaces the full privacy page when the feature is enabled;
                    // both report the same click code.
                    boolean useSummary = FeatureConfig.isPrivacySummaryEnabled();
                    Intent intent = activity.intent;
                    if (useSummary) {
                        ViewFinder.startActivityByName(AppContextHolder2.getContext(), "PrivacySummaryActivity", false, activity, intent, null, null, null, 112);
                    } else {
                        ViewFinder.startActivityByName(AppContextHolder2.getContext(), "PrivacyActivity", false, activity, intent, null, null, null, 112);
                    }
                    SettingsAboutActivity.reportClick("6");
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
                    BaseViewModel viewModel = activity.baseViewModel;
                    String dialogTitle = null;
                    if (viewModel == null) {
                        // Reaching here before baseViewModel is set throws instead of building the
                        // dialog.
                        Intrinsics.throwUninitializedPropertyAccessException("baseViewModel");
                        throw null;
                    }
                    // The current service name from the UI state fills the single placeholder of
                    // the dialog content.
                    Object[] args = {((BaseUiState) viewModel.uiState.getValue()).name};
                    String tag = DialogUtils.TAG;
                    String text = activity.getString(R.string.stop_service_dialog_title);
                    String content = activity.getString(R.string.stop_service_dialog_content);
                    Intrinsics.checkNotNullExpressionValue(content, "getString(...)");
                    String message = FormatUtils.format(args, 1, content, "format(...)");
                    int color = activity.getColor(R.color.hwedittext_color_error);
                    StopServiceCallback callback = new StopServiceCallback(activity);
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
                            .setPositiveButton(R.string.stop_service, new DialogButtonClickListener(callback, 0))
                            .setNegativeButton(R.string.cancel, new DialogButtonClickListener(callback, 1)).create();
                    // A zero color leaves the buttons with their default color.
                    if (color != 0) {
                        dialog.setOnShowListener(new DialogButtonColorListener(dialog, activity, color));
                    }
                    // Showing a dialog on a finishing activity can fail with a window error, so it
                    // is skipped then.
                    if (!activity.isFinishing()) {
                        dialog.show();
                    }
                    // Adjustment and reporting still run even when the dialog was not shown.
                    DialogUtils.adjustDialog(dialog);
                    SettingsAboutActivity.reportDialog("1", "");
                    SettingsAboutActivity.reportClick("7");
                    NBSActionInstrumentation.onClickEventExit();
                }
                return;
            }
            default: {
                int i5 = SettingsAboutActivity.DEFAULT_VALUE3;
                NBSActionInstrumentation.onClickEventEnter(view);
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The environment value is read but not passed to the launch.
                SupportEnvironment environment = SupportEnvironments.DEFAULT;
                // This row has no repeated-click guard, so each tap launches support.
                SupportSDK.launchSdk(activity, false);
                SettingsAboutActivity.reportClick("8");
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
        }
    }
}
