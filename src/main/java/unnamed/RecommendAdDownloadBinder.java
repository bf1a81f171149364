/*
 * Search-result view holder that, after the base binding, configures the download button for a
 * recommended ad item. It resets the button, attaches the ad from the item's wrapper, sets the
 * background for each download state and installs a click listener carrying the bind arguments.
 * Items of any other type get only the base binding.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.hihonor.adsdk.base.api.feed.PictureTextExpressAd;
import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.data.local.model.MatchData;
import com.hihonor.search.feature.mainpage.data.local.model.RecommendADItemData;
import com.hihonor.search.feature.mainpage.presentation.floor.hotsearch.item.HnDownloadButtonWrapper;

public final class RecommendAdDownloadBinder extends SearchChildViewHolder {
    public static final int viewType;

    @Override
    public final void bindItem(String query, MatchData matchData, int i, int i2, Integer index) {
        PictureTextExpressAd pictureTextExpressAd;
        super.bindItem(query, matchData, i, i2, index);
        RecommendADItemData recommendADItemData = matchData instanceof RecommendADItemData ? (RecommendADItemData) matchData : null;
        if (recommendADItemData == null) {
            // For non-ad items the button is left untouched, so whatever a recycled holder last
            // showed there remains.
            return;
        }
        HnDownloadButtonWrapper btnDownload = ((AdItemCardBinding) this.binding).btnDownload;
        btnDownload.clear();
        btnDownload.setVisibility(View.VISIBLE);
        btnDownload.setMinimumHeight(getButtonHeight());
        PictureTextExpressAdWrapper adWrapper = recommendADItemData.getAdWrapper();
        if (adWrapper != null) {
            // With no wrapper, the button gets a null ad.
            pictureTextExpressAd = adWrapper.pictureTextExpressAd;
        } else {
            pictureTextExpressAd = null;
        }
        btnDownload.setBaseAd(pictureTextExpressAd);
        btnDownload.setIdleBackgroundResource(R.drawable.progressbutton_progress_bg_blue);
        btnDownload.setStartBackgroundResource(R.drawable.progressbutton_progress_layer_default_blue);
        btnDownload.setPauseBackgroundResource(R.drawable.progressbutton_progress_layer_default_blue);
        btnDownload.setInstallBackgroundResource(R.drawable.progressbutton_progress_bg_blue);
        btnDownload.setDoneBackgroundResource(R.drawable.progressbutton_progress_bg_blue);
        // Eight-dip horizontal padding, converted to pixels and truncated by the int cast, with
        // none at top and bottom.
        btnDownload.setPadding((int) btnDownload.getResources().getDimension(R.dimen.ui_8_dip), 0, (int) btnDownload.getResources().getDimension(R.dimen.ui_8_dip), 0);
        // A new listener is built on every bind, so it holds this bind's positions, index and
        // query rather than a stale item's.
        btnDownload.setOnClickListener(new ItemClickListener5(this, i, recommendADItemData, i2, index, query));
    }

    static {
        viewType = 0;
    }

    public RecommendAdDownloadBinder(ViewGroup viewGroup, int i) {
        super(viewGroup, i);
    }
}
