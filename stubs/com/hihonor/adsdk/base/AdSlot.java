// Stand-in for the ad SDK's ad request slot (AdSlot and its Builder) (com.hihonor.adsdk), which no registry serves. Ads are not rebuilt here: no ad loads and nothing paid shows.
package com.hihonor.adsdk.base;

public class AdSlot {
    private String slotId;
    private int renderType;
    private long timeOutMillis;
    private int adCount = 1;
    private String adContext;
    private boolean preCacheVideo;
    private int dataType;

    public String getSlotId() {
        return slotId;
    }

    public int getRenderType() {
        return renderType;
    }

    public long getTimeOutMillis() {
        return timeOutMillis;
    }

    public int getAdCount() {
        return adCount;
    }

    public String getAdContext() {
        return adContext;
    }

    public boolean isPreCacheVideo() {
        return preCacheVideo;
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setSlotId(String slotId) {
            slot.slotId = slotId;
            return this;
        }

        public Builder setRenderType(int renderType) {
            slot.renderType = renderType;
            return this;
        }

        public Builder setTimeOutMillis(long timeOutMillis) {
            slot.timeOutMillis = timeOutMillis;
            return this;
        }

        public Builder setAdCount(int adCount) {
            slot.adCount = adCount;
            return this;
        }

        public Builder setAdContext(String adContext) {
            slot.adContext = adContext;
            return this;
        }

        public Builder setDataType(int dataType) {
            slot.dataType = dataType;
            return this;
        }

        public Builder setPreCacheVideo(boolean preCacheVideo) {
            slot.preCacheVideo = preCacheVideo;
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
