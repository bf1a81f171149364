/*
 * A three-argument callback whose behaviour is chosen by kind: invoke casts the stored target and
 * the three untyped arguments to the types that kind expects, then acts on them. Every branch
 * returns Unit except kind 6, which returns a new ChannelSelectCallback. An argument of the wrong
 * type for the kind fails with ClassCastException at its cast, and a null where a number or
 * boolean is unboxed fails with NullPointerException.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import androidx.lifecycle.LifecycleOwnerKt;
import com.hihonor.search.feature.mainpage.data.remote.model.NegativeWord;
import com.hihonor.search.feature.resultpage.presentation.dialog.SatisfactionSurveyDialog;
import com.hihonor.search.feature.setting.YOYOAiSearchSettingActivity;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

// TernaryCallbackDispatcherLibraryCopies: kept out of the build (build-excludes.txt). TernaryCallbackDispatcher's
// kinds 0 and 3 to 6 and its release branch (the default branch), unchanged: no file creates them (the
// creators, AiSoHomeActivity and QueuedTaskAwaiter, make kinds 1 and 2). They are a cross-device download
// manager's progress fan-out, a content card's image placeholder, SatisfactionSurveyDialog's reason check
// (the dialog keeps its own private list and listener), the YOYO settings page's bind result, and kotlinx
// select/release internals.
final class TernaryCallbackDispatcherLibraryCopies {
    /**
     * Set once in the constructor; any value other than 0, 3, 4, 5 or 6 takes the release branch.
     */
    public final int kind;
    public final Object target;

    /**
     * Private, so instances can only be created from inside this class.
     */
    private TernaryCallbackDispatcherLibraryCopies(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public final Object invoke(Object first, Object second, Object third) {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        String str = "";
        Object target = this.target;
        switch (i) {
            case 0:
                DownloadTaskManager downloadManager = (DownloadTaskManager) target;
                String taskId = (String) first;
                float progress = ((Float) second).floatValue();
                long total = ((Long) third).longValue();
                AppLogger.log("DownloadManager", "notifyProgress taskId:" + taskId + ", progress:" + progress + ", total:" + total);
                // The latest progress is stored before the lookup, so it is kept even when the
                // task has no listeners.
                downloadManager.progress.put(taskId, Float.valueOf(progress));
                List list = (List) downloadManager.listeners.get(taskId);
                if (list != null) {
                    for (DownloadProgressListener downloadListener : (List<DownloadProgressListener>) list) {
                        // Downloaded bytes are derived as total times progress, truncated to a
                        // long: total 1000 and progress 0.25 give 250.
                        downloadListener.onProgress(progress, (long) (total * progress), total);
                    }
                    return unit;
                }
                return unit;
            case 3:
                BaseContentCardView baseContentCardView = (BaseContentCardView) target;
                HwImageView hwImageView = (HwImageView) first;
                int width = ((Integer) second).intValue();
                int height = ((Integer) third).intValue();
                // The image's layout size is set before the placeholder is added.
                hwImageView.getLayoutParams().width = width;
                hwImageView.getLayoutParams().height = height;
                baseContentCardView.addPlaceholder(hwImageView);
                return unit;
            case 4:
                SatisfactionSurveyDialog satisfactionSurveyDialog = (SatisfactionSurveyDialog) target;
                boolean isChecked = ((Boolean) first).booleanValue();
                NegativeWord negativeWord = (NegativeWord) second;
                int position = ((Integer) third).intValue();
                LogUtils.INSTANCE.i("SatisfactionSurveyDialog", "isChecked: " + isChecked + ", position: " + position);
                ArrayList selectedReasons = satisfactionSurveyDialog.selectedReasons;
                // A check adds the word and an uncheck removes one equal entry, so checking the
                // same word twice stores it twice.
                if (isChecked) {
                    selectedReasons.add(negativeWord);
                } else {
                    selectedReasons.remove(negativeWord);
                }
                // Runs after the list changes, so the submit button reflects the new selection.
                satisfactionSurveyDialog.updateSubmitButton();
                return unit;
            case 5:
                YOYOAiSearchSettingActivity settingActivity = (YOYOAiSearchSettingActivity) target;
                boolean firstOption = ((Boolean) first).booleanValue();
                boolean secondOption = ((Boolean) second).booleanValue();
                boolean thirdOption = ((Boolean) third).booleanValue();
                // The three options travel inside CrossDeviceBindCallback, launched in the
                // activity's lifecycle scope, so the work is cancelled when that lifecycle is
                // destroyed.
                CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(settingActivity), null, null, new CrossDeviceBindCallback(firstOption, secondOption, thirdOption, settingActivity, null), 3);
                return unit;
            case 6:
                MessageChannel channel = (MessageChannel) target;
                SelectionHandle selection = (SelectionHandle) first;
                // The second argument is not used; the result is a callback object instead of
                // Unit.
                return new ChannelSelectCallback(third, channel, selection);
            default:
                // Any kind without its own case reaches this branch, which releases the target
                // holder.
                ReleasableHolder holder = (ReleasableHolder) target;
                holder.release();
                return unit;
        }
    }
}
