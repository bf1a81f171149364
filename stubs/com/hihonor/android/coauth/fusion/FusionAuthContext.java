// Stand-in for the device maker's framework extension FusionAuthContext (com.hihonor.android.*, on the device only), which no registry serves: a fused-authentication request.
package com.hihonor.android.coauth.fusion;

import android.content.Context;
import java.util.ArrayList;
import java.util.List;

public class FusionAuthContext {
    private final Context context;
    private final List<FusionAuthType> authTypes;
    private final UiConfig uiConfig;

    private FusionAuthContext(Builder builder) {
        this.context = builder.context;
        this.authTypes = builder.authTypes;
        this.uiConfig = builder.uiConfig;
    }

    public Context getContext() {
        return context;
    }

    public List<FusionAuthType> getAuthTypes() {
        return authTypes;
    }

    public static class Builder {
        private final Context context;
        private List<FusionAuthType> authTypes = new ArrayList<>();
        private UiConfig uiConfig;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setAuthType(List<FusionAuthType> types) {
            this.authTypes = types;
            return this;
        }

        public Builder setUiConfig(UiConfig config) {
            this.uiConfig = config;
            return this;
        }

        public FusionAuthContext build() {
            return new FusionAuthContext(this);
        }
    }
}
