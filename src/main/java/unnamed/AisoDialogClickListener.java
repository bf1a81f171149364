package unnamed;

import android.content.DialogInterface;

import com.hihonor.search.feature.aiso.AisoAnswerActivity;
import com.hihonor.search.utils.LogUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Dialog button handler; mode 0 refreshes the search hint, any other mode handles stop.
 */
public final class AisoDialogClickListener implements Function2 {
    public final AisoAnswerActivity activity;
    public final int mode;

    public AisoDialogClickListener(AisoAnswerActivity aisoAnswerActivity, int mode) {
        this.mode = mode;
        this.activity = aisoAnswerActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        int i = AisoAnswerActivity.initialValue;
        int mode = this.mode;
        AisoAnswerActivity aisoAnswerActivity = this.activity;
        switch (mode) {
            case 0:
                DialogInterface dialogInterface = (DialogInterface) obj;
                ((Integer) obj2).intValue();
                Intrinsics.checkNotNullParameter(aisoAnswerActivity, "this$0");
                Intrinsics.checkNotNullParameter(dialogInterface, "<unused var>");
                aisoAnswerActivity.updateSearchHint();
                break;
            default:
                DialogInterface dialogInterface2 = (DialogInterface) obj;
                ((Integer) obj2).intValue();
                Intrinsics.checkNotNullParameter(aisoAnswerActivity, "this$0");
                Intrinsics.checkNotNullParameter(dialogInterface2, "<unused var>");
                LogUtils.INSTANCE.i("AisoAnswerActivity", "AiTheAskDialog stop search");
                // From search stage 5 on the search runs again instead of stopping. Below that
                // it is cancelled, marked stopped and ended with reason 3 (reported).
                if (aisoAnswerActivity.getViewModel().getSearchStage() >= 5) {
                    aisoAnswerActivity.executeSearch("showTheAskStopDialog", false);
                } else {
                    aisoAnswerActivity.getViewModel().cancelSearch();
                    aisoAnswerActivity.getViewModel().setSearchStopped(true);
                    aisoAnswerActivity.getViewModel().endSearch(3, true);
                }
                break;
        }
        return unit;
    }
}
