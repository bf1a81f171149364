// Stand-in for the ad SDK's small-picture (picture beside the text) template holder (com.hihonor.adsdk), which no registry serves.
// Ads are not rebuilt here: no ad loads and nothing paid shows.
package com.hihonor.adsdk.picturetextad.holder;

import android.view.View;

public class SmallPictureViewHolder extends BaseViewHolder {
    public SmallPictureViewHolder(View itemView) {
        super(itemView);
    }
}
