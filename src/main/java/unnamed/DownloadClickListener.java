/*
 * Click handler for one app result on the search page. The constructor captures the item view, its
 * data, the download button, the exposure layout, the list position and the surrounding search
 * result. onClick forwards all of them to the item's onItemClick, bracketed by the click
 * instrumentation's enter and exit calls.
 */
package unnamed;

import android.view.View;

import com.hihonor.adsdk.base.widget.download.HnDownloadButton;
import com.hihonor.search.feature.mainpage.data.local.model.AppItemData;
import com.hihonor.search.feature.mainpage.data.local.model.LocalCommonData;
import com.hihonor.search.feature.mainpage.data.local.model.SearchResultData;
import com.hihonor.search.feature.mainpage.presentation.floor.view.ExtendPressExposureLinearLayout;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public final class DownloadClickListener implements View.OnClickListener {
    public final ClickableItemView item;
    public final LocalCommonData commonData;
    public final HnDownloadButton button;
    public final ExtendPressExposureLinearLayout layout;
    public final int position;
    public final SearchResultData searchResultData;

    public DownloadClickListener(ClickableItemView item,
                                 LocalCommonData commonData, HnDownloadButton button,
                                 ExtendPressExposureLinearLayout layout,
                                 int position,
                                 SearchResultData searchResultData) {
        super();
        this.item = item;
        this.commonData = commonData;
        this.button = button;
        this.layout = layout;
        this.position = position;
        this.searchResultData = searchResultData;
    }

    @Override
    public final void onClick(View view) {
        int i = position;
        // Enter runs before the forwarded call, and exit runs after it on both return paths.
        NBSActionInstrumentation.onClickEventEnter(view);

        ClickableItemView clickableItemView = item;
        HnDownloadButton hnDownloadButton = button;
        ExtendPressExposureLinearLayout extendPressExposureLinearLayout = layout;
        SearchResultData searchResultData = this.searchResultData;
        LocalCommonData localCommonData = commonData;
        // commonData is cast to AppItemData, so any other LocalCommonData fails here with
        // ClassCastException. The installed callback and the sub-type id are read at click time,
        // not at construction.
        if (clickableItemView.onItemClick(view, (AppItemData) localCommonData, hnDownloadButton, extendPressExposureLinearLayout,
                i, clickableItemView.getInstalledCallback(), searchResultData.getSubTpId())) {
            // The returned boolean picks one of two paths that both just call exit, so it does not
            // change the outcome.
            NBSActionInstrumentation.onClickEventExit();
            return ;
        }

        NBSActionInstrumentation.onClickEventExit();
    }
}
