/*
 * Requests an access token using an access key and a secret key. It signs the trace id, access key
 * and current time, then packs key, time and signature into an AccessTokenAuthReq. The JSON of
 * that request is posted to the v1 token endpoint through the inherited postSync.
 */
package com.hihonor.intellianalytics.unifiedaccess.auth.aksk;

import com.hihonor.intellianalytics.unifiedaccess.IntelligentAccessConf;
import com.hihonor.intellianalytics.unifiedaccess.auth.AbstractAuthService;
import com.hihonor.intellianalytics.unifiedaccess.auth.data.AccessTokenAuthReq;
import com.hihonor.servicecore.utils.encrypt.HuksUtils;
import com.hihonor.intellianalytics.utils.tools.GsonUtils;

import java.util.Map;
import java.util.Optional;

/**
 * AuthByAkSk
 */
public class AuthByAkSk extends AbstractAuthService {

    private static final String TAG = AuthByAkSk.class.getSimpleName();

    private String authAk;

    private String authSk;

    /**
     * Both keys are read once here and kept for every later request this instance makes.
     */
    public AuthByAkSk(IntelligentAccessConf intelligentASAccessConf) {
        this.authAk = intelligentASAccessConf.getAccessKey();
        this.authSk = intelligentASAccessConf.getSecretKey();
    }

    @Override
    public Optional<String> executeAuthRequest(String path, boolean useV2) {
        // One timestamp string goes into both the signed text and the request body, so the two
        // always match.
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, String> headers = this.commonAccessHeaders.toMap();
        // HMAC-SHA256 of the text under the secret key, as hex (the tree's signer: HuksUtils, as
        // voiceaccess's AuthByAkSk signs).
        String sign = HuksUtils.INSTANCE.encryptByHmacSHA256(
                this.authSk,
                headers.get("x-trace-id")
                        + this.authAk
                        + timestamp);

        AccessTokenAuthReq accessTokenAuthReq = new AccessTokenAuthReq(this.authAk, timestamp, sign);
        String body = GsonUtils.createInstanceByDefault().toJson(accessTokenAuthReq);

        // 正常超时10s
        return postSync(getAccessUrl(""), "/aicloud/auth/v1/token/get", 10000L, headers, body);
    }

    @Override
    public String getLogTag() {
        return TAG;
    }
}
