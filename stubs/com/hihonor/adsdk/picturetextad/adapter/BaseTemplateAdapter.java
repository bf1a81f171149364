// Stand-in for the ad SDK's picture-and-text template adapter base (com.hihonor.adsdk), which no registry serves.
// Ads are not rebuilt here: no ad loads and nothing paid shows.
package com.hihonor.adsdk.picturetextad.adapter;

import android.view.View;

import com.hihonor.adsdk.base.api.BaseAd;
import com.hihonor.adsdk.picturetextad.holder.BaseViewHolder;

/** Picks a template layout for an ad by its layout type and makes the holder of the inflated view. */
public abstract class BaseTemplateAdapter<T extends BaseViewHolder> {
    /** The six arrangements the template adapters choose layouts by, in their ordinal order. */
    public enum LayoutType {
        PICTURE_FIRST, TEXT_FIRST, PICTURE_FIRST_DOWNLOAD, TEXT_FIRST_DOWNLOAD, SEARCH, DOWNLOAD_SEARCH
    }

    protected final BaseAd baseAd;

    public BaseTemplateAdapter(BaseAd baseAd) {
        this.baseAd = baseAd;
    }

    public abstract int getLayoutId();

    public abstract T createViewHolder(View view);

    /** The stand-in's ads carry no template arrangement: every ad takes the first one. */
    public LayoutType getLayoutType() {
        return LayoutType.PICTURE_FIRST;
    }

    /** No mirrored (right-to-left) template in this stand-in. */
    public boolean isMirrorLayout() {
        return false;
    }
}
