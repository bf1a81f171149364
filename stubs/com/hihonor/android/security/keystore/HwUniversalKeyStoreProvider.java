// Stand-in for the Honor framework extension HwUniversalKeyStoreProvider (com.hihonor.android.*, on the device only), which no registry serves: the maker keystore provider; the platform AndroidKeyStore is used instead, so installing adds nothing.
package com.hihonor.android.security.keystore;

public final class HwUniversalKeyStoreProvider {
    private HwUniversalKeyStoreProvider() {
    }

    public static void install() {
    }
}
