// Stand-in for the AI SDK's token encryptor (com.hihonor.intellianalytics.utils.encrypt), which no
// registry serves: AES-GCM with a key kept in the Android KeyStore, handed on to the security SDK
// stand-in (AesGcmKS). An empty result (no KeyStore, a wrong input) is Optional.empty().
package com.hihonor.intellianalytics.utils.encrypt;

import android.text.TextUtils;

import com.hihonor.secure.android.common.encrypt.keystore.aes.AesGcmKS;

import java.util.Optional;

public final class AesEncryptorForToken {
    private static final String ALIAS = "intelli_analytics_access_token";

    public Optional<String> encrypt(String plain) {
        String result = AesGcmKS.encrypt(ALIAS, plain);
        return TextUtils.isEmpty(result) ? Optional.empty() : Optional.of(result);
    }

    public Optional<String> decrypt(String encrypted) {
        String result = AesGcmKS.decrypt(ALIAS, encrypted);
        return TextUtils.isEmpty(result) ? Optional.empty() : Optional.of(result);
    }
}
