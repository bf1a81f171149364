/*
 * Observer for the search history floor that handles three different sources, picked by caseIndex.
 * Case 0 dismisses the history when the controller's host activity is at the top of the activity
 * stack. Case 1 reloads history when it receives the string "guessSearchDataChange". Any other
 * index expects a UserSettingValue and, for the "searchHistory" type, reloads history and then
 * clears it through the view model.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.hihonor.search.utils.LogUtils;

import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class SearchDataObserver implements Observer {
    public final SearchHistoryFloorController owner;
    public final int caseIndex;

    public SearchDataObserver(SearchHistoryFloorController owner, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object value) {
        int caseIndex = this.caseIndex;
        SearchHistoryFloorController controller = this.owner;
        switch (caseIndex) {
            case 0:
                // value must be non-null in every case; these checks throw before any work is
                // done.
                Intrinsics.checkNotNullParameter(controller, "this$0");
                Intrinsics.checkNotNullParameter(value, "it");
                CopyOnWriteArrayList activities = ActivityStack.activities;
                // Only a controller whose host is the top activity dismisses, so a controller
                // whose activity sits behind another leaves its history shown.
                if (Intrinsics.areEqual(ActivityStack.getTopComponentActivity(), controller.hostActivity)) {
                    controller.getViewModel().dismissHistory();
                    return;
                }
                return;
            case 1:
                // The cast assumes index 1 is attached only to a String source; other values throw
                // ClassCastException.
                String it = (String) value;
                Intrinsics.checkNotNullParameter(controller, "this$0");
                Intrinsics.checkNotNullParameter(it, "it");
                // Any other string is ignored without reloading.
                if (Intrinsics.areEqual(it, "guessSearchDataChange")) {
                    controller.loadHistoryData(false);
                    return;
                }
                return;
            default:
                // The default branch casts to UserSettingValue, so any index above 1 or below 0
                // must be attached to a source of that type.
                UserSettingValue it2 = (UserSettingValue) value;
                Intrinsics.checkNotNullParameter(controller, "this$0");
                Intrinsics.checkNotNullParameter(it2, "it");
                if (Intrinsics.areEqual(it2.typeName, "searchHistory")) {
                    // loadHistoryData(false) is called first, and clearHistory on the view model
                    // follows; other setting types change nothing.
                    controller.loadHistoryData(false);
                    LogUtils.INSTANCE.i("SearchHistoryFloor", "clear  history data");
                    controller.getViewModel().clearHistory();
                    return;
                }
                return;
        }
    }
}
