// Stand-in for the device maker's framework extension FusionAuth (com.hihonor.android.*, on the device only), which no registry serves: the system fused (PIN / face / fingerprint) authentication service. It is a device sign-in service and is not rebuilt: every request finishes unverified (RESULT_FAILED).
package com.hihonor.android.coauth.fusion;

public final class FusionAuth {
    public static final int RESULT_SUCCESS = 0;
    public static final int RESULT_FAILED = 1;

    public interface FusionAuthCallback {
        void onAuthFinish(FusionAuthContext context, int result);
    }

    private static final FusionAuth INSTANCE = new FusionAuth();

    private FusionAuth() {
    }

    public static FusionAuth getInstance() {
        return INSTANCE;
    }

    public void fusionAuth(FusionAuthContext context, FusionAuthCallback callback) {
        if (callback != null) {
            callback.onAuthFinish(context, RESULT_FAILED);
        }
    }
}
