/*
 * Shows an ad as a single picture in an item view. After the base binding, the first ad image is
 * loaded into the ad image view on mHandler. The brand text is set only when both the view and the
 * ad exist. The dot shows only for a nonzero ad flag and a non-empty title.
 */
package com.hihonor.adsdk.picturetextad.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hihonor.adsdk.base.api.BaseAd;
import com.hihonor.adsdk.picturetextad.R;

public class AppDownloadViewHolder extends PictureBaseViewHolder {

    private static final int DP_VALUE = 4;
    private final ImageView adImageView;

    public AppDownloadViewHolder(final View itemView) {
        super(itemView);
        this.adImageView = itemView.findViewById(R.id.ad_image);
    }

    private static void loadPictureImage(AppDownloadViewHolder holder, BaseAd ad) {
        // Index 0 picks the first entry of the ad's image list.
        holder.loadImage(holder.mContext, ad, ad.getImages(), 0, holder.adImageView, ad.getTrackUrl());
    }

    private void setPictureImage(BaseAd ad) {
        // Loading is queued on mHandler rather than run inside bindData.
        mHandler.post(() -> loadPictureImage(this, ad));
    }

    @Override
    public void bindData(BaseAd ad) {
        super.bindData(ad);
        setPictureImage(ad);
        requestDeveloperMaxWidth();
    }

    @Override
    public void initBrand(BaseAd baseAd) {
        if (this.mBrandTextView == null) {
            return;
        }
        if (baseAd == null) {
            return;
        }

        this.mBrandTextView.setText(baseAd.getBrand());
    }

    @Override
    public void initDot(BaseAd baseAd) {
        // For example, flag 0 hides the dot even with a title, and flag 1 with an empty title also
        // hides it.
        if (baseAd.getAdFlag() == 0 || TextUtils.isEmpty(baseAd.getTitle())) {
            this.mDot.setVisibility(View.GONE);
        } else {
            this.mDot.setVisibility(View.VISIBLE);
        }
    }
}
