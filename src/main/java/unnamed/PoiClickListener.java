/*
 * Click listener for a POI in AisoPoiAdapter that forwards the view, the POI, the list size and
 * the position to handlePoiClick. The two branches differ only in the string code passed last:
 * clickType 0 sends "0", and any other value sends "31". Each branch wraps the call in
 * NBSActionInstrumentation enter and exit calls.
 */
package unnamed;

import android.view.View;

import com.hihonor.search.feature.aiso.data.model.Poi;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class PoiClickListener implements View.OnClickListener {
    public final AisoPoiAdapter host;
    public final Poi poi;
    public final List items;
    public final int position;
    /**
     * Picks the code in onClick; every value other than 0 takes the default branch.
     */
    public final int clickType;

    public PoiClickListener(AisoPoiAdapter aisoPoiAdapter, Poi poi, List list, int position, int clickType) {
        this.clickType = clickType;
        this.host = aisoPoiAdapter;
        this.poi = poi;
        this.items = list;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int clickType = this.clickType;
        List list = this.items;
        Poi poi = this.poi;
        AisoPoiAdapter aisoPoiAdapter = this.host;
        int position = this.position;
        switch (clickType) {
            case 0:
                NBSActionInstrumentation.onClickEventEnter(view);
                Intrinsics.checkNotNullParameter(aisoPoiAdapter, "this$0");
                Intrinsics.checkNotNullParameter(poi, "$poi");
                // checkNotNull throws if the clicked view is null.
                Intrinsics.checkNotNull(view);
                // list.size() is read at click time, so later changes to the shared list show up
                // in the count.
                aisoPoiAdapter.handlePoiClick(view, poi, list.size(), position, "0");
                NBSActionInstrumentation.onClickEventExit();
                return;
            default:
                NBSActionInstrumentation.onClickEventEnter(view);
                Intrinsics.checkNotNullParameter(aisoPoiAdapter, "this$0");
                Intrinsics.checkNotNullParameter(poi, "$poi");
                Intrinsics.checkNotNull(view);
                aisoPoiAdapter.handlePoiClick(view, poi, list.size(), position, "31");
                NBSActionInstrumentation.onClickEventExit();
                return;
        }
    }

}
