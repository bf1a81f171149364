/*
 * Base for requests that need PKI authorization. authAsync registers this object as the callback,
 * and onResult turns a code 0 response into request headers for onAuthSuccessed. Any other code
 * becomes an Exception for onAuthFailed, and subclasses supply both hooks.
 */
package com.hihonor.intelligent.voicekit;

import com.hihonor.intellianalytics.unifiedaccess.auth.IntelliAccessAuthCallback;
import com.hihonor.intellianalytics.unifiedaccess.auth.IntelligentAccessAuthResp;
import com.hihonor.intelligent.util.AuthUtil;
import com.hihonor.intelligent.util.LogUtil;

import java.util.Locale;
import java.util.Map;

public abstract class RequestWrapper implements IntelliAccessAuthCallback {

    private static final String TAG = "RequestWrapper";

    public void authAsync() {
        AuthUtil.authAsyncByPki(VoiceKitContext.getInstance().getContext(), this);
    }

    public abstract void onAuthSuccessed(Map<String, String> requestHeaders);

    public abstract void onAuthFailed(Exception exception);

    @Override
    public void onResult(IntelligentAccessAuthResp resp) {
        if (resp.getCode() == 0) {
            Map requestHeaders = resp.getRequestHeaders();
            // Besides the bearer token, every successful authorization adds a fixed source and
            // target header before subclasses add their own.
            requestHeaders.put("x-token", "Bearer " + resp.getAccessToken());
            requestHeaders.put("x-source", "voice-sdk");
            requestHeaders.put("x-target", "APA");
            onAuthSuccessed(requestHeaders);
        } else {
            // The failure message carries both the response code and its description, and the same
            // text becomes the exception message.
            String errorDesc = String.format(Locale.ROOT,
                    "request token error %s: %s", resp.getCode(), resp.getDesc());
            LogUtil.error(TAG, errorDesc);
            onAuthFailed(new Exception(errorDesc));
        }
    }
}
