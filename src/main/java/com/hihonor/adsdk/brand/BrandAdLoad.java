/*
 * Public entry point for loading brand template feed ads. A Builder creates its own BrandAdLoader
 * and forwards the slot and the listener to it straight away. build then wraps that loader so
 * loadAd can start the request.
 */
package com.hihonor.adsdk.brand;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.hihonor.adsdk.base.AdSlot;
import com.hihonor.adsdk.base.api.IAdLoad;
import com.hihonor.adsdk.brand.api.BrandAdLoadListener;

/**
 * 品牌模板信息流广告加载对象。
 */
@Keep
public final class BrandAdLoad {
    /**
     * This is the same loader the Builder holds, so any later Builder setter call still reaches
     * it.
     */
    private final IAdLoad<BrandAdLoadListener> mAdLoad;

    private BrandAdLoad(Builder builder) {
        this.mAdLoad = builder.adLoad;
    }

    /**
     * 构造器。用于构造 {@link BrandAdLoad}广告加载对象。
     */
    @Keep
    public static class Builder {
        /**
         * Each Builder creates one loader when it is constructed. Calling build twice gives two
         * BrandAdLoad objects that share this one loader.
         */
        private final IAdLoad<BrandAdLoadListener> adLoad = new BrandAdLoader();

        public Builder() {}

        /**
         * 设置信息流广告请求参数，必填。
         *
         * @param adSlot {@link AdSlot}广告请求参数
         * @return  {@link BrandAdLoad.Builder} 广告加载对象构造器
         */
        public Builder setAdSlot(@NonNull final AdSlot adSlot) {
            adLoad.setAdSlot(adSlot);
            return this;
        }

        /**
         * 设置品牌模版信息流广告加载监听器，必填。
         *
         * @param listener {@link BrandAdLoadListener}品牌模版广告加载监听器
         * @return {@link BrandAdLoad.Builder}广告加载对象构造器
         */
        public Builder setBrandAdLoadListener(@NonNull final BrandAdLoadListener listener) {
            adLoad.setAdLoadListener(listener);
            return this;
        }

        /**
         * 构建广告加载对象{@link BrandAdLoad}。
         *
         * @return 广告加载对象{@link BrandAdLoad}.
         */
        public BrandAdLoad build() {
            return new BrandAdLoad(this);
        }
    }

    /**
     * 启动信息流广告加载。
     */
    @Keep
    public void loadAd() {
        mAdLoad.loadAd();
    }
}
