/*
 * Authenticates with an access key and a secret key. executeAuthRequest signs the trace id, access
 * key and current timestamp, then posts the key, timestamp and signature as JSON to the v1 token
 * path.
 */
package com.hihonor.voiceaccess.auth.aksk;

import com.hihonor.voiceaccess.VoiceAccessConf;
import com.hihonor.voiceaccess.auth.AbstractAuthService;
import com.hihonor.voiceaccess.auth.data.AccessTokenAuthReq;
import com.hihonor.intellianalytics.utils.tools.GsonUtils;

import java.util.Map;
import java.util.Optional;

import unnamed.StringUtils3;

public class AuthByAkSk extends AbstractAuthService {

    private static final String TAG = "AuthByAkSk";

    private String authAk;

    private String authSk;

    public AuthByAkSk(VoiceAccessConf accessConf) {
        authAk = accessConf.getAccessKey();
        authSk = accessConf.getSecretKey();
    }

    @Override
    public Optional<String> executeAuthRequest(String gateway) {
        // Millisecond timestamp, used both in the signed text and in the body.
        String timeStamp = String.valueOf(System.currentTimeMillis());
        Map<String, String> headerMap = commonAccessHeaders.toMap();
        // The trace id comes from the same header map that is later passed to postSync, so the
        // signed value is the one sent in the headers.
        String plainCode = StringUtils3.appendPairAndBuild(new StringBuilder().append(headerMap.get("x-trace-id")), authAk, timeStamp);
        // HMAC-SHA256 of the text under the secret key, as hex (the tree's signer: HuksUtils).
        String signDataBySk = com.hihonor.servicecore.utils.encrypt.HuksUtils.INSTANCE.encryptByHmacSHA256(authSk, plainCode);
        return postSync(getAccessUrl(
                gateway), PATH_AUTH_V1, POST_TIME_OUT, headerMap,
                GsonUtils.createInstanceByDefault().toJson(new AccessTokenAuthReq(authAk, timeStamp, signDataBySk)));
    }

    @Override
    public String getLogTag() {
        return TAG;
    }
}
