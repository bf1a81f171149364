/*
 * A timer task that moves a DarkWordViewSwitcher to its next dark word. On each tick it builds an
 * action for the switcher and runs it immediately on the main thread, or launches it in a
 * main-scope coroutine when called from another thread. The rotation reads and updates the
 * switcher's index and darkWordShown fields, so that state is shared with the switcher.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import com.hihonor.search.feature.mainpage.data.remote.model.SearchDarkWord;
import com.hihonor.search.feature.mainpage.presentation.view.DarkWordViewSwitcher;
import com.hihonor.search.utils.LogUtils;

import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class DarkWordRotateTask extends TimerTask {
    final DarkWordViewSwitcher switcher;

    public DarkWordRotateTask(DarkWordViewSwitcher switcher) {
        this.switcher = switcher;
    }

    public static Unit rotateDarkWord(DarkWordViewSwitcher switcher) {
        return run$lambda$0(switcher);
    }

    // Shows the next dark word, or stops the loop when there is nothing to rotate.
    private static final Unit run$lambda$0(DarkWordViewSwitcher switcher) {
        Intrinsics.checkNotNullParameter(switcher, "this$0");
        CopyOnWriteArrayList darkWords = switcher.darkWordList;
        int size = darkWords.size();
        Unit unit = Unit.INSTANCE;
        // For example, a single word with darkWordShown false stops the loop, while a single word
        // with darkWordShown true still goes on to rebind index 0.
        if (size <= 1 && !switcher.darkWordShown) {
            switcher.stopLoop();
            return unit;
        }
        // The index wraps to 0 after the last word, and also resets when darkWordShown is set. For
        // example, three words at index 2 go to index 0 instead of 3.
        if (++switcher.index == darkWords.size() || switcher.darkWordShown) {
            switcher.darkWordShown = false;
            switcher.index = 0;
        }
        // Covers an empty list that reached this point because darkWordShown was true, so
        // elementAt is never called on an empty list.
        if (darkWords.isEmpty()) {
            LogUtils.INSTANCE.i("DarkWordViewSwitcher", "darkWordDataList is empty");
            return unit;
        }
        // The incoming view is filled first, and showNext then swaps it in.
        switcher.bindDarkWord(switcher.getNextView(), (SearchDarkWord) CollectionsKt.elementAt(darkWords, switcher.index));
        switcher.showNext();
        return unit;
    }

    @Override
    public void run() {
        DarkWordViewSwitcher switcher = this.switcher;
        // DialogInitAction kind 11 is the rotation (rotateDarkWord on this switcher).
        DialogInitAction action = new DialogInitAction(switcher, 11);

        // Runs the rotation directly on the main thread, otherwise launches it in a coroutine
        // on the main scope.
        if (ThreadUtils.isMainThread()) {
            action.invoke();
        } else {
            CoroutineLauncher.launch(kotlinx.coroutines.CoroutineScopeKt.MainScope(), null, null,
                    (Function2<Object, Continuation, Object>) (scope, continuation) -> action.invoke(), 3);
        }
    }
}
