/*
 * Public entry point for clone template feed ads, built the same way as the brand one. The Builder
 * creates a CloneAdLoader, forwards the slot and the listener to it, and build wraps it for
 * loadAd. Unlike the brand version, setting the slot also rewrites the slot's data type.
 */
package com.hihonor.adsdk.clone;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.hihonor.adsdk.base.AdSlot;
import com.hihonor.adsdk.base.api.IAdLoad;
import com.hihonor.adsdk.clone.api.CloneAdLoadListener;

/**
 * 克隆模板信息流广告加载对象。
 */
@Keep
public final class CloneAdLoad {
    private final IAdLoad<CloneAdLoadListener> mAdLoad;

    private CloneAdLoad(Builder builder) {
        this.mAdLoad = builder.adLoad;
    }

    /**
     * 构造器。用于构造 {@link CloneAdLoad}广告加载对象。
     */
    @Keep
    public static class Builder {
        /**
         * Each Builder owns one loader, and every CloneAdLoad its build returns shares it.
         */
        private final IAdLoad<CloneAdLoadListener> adLoad = new CloneAdLoader();

        public Builder() {}

        /**
         * 设置信息流广告请求参数，必填。
         *
         * @param adSlot AdSlot 对象
         * @return  Builder 对象
         */
        public Builder setAdSlot(@NonNull final AdSlot adSlot) {
            // This changes the caller's own AdSlot object before the loader receives it.
            adSlot.setDataType(3);
            adLoad.setAdSlot(adSlot);
            return this;
        }

        /**
         * 设置克隆模版信息流广告加载监听器，必填。
         *
         * @param listener AdLoadListener 对象
         * @return Builder 对象
         */
        public Builder setCloneAdLoadListener(@NonNull final CloneAdLoadListener listener) {
            adLoad.setAdLoadListener(listener);
            return this;
        }

        /**
         * 构建广告加载对象。
         *
         * @return 广告加载对象
         */
        public CloneAdLoad build() {
            return new CloneAdLoad(this);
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
