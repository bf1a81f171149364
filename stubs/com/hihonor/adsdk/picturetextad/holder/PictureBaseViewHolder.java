// Stand-in for the ad SDK's picture template holder base (com.hihonor.adsdk), which no registry serves.
// Ads are not rebuilt here: no ad loads, no picture is fetched and nothing paid shows.
package com.hihonor.adsdk.picturetextad.holder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hihonor.adsdk.base.api.BaseAd;
import com.hihonor.adsdk.picturetextad.R;

import java.util.List;

/** Binds an ad to a picture template: brand, ad-flag dot and pictures; subclasses fill the parts. */
public class PictureBaseViewHolder extends BaseViewHolder {
    protected final Context mContext;
    protected final Handler mHandler = new Handler(Looper.getMainLooper());
    protected final TextView mBrandTextView;
    /** The ad-flag dot: its view id has no trace in the tree, so no view is found for it here. */
    protected View mDot;

    public PictureBaseViewHolder(View itemView) {
        super(itemView);
        this.mContext = itemView.getContext();
        this.mBrandTextView = itemView.findViewById(R.id.brand_name);
    }

    public void bindData(BaseAd ad) {
        initBrand(ad);
        initDot(ad);
    }

    public void initBrand(BaseAd baseAd) {
    }

    public void initDot(BaseAd baseAd) {
    }

    /** No picture is fetched for an ad here. */
    protected void loadImage(Context context, BaseAd ad, List<String> images, int index, ImageView imageView,
            String trackUrl) {
    }

    /** The developer name keeps its layout width here. */
    protected void requestDeveloperMaxWidth() {
    }
}
