/*
 * Handles clicks for two kinds of list item. The kind field picks the branch, and each branch
 * reads its arguments from untyped slots that the general constructor filled. Kind 2 handles an
 * activity card: after the throttle check, an inactive but exposed card goes to the app market,
 * and any other card opens its activity link. Kind 0 opens a collect item, reports the click twice
 * and marks the child view as clicked. Any other kind does nothing, not even the instrumentation
 * calls.
 */
package unnamed;

import android.content.Context;
import com.hihonor.search.feature.mainpage.data.local.model.ActivityItemData;
import com.hihonor.search.feature.mainpage.data.local.model.HnCollectItemData;
import com.hihonor.search.feature.mainpage.data.local.model.LocalCommonData;
import android.view.View;
import kotlin.jvm.internal.Intrinsics;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

// ItemClickListener5LibraryCopies: kept out of the build (build-excludes.txt). ItemClickListener5's kinds 0 (a
// collect item, over an AiSoCollectItemView no file defines) and 2 (an activity card), with the general
// constructor only they use, unchanged: the creators (FileItemView, RecommendAdDownloadBinder) make
// kinds 1 and 3.
final class ItemClickListener5LibraryCopies {
    /**
     * What each slot holds depends on the kind. owner is the log tag string for kind 2 and the
     * item data for kind 0. item is the view holder or the item view. payload is the activity data
     * or the search result data. The view slot is a nullable Integer for kind 2 and the child view
     * to mark for kind 0.
     */
    public Object owner;
    public int position;
    public Object view;
    public Object item;
    public int size;
    public Object payload;
    public int kind;

    /**
     * The parameters come in a different order from the fields. Swapping two Object arguments
     * still compiles but fails with a ClassCastException at click time.
     */
    public ItemClickListener5LibraryCopies(Object owner, Object item, Object payload, int position, int size, Object view, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
        this.payload = payload;
        this.position = position;
        this.size = size;
        this.view = view;
    }

    /**
     * Inside this method, view means the clicked view. The slot of the same name is read as
     * this.view.
     */
    public final void onClick(View view) {
        switch (kind) {
        case 2:

            String tag = (String) owner;
            RecomBaseViewHolder viewHolder = (RecomBaseViewHolder) item;
            ActivityItemData value = (ActivityItemData) payload;
            int position = this.position;
            int size = this.size;
            Integer num = (Integer) this.view;
            int viewType = RecomBaseViewHolder.viewType;
            // Each branch pairs onClickEventEnter with an onClickEventExit on every path.
            NBSActionInstrumentation.onClickEventEnter(view);
            // These checks throw a NullPointerException for a null tag, holder or activity data.
            // Only num may be null.
            Intrinsics.checkNotNullParameter(tag, "$tag");
            Intrinsics.checkNotNullParameter(viewHolder, "this$0");
            Intrinsics.checkNotNullParameter(value, "$value");
            LogUtils.INSTANCE.i(tag, CommonUtils.concatBooleans("click activity hasHnMarket:", viewHolder.isActive, ",", viewHolder.isExposed));

            // Repeated taps are logged and dropped.
            if ( ClickThrottle.allowClick(view, false) ) {

                LogUtils.INSTANCE.i(tag, "isDoubleClick");
                NBSActionInstrumentation.onClickEventExit();

            } else if (!viewHolder.isActive && viewHolder.isExposed) {
                // This branch runs when the card is not active but has been exposed. The market
                // jump needs an Activity from the item view's context; if none is found, the click
                // only exits.
                Activity activity = ActivityUtils.getActivity(viewHolder.itemView.getContext());
                if (activity != null) {
                    RecomBaseViewHolder.jumpToAppMarket(activity, position, "", value, size, num, false);
                }

                NBSActionInstrumentation.onClickEventExit();

            } else {
                // A card that is active, or not yet exposed, opens its activity link through the
                // clicked view's context with source "0".
                Context context = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                RecomBaseViewHolder.openActivityLink(context, value, position, size, num, "0");

                NBSActionInstrumentation.onClickEventExit();
            }
            break;

        case 0:
            AiSoCollectItemView itemView = (AiSoCollectItemView) this.item;
            LocalCommonData localCommonData = (LocalCommonData) owner;
            SearchResultData searchResultData = (SearchResultData) payload;
            int position2 = this.position;
            int size2 = this.size;
            View localChildView = (View) this.view;
            // For this kind, the instrumentation enter call gets the child view from the slot
            // rather than the clicked view.
            NBSActionInstrumentation.onClickEventEnter(localChildView);
            Intrinsics.checkNotNullParameter(itemView, "this$0");
            Intrinsics.checkNotNullParameter(searchResultData, "$searchResultData");
            Intrinsics.checkNotNullParameter(localChildView, "$localChildView");

            // The throttle checks the clicked view, not the child view, which is the one marked as
            // clicked.
            if (ClickThrottle.allowClick(view,  false)) {
                LogUtils.INSTANCE.i("AiSoCollectItemView", "isDoubleClick");
                NBSActionInstrumentation.onClickEventExit();
            } else {
                // Open failures are only logged, so reporting and marking still happen.
                try {
                    HnCollectItemData collectItemData = (HnCollectItemData) localCommonData;
                    Integer urlLength = null;
                    if (collectItemData != null) {
                        String url = collectItemData.getUrl();
                        if (url != null) {
                            // Only the URL length is logged, not the URL.
                            urlLength = url.length();
                        }
                    }
                    LogUtils.INSTANCE.i("AiSoCollectItemView", "click collect item view " + urlLength);
                    itemView.openCollectItem((HnCollectItemData) localCommonData);
                } catch (Exception e) {
                    // Item data that is not an HnCollectItemData fails its cast inside the try and
                    // is logged here, under the tag "MemoCardAdapter".
                    LogUtils.INSTANCE.e("MemoCardAdapter", e.toString());
                }
                itemView.reportBrainClick(searchResultData.getFloorPosition(), position2, "");
                itemView.reportClick(searchResultData, position2, size2, null, null, null);

                itemView.markClicked(localChildView);
                NBSActionInstrumentation.onClickEventExit();

            }
            break;

        }
    }
}
