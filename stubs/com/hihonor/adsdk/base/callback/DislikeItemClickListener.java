// Stand-in for the ad SDK's dislike menu listener (com.hihonor.adsdk), which no registry serves. Ads are not rebuilt here: no ad loads and nothing paid shows.
package com.hihonor.adsdk.base.callback;

import android.view.View;
import com.hihonor.adsdk.base.bean.DislikeInfo;

public interface DislikeItemClickListener {
    default void onShow() {
    }

    void onFeedItemClick(int position, DislikeInfo info, View view);

    default void onCancel() {
    }
}
