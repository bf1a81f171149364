/*
 * Exposes picture translation and supported-language lookup behind an asynchronous PKI
 * authorization step. Each public call checks its arguments and starts authorization. In the
 * callback, while holding the wrapper's lock, it sets the shared business tag and runs the
 * matching after-auth method. That method turns the authorization response into request headers
 * with a bearer token and an optional business tag. It then builds a fresh PictureTranslationImpl
 * on the configured endpoint and relays its results and errors to the caller's listener, while a
 * failed authorization is reported with code 3 and no request is made.
 */
package com.hihonor.intelligent.voicekit;

import android.os.Bundle;
import android.text.TextUtils;

import com.hihonor.intellianalytics.unifiedaccess.auth.IntelligentAccessAuthResp;
import com.hihonor.intelligent.http.RequestParams;
import com.hihonor.intelligent.interfaces.EventListener;
import com.hihonor.intelligent.interfaces.PictureTranslation;
import com.hihonor.intelligent.translate.impl.PictureTranslationImpl;
import com.hihonor.intelligent.translate.request.PictureTranslateRequest;
import com.hihonor.intelligent.translate.result.PictureTranslateResult;
import com.hihonor.intelligent.translate.result.SupportLanguageResult;
import com.hihonor.intelligent.util.AuthUtil;
import com.hihonor.intelligent.util.LogUtil;

import java.util.Locale;
import java.util.Map;

public class PictureTranslationWrapper implements PictureTranslation {

    private static final String TAG = "PictureTranslationWrapper";

    private static final String X_TOKEN = "x-token";

    private static final String BEARER = "Bearer ";

    private static final String ERROR_CODE_FORMAT = "error code: %s , %s";

    /**
     * Supplies the endpoint placed into every request's parameters.
     */
    private VoiceKitConfig sdkConfig;

    /**
     * Reassigned on each successful authorization, so it holds the instance built for the most
     * recent call.
     */
    private PictureTranslationImpl pictureTranslation;

    /**
     * Read by both after-auth methods and written only inside the synchronized callbacks, so the
     * value and the headers built from it belong to the same call.
     */
    private String businessTag;

    public PictureTranslationWrapper(VoiceKitConfig sdkConfig) {
        this.sdkConfig = sdkConfig;
    }

    @Override
    public void getSupportLanguage(EventListener<SupportLanguageResult> listener) {
        if (listener == null) {
            LogUtil.error(TAG, "getSupportLanguage error,listener is null");
            // Null arguments fail synchronously on the caller's thread, before any authorization
            // starts.
            throw new NullPointerException();
        }
        AuthUtil.authAsyncByPki(VoiceKitContext.getInstance().getContext(),
                resp -> {
                    synchronized (this) {
                        // Cleared so a tag left by an earlier translate call is not sent with the
                        // language query.
                        businessTag = "";
                        getSupportLanguageAfterAuth(listener, resp);
                    }
                });
    }

    @Override
    public void translate(
            PictureTranslateRequest request, Bundle bundle, EventListener<PictureTranslateResult> listener) {
        if (request == null || bundle == null || listener == null) {
            LogUtil.error(TAG, "translate error,parameter illegal");
            throw new NullPointerException();
        }
        // The tag is captured per call and set on the field only while this request's headers
        // are built, so other pending calls and getSupportLanguage do not see it.
        String tag = bundle.getString("businessTag", "");
        AuthUtil.authAsyncByPki(
                VoiceKitContext.getInstance().getContext(),
                resp -> {
                    synchronized (this) {
                        businessTag = tag;
                        translateAfterAuth(request, listener, resp);
                    }
                });
    }

    private void getSupportLanguageAfterAuth(EventListener listener, IntelligentAccessAuthResp resp) {
        // Code 0 means authorization succeeded; any other code goes to onAuthError and no request
        // is made.
        if (resp.getCode() == 0) {
            Map requestHeaders = resp.getRequestHeaders();
            // Adds the token to the header map returned by the response, as "Bearer " followed by
            // the access token.
            requestHeaders.put(X_TOKEN, BEARER + resp.getAccessToken());
            RequestParams requestParams = new RequestParams();
            requestParams.setEndpoint(sdkConfig.getEndpoint());
            // A null or empty tag sends no x-business-tag header at all.
            if (!TextUtils.isEmpty(businessTag)) {
                requestHeaders.put("x-business-tag", businessTag);
            }
            requestParams.setHeaders(requestHeaders);
            pictureTranslation = new PictureTranslationImpl(requestParams);
            // Asks only for the languages of the "PICTURE" kind; the result reaches the caller
            // unchanged.
            pictureTranslation.getSupportLanguage(
                    "PICTURE",
                    new EventListener<SupportLanguageResult>() {
                        @Override
                        public void onEvent(SupportLanguageResult result) {
                            listener.onEvent(result);
                        }

                        @Override
                        public void onError(int code, String error) {
                            // Errors are logged with Locale.ROOT formatting and then forwarded
                            // with the same code and text.
                            LogUtil.error(TAG, String.format(Locale.ROOT, ERROR_CODE_FORMAT, code, error));
                            listener.onError(code, error);
                        }
                    });
        } else {
            onAuthError(resp, listener);
        }
    }

    /**
     * Works like getSupportLanguageAfterAuth but sends the picture request; it reads businessTag,
     * which the caller sets to this request's tag just before calling it.
     */
    private void translateAfterAuth(
            PictureTranslateRequest request, EventListener listener, IntelligentAccessAuthResp resp) {
        if (resp.getCode() == 0) {
            Map requestHeaders = resp.getRequestHeaders();
            requestHeaders.put(X_TOKEN, BEARER + resp.getAccessToken());
            RequestParams requestParams = new RequestParams();
            requestParams.setEndpoint(sdkConfig.getEndpoint());
            if (!TextUtils.isEmpty(businessTag)) {
                requestHeaders.put("x-business-tag", businessTag);
            }
            requestParams.setHeaders(requestHeaders);
            pictureTranslation = new PictureTranslationImpl(requestParams);
            pictureTranslation.translate(
                    request,
                    new EventListener<PictureTranslateResult>() {
                        @Override
                        public void onEvent(PictureTranslateResult result) {
                            listener.onEvent(result);
                        }

                        @Override
                        public void onError(int code, String error) {
                            LogUtil.error(TAG, String.format(Locale.ROOT, ERROR_CODE_FORMAT, code, error));
                            listener.onError(code, error);
                        }
                    });
        } else {
            onAuthError(resp, listener);
        }
    }

    private void onAuthError(IntelligentAccessAuthResp resp, EventListener listener) {
        String errorDesc = String.format(Locale.ROOT, "request token error: %s", resp.getDesc());
        LogUtil.error(TAG, errorDesc);
        // Authorization failures reach the listener with code 3 and the message "request token
        // error: " followed by the response description, separate from the codes the translation
        // service reports.
        listener.onError(3, errorDesc);
    }
}
