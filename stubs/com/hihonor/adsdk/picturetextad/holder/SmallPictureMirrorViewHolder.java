// Stand-in for the ad SDK's mirrored small-picture template holder (com.hihonor.adsdk), which no registry serves.
// Ads are not rebuilt here: no ad loads and nothing paid shows.
package com.hihonor.adsdk.picturetextad.holder;

import android.view.View;

public class SmallPictureMirrorViewHolder extends BaseViewHolder {
    public SmallPictureMirrorViewHolder(View itemView) {
        super(itemView);
    }
}
