// Stand-in for the device maker's framework extension UiConfig (com.hihonor.android.*, on the device only), which no registry serves: the fused-authentication dialog settings.
package com.hihonor.android.coauth.fusion;

public class UiConfig {
    private final String title;
    private final boolean fullscreen;
    private final boolean gaussianBlur;

    private UiConfig(Builder builder) {
        this.title = builder.title;
        this.fullscreen = builder.fullscreen;
        this.gaussianBlur = builder.gaussianBlur;
    }

    public String getTitle() {
        return title;
    }

    public static class Builder {
        private String title;
        private boolean fullscreen;
        private boolean gaussianBlur;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setEnableFullscreenMode() {
            this.fullscreen = true;
            return this;
        }

        public Builder setEnableGaussianBlur() {
            this.gaussianBlur = true;
            return this;
        }

        public UiConfig build() {
            return new UiConfig(this);
        }
    }
}
