// Stand-in for the ad SDK's vertical-video template holder (com.hihonor.adsdk), which no registry serves.
// Ads are not rebuilt here: no ad loads and nothing paid shows.
package com.hihonor.adsdk.picturetextad.holder;

import android.view.View;

public class VideoVerticalViewHolder extends BaseViewHolder {
    public VideoVerticalViewHolder(View itemView) {
        super(itemView);
    }
}
