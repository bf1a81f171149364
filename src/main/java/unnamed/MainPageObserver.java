/*
 * LiveData observer that does two jobs for an ImeSearchController, chosen by the int given at
 * construction. Id 0 reacts to any change: it sets imeShowing when the controller's activity is on
 * top of ActivityStack and its intent's source extra matches one fixed value. Any other id expects
 * an HnSearchEvent and dismisses the controller when the event message is the navigation type.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import android.app.Activity;

import androidx.lifecycle.Observer;

import com.hihonor.search.feature.mainpage.life.base.HomeAnimActivity;
import com.hihonor.search.utils.LogUtils;

import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class MainPageObserver implements Observer {
    public final int $r8$classId;
    public final ImeSearchController this$0;

    public /* synthetic */ MainPageObserver(ImeSearchController imeSearchController, int i) {
        this.$r8$classId = i;
        this.this$0 = imeSearchController;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.$r8$classId;
        ImeSearchController imeSearchController = this.this$0;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(imeSearchController, "this$0");
                Intrinsics.checkNotNullParameter(obj, "it");
                // lastOrNull gives null for an empty stack, and null never equals a non-null
                // activity.
                Activity topActivity = CollectionsKt.lastOrNull(ActivityStack.activities);
                Activity activity = imeSearchController.activity;
                if (Intrinsics.areEqual(topActivity, activity)) {
                    Set launcherTags = HomeAnimActivity.launcherTags;
                    if (Intrinsics.areEqual(AppSearchHelper.getFromExtra(activity.getIntent()), "hiboard")) {
                        LogUtils.INSTANCE.i("ImeAnim", "hiboard exit");
                        imeSearchController.imeShowing = true;
                    }
                }
                return;
            default:
                // The cast throws ClassCastException if anything other than an HnSearchEvent
                // reaches this branch.
                HnSearchEvent event = (HnSearchEvent) obj;
                Intrinsics.checkNotNullParameter(imeSearchController, "this$0");
                Intrinsics.checkNotNullParameter(event, "it");
                if (Intrinsics.areEqual(event.message, "hn_search_type_navigation")) {
                    LogUtils logUtils = LogUtils.INSTANCE;
                    imeSearchController.onDismiss();
                }
                return;
        }
    }
}
