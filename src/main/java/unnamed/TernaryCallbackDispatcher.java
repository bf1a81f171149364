/*
 * Runs a three-argument callback chosen by kind. Kind 2 passes three Boolean results to the target
 * callback and then to every callback queued in SearchAiConfig.cachedItems, then empties the
 * queue; every other kind handles a recommended-word click on an AiSoHomeActivity. Both paths
 * return Unit.
 */
package unnamed;

import android.view.View;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import com.hihonor.search.feature.aiso.data.model.AiRecommendWord;
import com.hihonor.search.feature.aiso.history.AiSoHomeActivity;
import com.hihonor.search.utils.LogUtils;

/**
 * One class for several three-argument callbacks. kind picks the branch and fixes the types of
 * target and the arguments, and a mismatch throws ClassCastException. Kind 1 (the AI home's
 * recommended word click) and kind 2 (the YOYO AI search bind callbacks, QueuedTaskAwaiter) are the
 * kinds files create; kinds 0 and 3 to 6 and the release branch are in
 * TernaryCallbackDispatcherLibraryCopies.java.
 */
public final class TernaryCallbackDispatcher implements Function3 {
    public final int kind;
    /**
     * Either a Function3 for kind 2 or an AiSoHomeActivity for every other kind.
     */
    public final Object target;

    public TernaryCallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        String str = "";
        Object target = this.target;
        switch (i) {
            case 2:
                Function3 callback = (Function3) target;
                boolean firstResult = ((Boolean) first).booleanValue();
                boolean secondResult = ((Boolean) second).booleanValue();
                boolean thirdResult = ((Boolean) third).booleanValue();
                LogUtils.INSTANCE.i("YOYOAISearchHelper", "bindService success");
                // aiSearchEnabled is set to false before any callback runs, so each callback
                // already sees the new value.
                SearchAiConfig.aiSearchEnabled = false;
                callback.invoke(Boolean.valueOf(firstResult), Boolean.valueOf(secondResult), Boolean.valueOf(thirdResult));
                // Each queued callback gets the same three values as the direct callback, in the
                // list's iteration order.
                Iterator it = SearchAiConfig.cachedItems.iterator();
                while (it.hasNext()) {
                    ((Function3) it.next()).invoke(Boolean.valueOf(firstResult), Boolean.valueOf(secondResult), Boolean.valueOf(thirdResult));
                }
                // Emptying the queue keeps a later call from invoking these callbacks again.
                SearchAiConfig.cachedItems.clear();
                return unit;
            case 1:
            default:
                AiSoHomeActivity aiSoHomeActivity = (AiSoHomeActivity) target;
                View view = (View) first;
                AiRecommendWord aiRecommendWord = (AiRecommendWord) second;
                // When ClickThrottle.allowClick returns true, the click is dropped and only
                // logged.
                if (ClickThrottle.allowClick(view, false)) {
                    LogUtils.INSTANCE.i("AiSoHomeActivity", "ItemClick debounce");
                    return unit;
                } else if (aiSoHomeActivity.isAgentMode()) {
                    String word = aiRecommendWord.getWord();
                    if (word != null) {
                        str = word;
                    }
                    aiSoHomeActivity.runAction(new AiSoHomeSearchAction(str, aiSoHomeActivity, "CLICK_AREA_AI_HOME_RECOMMEND", 0));
                    return unit;
                } else {
                    String otherWord = aiRecommendWord.getWord();
                    if (otherWord != null) {
                        str = otherWord;
                    }
                    aiSoHomeActivity.runAction(new AiSoHomeSearchAction(str, aiSoHomeActivity, "CLICK_AREA_AI_HOME_RECOMMEND", 1));
                    return unit;
                }
        }
    }
}
