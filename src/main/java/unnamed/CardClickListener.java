/*
 * Handles a tap on a collect result card by switching on a stored card type, and only type 0 has a
 * case. For type 0 the stored adapter is treated as a CollectItemView and the item as
 * HnCollectItemData. The constructor captures the item, the view, the result data and two
 * positions, and onClick reads them back when the tap arrives. A throttle check comes first; an
 * accepted tap logs the URL length, opens the item and then sends two click reports, with the
 * instrumentation enter and exit calls around the work.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.data.local.model.HnCollectItemData;
import com.hihonor.search.feature.mainpage.data.local.model.LocalCommonData;
import com.hihonor.search.feature.mainpage.data.local.model.SearchResultData;
import com.hihonor.search.utils.LogUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler for collect, email and system manager item views.
 */
public final class CardClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick; any value other than 0 matches no case, so the tap does
     * nothing.
     */
    public final int cardType;
    
    /**
     * Cast to HnCollectItemData inside the try, so an item of another class is logged by the catch
     * and both reports still run.
     */
    public final LocalCommonData localItemData;
    
    /**
     * Cast to CollectItemView outside any try, so an adapter of another class makes the tap throw
     * ClassCastException.
     */
    public final LocalItemView adapter;
    
    /**
     * Supplies the floor position for reportBrainClick and is passed whole to reportClick.
     */
    public final SearchResultData searchResultData;
    
    public final int position;
    
    public final int subPosition;

    public CardClickListener(
            LocalCommonData localItemData,
            LocalItemView adapter,
            SearchResultData searchResultData,
            int position,
            int subPosition,
            int cardType) {
        
        this.cardType = cardType;
        this.localItemData = localItemData;
        this.adapter = adapter;
        this.searchResultData = searchResultData;
        this.position = position;
        this.subPosition = subPosition;
    }
    
    @Override
    public final void onClick(View view) {
        // Type 0 is a collect item (the adapter must be a CollectItemView, or the cast fails); the
        // email (1) and system manager (other) items are in CardClickListenerLibraryCopies.
        int type = cardType;
        SearchResultData searchResultData = this.searchResultData;
        LocalItemView adapter = this.adapter;
        LocalCommonData localItemData = this.localItemData;
        switch (type) {
            case 0:
                {
                    // This cast runs before the throttle check, so a wrong adapter fails even a
                    // tap that would be dropped as a double click.
                    final CollectItemView collectItemView = (CollectItemView) adapter;
                    final int position = this.position;
                    final int subPosition = this.subPosition;
                    
                    NBSActionInstrumentation.onClickEventEnter(view);
                    // Throws if the view or the result data is null, before any click handling
                    // happens.
                    Intrinsics.checkNotNullParameter(collectItemView, "this$0");
                    Intrinsics.checkNotNullParameter(searchResultData, "$searchResultData");
                    // A true result from allowClick is treated as a double click: the tap is
                    // logged and dropped, and nothing is opened or reported.
                    if (ClickThrottle.allowClick(view, false)) {
                        LogUtils.INSTANCE.i("CollectItemView", "isDoubleClick");
                        NBSActionInstrumentation.onClickEventExit();
                    } else {
                        try {
                            LogUtils logUtils = LogUtils.INSTANCE;
                            String url = ((HnCollectItemData) localItemData).getUrl();
                            // Only the URL length is logged; a 23-character URL logs "click
                            // collect item view 23", and a null URL logs "null".
                            logUtils.i(
                                    "CollectItemView",
                                    "click collect item view "
                                            + String.valueOf(
                                            url != null
                                                    ? Integer.valueOf(
                                                            url.length()) : null));
                            collectItemView.openCollectItem(
                                    (HnCollectItemData) localItemData);
                        } catch (Exception e) {
                            // Failures while opening are logged and swallowed, so the reports
                            // below run whether or not the item opened.
                            LogUtils.INSTANCE.e("CollectItemView", e.toString());
                        }
                        collectItemView.reportBrainClick(
                                searchResultData.getFloorPosition(),
                                position,"");
                        // Mask 56 of the decompiled default call leaves the three extra fields at their defaults.
                        collectItemView.reportClick(searchResultData, position, subPosition);
                        // This exit call is reached on the success path and on the caught-failure
                        // path alike, which keeps it paired with the enter call.
                        NBSActionInstrumentation.onClickEventExit();
                    }
                    break;
                }
        }
    }
}
