/*
 * Click handler for a satisfaction survey dialog, where action chooses between two behaviours.
 * Action 0 reports event code 18 with the dialog's tab, query and floor, then dismisses. Any other
 * action reports code 0 with the typed feedback and selected reasons, reports or launches the
 * picture upload depending on the pictures and the network, shows a thank-you toast and dismisses.
 * Both paths wrap their work in the instrumentation enter and exit calls and build their track
 * data through SatisfactionTracker.
 */
package unnamed;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.ViewModelKt;

import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.data.remote.model.SatisfactionTrackData;
import com.hihonor.search.feature.resultpage.presentation.dialog.SatisfactionSurveyDialog;
import com.hihonor.search.utils.LogUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SurveyClickListener implements View.OnClickListener {
    public final int action;
    public final SatisfactionSurveyDialog dialog;

    public SurveyClickListener(SatisfactionSurveyDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 is matched; every other action value takes the feedback-submit path.
        switch (this.action) {
            case 0:
                int defaultValue = SatisfactionSurveyDialog.DEFAULT_VALUE;
                NBSActionInstrumentation.onClickEventEnter(view);

                SatisfactionSurveyDialog dialog = this.dialog;
                Intrinsics.checkNotNullParameter(dialog, "this$0");

                LinkedHashMap trackMap = SatisfactionTracker.trackMap;
                // Track data is built fresh from the dialog's current tab type, query and floor
                // string on each click.
                SatisfactionTrackData trackData = SatisfactionTracker.buildTrackData(dialog.tabType, dialog.getQuery(), dialog.floorStr);
                SatisfactionTracker.reportEvent(trackData, "18");

                dialog.hideKeyboardAndDismiss();
                NBSActionInstrumentation.onClickEventExit();
                return;
            default:
                defaultValue = SatisfactionSurveyDialog.DEFAULT_VALUE;
                NBSActionInstrumentation.onClickEventEnter(view);

                dialog = this.dialog;
                Intrinsics.checkNotNullParameter(dialog, "this$0");

                String feedbackText;
                // The labeled block yields the input text, or an empty string when the field, its
                // Editable or the string is null, so the feedback sent is never null.
                inputText:
                {
                    EditText editText = dialog.feedbackInput;
                    if (editText != null) {
                        Editable editable = editText.getText();
                        if (editable != null) {
                            feedbackText = editable.toString();
                            if (feedbackText != null) {
                                break inputText;
                            }
                        }
                    }

                    feedbackText = "";
                }

                trackMap = SatisfactionTracker.trackMap;
                trackData = SatisfactionTracker.buildTrackData(dialog.tabType, dialog.getQuery(), dialog.floorStr);
                // Feedback text and selected reasons are added before the event is reported with
                // code 0, and the same data object then carries the upload result below.
                trackData.setInputFeedBack(feedbackText);
                trackData.setNegativeWordVos(dialog.selectedReasons);
                SatisfactionTracker.reportEvent(trackData, "0");

                Collection selectedPictures = dialog.selectedPictures;
                // With no pictures, upload result 0 is reported directly and no upload job starts.
                if (selectedPictures == null || selectedPictures.isEmpty()) {
                    LogUtils.INSTANCE.i("SatisfactionSurveyDialog", "uploadPicture pictureResults is null");
                    SatisfactionTracker.reportUploadResult(trackData, "0");
                } else if (!CrossNetworkManager.Companion.isNetworkAvailable(false)) {
                    trackData.setUploadSuccessCount(0);
                    trackData.setErrorMsg("network is not ok");
                    SatisfactionTracker.reportUploadResult(trackData, "1");
                } else {
                    // The list is read from the dialog again and null-checked; if it is null here,
                    // nothing is launched and no upload result is reported.
                    List pictureList = dialog.selectedPictures;
                    if (pictureList != null) {
                        LogUtils.INSTANCE.i("SatisfactionSurveyDialog", CommonUtils.concatInt("uploadPicture fileUri: ", pictureList.size()));
                        ResultViewModel viewModel = (ResultViewModel) dialog.viewModel.getValue();
                        // The upload runs in the view model's scope, so its lifetime follows the
                        // view model rather than the dialog, which is dismissed straight after.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SendNegativeFeedbackJob(trackData, pictureList, null));
                    }
                }

                // The thank-you toast shows on every submit path, whatever the upload branch,
                // since the launched upload finishes later.
                ToastUtils2 toastUtils = ToastUtils2.INSTANCE;
                String message = dialog.getResources().getString(R.string.satisfaction_feedback_thank);
                Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                toastUtils.getClass();
                ToastUtils2.show(0, message);
                // Dismissal comes last on this path, after every read from the dialog's fields.
                dialog.hideKeyboardAndDismiss();
                NBSActionInstrumentation.onClickEventExit();
        }
    }
}
