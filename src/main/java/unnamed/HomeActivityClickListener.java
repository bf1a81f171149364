/*
 * A click listener for HomeActivity with two behaviours chosen by mode. Mode 0 opens the download
 * manager with a start request tagged by the activity's current page. Any other mode pauses AI
 * search on the page presenter, if there is one. Both branches wrap their work in the
 * instrumentation's enter and exit calls, so these stay paired.
 */
package unnamed;

import android.view.View;

import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity;
import com.hihonor.search.feature.web.data.entity.StartRequest;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import kotlin.jvm.internal.Intrinsics;

public final class HomeActivityClickListener implements View.OnClickListener {
    public final int mode;
    public final HomeActivity activity;

    public HomeActivityClickListener(HomeActivity homeActivity, int i) {
        this.mode = i;
        this.activity = homeActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                int i = HomeActivity.defaultIndex;
                NBSActionInstrumentation.onClickEventEnter(view);
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                HomeActivity homeActivity = this.activity;
                int showPosition = homeActivity.showPosition;
                // showPosition 1 maps to H01 with match_page and 2 maps to H02 with result_page.
                // Any other value, such as 0, gives H00 with main_page.
                String str = showPosition != 1 ? showPosition != 2 ? "H00" : "H02" : "H01";
                String page = showPosition != 1 ? showPosition != 2 ? "main_page" : "result_page" : "match_page";
                // The final false is passed into the start request together with the tag and page
                // name.
                CacheUtils.startDldManager(homeActivity, new StartRequest(str, page, false));
                NBSActionInstrumentation.onClickEventExit();
                return;
            default:
                int i3 = HomeActivity.defaultIndex;
                NBSActionInstrumentation.onClickEventEnter(view);
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                SearchController basePagePresenter = this.activity.searchPagePresenter;
                // With no presenter, the click does nothing, but the exit call still runs so enter
                // and exit stay balanced.
                if (basePagePresenter != null) {
                    basePagePresenter.pauseAiSearch();
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                NBSActionInstrumentation.onClickEventExit();
                return;
        }
    }
}
