// Stand-in for the ad SDK's template view holder base (com.hihonor.adsdk), which no registry serves.
// Ads are not rebuilt here: no ad loads and nothing paid shows.
package com.hihonor.adsdk.picturetextad.holder;

import android.view.View;

/** Holds the inflated view of one picture-and-text template. */
public class BaseViewHolder {
    public final View itemView;

    public BaseViewHolder(View itemView) {
        this.itemView = itemView;
    }
}
