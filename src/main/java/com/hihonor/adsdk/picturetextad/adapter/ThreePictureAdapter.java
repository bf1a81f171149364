/*
 * Supplies the three-picture template's layout resource and view holder to the base template
 * adapter. The layout comes from the layout type's ordinal. Every layout shares one holder class,
 * with no mirror branch.
 */
package com.hihonor.adsdk.picturetextad.adapter;

import android.view.View;

import com.hihonor.adsdk.base.api.BaseAd;
import com.hihonor.adsdk.picturetextad.R;
import com.hihonor.adsdk.picturetextad.holder.ThreePictureViewHolder;

/**
 * 三图模板 图文广告渲染适配器
 */
public class ThreePictureAdapter extends BaseTemplateAdapter<ThreePictureViewHolder> {
    private static final String TAG = "ThreePictureAdapter";

    /**
     * 构造函数
     *
     * @param baseAd 广告对象
     */
    public ThreePictureAdapter(BaseAd baseAd) {
        super(baseAd);
    }

    @Override
    public int getLayoutId() {
        // 按布局类型的序号选择布局
        switch (getLayoutType().ordinal()) {
            // Only ordinal 2 and the default use a top-picture/bottom-text layout. Ordinals 1, 3,
            // 4 and 5 use top-text/bottom-picture layouts, adding download, search or both.
            case 2:
                return R.layout.honor_ads_picture_three_top_picture_bottom_text_download;
            case 4:
                return R.layout.honor_ads_picture_three_top_text_bottom_picture_search;
            case 3:
                return R.layout.honor_ads_picture_three_top_text_bottom_picture_download;
            case 5:
                return R.layout.honor_ads_picture_three_top_text_bottom_picture_download_search;
            case 1:
                return R.layout.honor_ads_picture_three_top_text_bottom_picture;
            default:
                return R.layout.honor_ads_picture_three_top_picture_bottom_text;
        }
    }

    @Override
    public ThreePictureViewHolder createViewHolder(View view) {
        // The same holder serves all six layouts, so each of them must provide the views that
        // holder expects.
        return new ThreePictureViewHolder(view);
    }
}
