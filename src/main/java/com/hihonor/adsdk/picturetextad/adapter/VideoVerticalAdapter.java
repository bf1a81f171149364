/*
 * Supplies the vertical-video template's layout resource and view holder to the base template
 * adapter. The layout is chosen by the layout type's ordinal. A single VideoVerticalViewHolder
 * serves every layout.
 */
package com.hihonor.adsdk.picturetextad.adapter;

import android.view.View;

import com.hihonor.adsdk.base.api.BaseAd;
import com.hihonor.adsdk.picturetextad.R;
import com.hihonor.adsdk.picturetextad.holder.BaseViewHolder;
import com.hihonor.adsdk.picturetextad.holder.VideoVerticalViewHolder;

/**
 * 竖图模板 视频广告渲染适配器
 */
public class VideoVerticalAdapter extends BaseTemplateAdapter<BaseViewHolder> {

    /**
     * 构造函数
     *
     * @param baseAd 广告对象
     */
    public VideoVerticalAdapter(BaseAd baseAd) {
        super(baseAd);
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        return new VideoVerticalViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        // 按布局类型的序号选择布局
        switch (getLayoutType().ordinal()) {
            // Ordinals 1 and 3 give top-text/bottom-picture layouts, without and with download.
            // Ordinal 2 gives top-picture with download. Ordinals 4 and 5 give the search layouts.
            // Ordinal 0 and any other value give the plain top-picture/bottom-text layout.
            case 1:
                return R.layout.honor_ads_video_vertical_top_text_bottom_picture;
            case 3:
                return R.layout.honor_ads_video_vertical_top_text_bottom_picture_download;
            case 4:
                return R.layout.honor_ads_video_vertical_search;
            case 5:
                return R.layout.honor_ads_video_vertical_download_search;
            case 2:
                return R.layout.honor_ads_video_vertical_top_picture_bottom_text_download;
            default:
                return R.layout.honor_ads_video_vertical_top_picture_bottom_text;
        }
    }
}
