// Stand-in for the device maker's framework extension FusionAuthType (com.hihonor.android.*, on the device only), which no registry serves: the fused authentication types.
package com.hihonor.android.coauth.fusion;

public enum FusionAuthType {
    PIN,
    FACE,
    FINGERPRINT
}
