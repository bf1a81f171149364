/*
 * Supplies the small-picture template's view holder and layout resource to the base template
 * adapter. The holder class depends on whether the layout is mirrored. The layout is picked from
 * the ordinal of the layout type, so reordering that enum changes which layout each ad gets.
 */
package com.hihonor.adsdk.picturetextad.adapter;

import android.view.View;

import com.hihonor.adsdk.base.api.BaseAd;
import com.hihonor.adsdk.picturetextad.R;
import com.hihonor.adsdk.picturetextad.holder.BaseViewHolder;
import com.hihonor.adsdk.picturetextad.holder.SmallPictureMirrorViewHolder;
import com.hihonor.adsdk.picturetextad.holder.SmallPictureViewHolder;

/**
 * 小图模板 图文广告渲染适配器
 */
public class SmallPictureAdapter extends BaseTemplateAdapter<BaseViewHolder> {
    /**
     * 构造函数
     *
     * @param baseAd 广告对象
     */
    public SmallPictureAdapter(BaseAd baseAd) {
        super(baseAd);
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        // Mirrored layouts get their own holder class. Every other case uses the standard
        // small-picture holder.
        if (isMirrorLayout()) {
            return new SmallPictureMirrorViewHolder(view);
        } else {
            return new SmallPictureViewHolder(view);
        }
    }

    @Override
    public int getLayoutId() {
        // 按布局类型的序号选择布局
        switch (getLayoutType().ordinal()) {
            // Ordinals 2, 4 and 5 pick right-text/left-picture layouts with download, search or
            // both. Ordinals 3 and 1 pick left-text/right-picture layouts. Ordinal 0 and any
            // unlisted ordinal fall to the plain right-text/left-picture layout.
            case 2:
                return R.layout.honor_ads_picture_small_right_text_left_picture_download;
            case 4:
                return R.layout.honor_ads_picture_small_right_text_left_picture_search;
            case 3:
                return R.layout.honor_ads_picture_small_left_text_right_picture_download;
            case 5:
                return R.layout.honor_ads_picture_small_right_text_left_picture_download_search;
            case 1:
                return R.layout.honor_ads_picture_small_left_text_right_picture;
            default:
                return R.layout.honor_ads_picture_small_right_text_left_picture;
        }
    }
}
