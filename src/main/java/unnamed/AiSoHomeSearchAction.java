/*
 * Wraps one deferred search action from the AI search home screen as a no-argument function, so a
 * caller can hold it and run it later. Type 0 builds an intent for the answer screen carrying the
 * query, the current agent model code, the agent flag and the click area, then starts it. Any
 * other type hands the same three values to AiSoHomeActivity.launchSearchQuery.
 */
package unnamed;

import kotlin.text.StringsKt;
import android.content.Intent;

import com.hihonor.search.feature.aiso.AisoAnswerActivity;
import com.hihonor.search.feature.aiso.data.model.AisoLLM;
import com.hihonor.search.feature.aiso.history.AiSoHomeActivity;
import com.hihonor.search.utils.LogUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class AiSoHomeSearchAction implements Function0 {
    /**
     * Selects the branch in invoke: 0 opens the answer screen directly, and every other value goes
     * to launchSearchQuery.
     */
    public final int actionType;
    public final String clickArea;
    public final AiSoHomeActivity activity;
    public final String queryWord;

    public AiSoHomeSearchAction(String queryWord, AiSoHomeActivity activity, String clickArea, int actionType) {
        this.actionType = actionType;
        this.queryWord = queryWord;
        this.activity = activity;
        this.clickArea = clickArea;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int actionType = this.actionType;
        String queryWord = this.queryWord;
        String clickArea = this.clickArea;
        AiSoHomeActivity activity = this.activity;
        switch (actionType) {
            case 0:
                int i = AiSoHomeActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(queryWord, "$queryWord");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(clickArea, "$clickArea");
                // A blank or whitespace-only query does nothing in this branch and still returns
                // Unit.
                if (!StringsKt.isBlank(queryWord)) {
                    try {
                        Intent intent = new Intent(activity, AisoAnswerActivity.class);
                        intent.putExtra("sp_id", "H43");
                        intent.putExtra("QUERY_WORD", queryWord);
                        AisoLLM currentLlm = activity.getAgentModeArgs();
                        String llmCode;
                        // A missing agent-mode model and a model with a null code both become an
                        // empty string, so the extra is always present.
                        if (currentLlm == null || (llmCode = currentLlm.getLlmCode()) == null) {
                            llmCode = "";
                        }
                        intent.putExtra("QUERY_LLMCODE", llmCode);
                        intent.putExtra("IS_YOYO_AGENT", activity.isYoyoAgent);
                        intent.putExtra("click_area", clickArea);
                        // Starts the answer screen through ActivityLauncher with request code
                        // 1010101, with this activity as the caller.
                        ActivityLauncher.startActivityWithCallbacks(ActivityLauncher.INSTANCE, intent, activity, 1010101, 0, 0, false, false, null, null, null, 1016);
                    } catch (Throwable th) {
                        LogUtils.INSTANCE.e("AiSoHomeActivity", "performSearch", th);
                    }
                }
                return unit;
            default:
                // This path does no blank check of its own; the three fields are passed on
                // unchanged.
                AiSoHomeActivity.launchSearchQuery(queryWord, activity, clickArea);
                return unit;
        }
    }
}
