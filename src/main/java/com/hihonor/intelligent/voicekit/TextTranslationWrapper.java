/*
 * Routes text language detection, supported-language queries and translation to a local Chinese
 * detector, an on-device wrapper or the cloud service. Each cloud call authenticates
 * asynchronously by PKI, and its run method then checks the response code, adds a bearer token and
 * an optional business tag as headers, builds a new TextTranslationImpl and relays the result or
 * error to the caller's listener. Auth failures reach that listener as error code 3. destroy
 * releases only the on-device wrapper obtained at construction.
 */
package com.hihonor.intelligent.voicekit;

import android.os.Bundle;
import android.text.TextUtils;

import com.hihonor.intellianalytics.unifiedaccess.auth.IntelligentAccessAuthResp;
import com.hihonor.intelligent.http.RequestParams;
import com.hihonor.intelligent.interfaces.EventListener;
import com.hihonor.intelligent.interfaces.TextTranslation;
import com.hihonor.intelligent.translate.impl.LocalZhDetecter;
import com.hihonor.intelligent.translate.impl.TextTranslationImpl;
import com.hihonor.intelligent.translate.request.DetectRequest;
import com.hihonor.intelligent.translate.request.TextTranslateRequest;
import com.hihonor.intelligent.translate.result.DetectResult;
import com.hihonor.intelligent.translate.result.SupportLanguageResult;
import com.hihonor.intelligent.translate.result.TextTranslateResult;
import com.hihonor.intelligent.util.AuthUtil;
import com.hihonor.intelligent.util.ConvertUtil;
import com.hihonor.intelligent.util.LogUtil;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class TextTranslationWrapper implements TextTranslation {

    /**
     * Values of the bundle's "detect_mode"; detect treats any value other than OFFLINE_MODE like
     * cloud mode.
     */
    public static final int CLOUD_MODE = 0;

    public static final int OFFLINE_MODE = 1;

    private static final String X_TOKEN = "x-token";

    private static final String BEARER = "Bearer ";

    private static final String TAG = "TextTranslationWrapper";

    private static final String ERROR_CODE_FORMAT = "error code: %s , %s";

    private VoiceKitConfig sdkConfig;

    private String businessTag;

    /**
     * Set from "zh_only" on every detect call.
     */
    private boolean isZhOnly;

    /**
     * Shared instance from getInstance, fetched once in the constructor; used by detect in offline
     * mode and released by destroy.
     */
    private AiTextTranslationWrapper aiTranslation;

    /**
     * Overwritten by each cloud call with a fresh instance built from that call's headers.
     */
    private TextTranslationImpl textTranslation;

    public TextTranslationWrapper(VoiceKitConfig sdkConfig) {
        this.sdkConfig = sdkConfig;
        aiTranslation = AiTextTranslationWrapper.getInstance(VoiceKitContext.getInstance()
            .getContext());
    }

    /**
     * Returns a value in 1..defaultTime as text: with default 5000, "3000" gives "3000", while
     * "8000", "0" or "-1" give "5000".
     */
    private String getCustomTime(String strCustomTime, long defaultTime) {
        long customTime = ConvertUtil.convertStringToLong(strCustomTime, defaultTime);
        if (customTime > 0 && customTime <= defaultTime) {
            return String.valueOf(customTime);
        }
        LogUtil.info(TAG, "customTime <= 0 || customTime > defaultTime use default:" + defaultTime);
        return String.valueOf(defaultTime);
    }

    /**
     * partial_success is added only when the bundle holds it as true. If either timeout key is
     * present, both timeouts are written, each clamped by getCustomTime, so a missing one gets its
     * default.
     */
    private Map<String, String> getMapFromBundle(Bundle bundle) {
        Map<String, String> reqParams = new HashMap<>();
        if (bundle != null && bundle.getBoolean("partial_success")) {
            reqParams.put("partial_success", "true");
        }
        if (bundle != null && (bundle.containsKey("dns_timeout") || bundle.containsKey(
            "connect_timeout"))) {
            String strDnsTimeout = ConvertUtil.getStringFromBundle(bundle, "dns_timeout");
            String strConnectTimeout = ConvertUtil.getStringFromBundle(bundle, "connect_timeout");
            // The defaults, 5000 for DNS and 10000 for connect, are also the largest values
            // accepted.
            reqParams.put("dns_timeout", getCustomTime(strDnsTimeout, 5000));
            reqParams.put("connect_timeout", getCustomTime(strConnectTimeout, 10000));
        }
        return reqParams;
    }

    private void runDetect(final DetectRequest request, final EventListener listener,
        IntelligentAccessAuthResp resp) {
        // A response code of 0 means auth succeeded; anything else is reported through
        // onAuthError.
        if (resp.getCode() == 0) {
            Map<String, String> headers = resp.getRequestHeaders();
            headers.put(X_TOKEN, BEARER + resp.getAccessToken());
            RequestParams params = new RequestParams();
            params.setEndpoint(sdkConfig.getEndpoint());
            params.setHeaders(headers);
            // This logs only the header names, not their values.
            LogUtil.info(TAG, "detect headers:" + headers.keySet());
            textTranslation = new TextTranslationImpl(params);
            textTranslation.detect(request, new EventListener<DetectResult>() {
                @Override
                public void onEvent(DetectResult detectResult) {
                    listener.onEvent(detectResult);
                }

                @Override
                public void onError(int errorCode, String message) {
                    LogUtil.error(TAG, String.format(Locale.ROOT, ERROR_CODE_FORMAT, errorCode,
                        message));
                    listener.onError(errorCode, message);
                }
            });
        } else {
            onAuthError(resp, listener);
        }
    }

    private void runGetSupportLanguage(final EventListener listener,
        IntelligentAccessAuthResp resp) {
        if (resp.getCode() == 0) {
            Map<String, String> headers = resp.getRequestHeaders();
            headers.put(X_TOKEN, BEARER + resp.getAccessToken());
            RequestParams params = new RequestParams();
            params.setEndpoint(sdkConfig.getEndpoint());
            params.setHeaders(headers);
            textTranslation = new TextTranslationImpl(params);
            // The supported-language request always passes the fixed type "TEXT".
            textTranslation.getSupportLanguage("TEXT", new EventListener<SupportLanguageResult>() {
                @Override
                public void onEvent(SupportLanguageResult supportLanguageResult) {
                    listener.onEvent(supportLanguageResult);
                }

                @Override
                public void onError(int errorCode, String message) {
                    LogUtil.error(TAG, String.format(Locale.ROOT, ERROR_CODE_FORMAT, errorCode,
                        message));
                    listener.onError(errorCode, message);
                }
            });
        } else {
            onAuthError(resp, listener);
        }
    }

    private void runTranslate(Bundle bundle, TextTranslateRequest request,
        final EventListener listener, IntelligentAccessAuthResp resp) {
        if (resp.getCode() == 0) {
            Map<String, String> headers = resp.getRequestHeaders();
            headers.put(X_TOKEN, BEARER + resp.getAccessToken());
            RequestParams params = new RequestParams();
            params.setEndpoint(sdkConfig.getEndpoint());
            // The tag comes from the bundle captured for this call, not from the shared
            // businessTag field, so overlapping calls each send their own tag.
            String requestBusinessTag = bundle.getString("businessTag", "");
            if (!TextUtils.isEmpty(requestBusinessTag)) {
                headers.put("x-business-tag", requestBusinessTag);
            }
            params.setHeaders(headers);
            textTranslation = new TextTranslationImpl(params);
            // Built only on auth success; the bundle's partial_success and timeout options travel
            // with the request.
            Map<String, String> reqParams = getMapFromBundle(bundle);
            textTranslation.translate(request, reqParams, new EventListener<TextTranslateResult>() {
                @Override
                public void onEvent(TextTranslateResult textTranslateResult) {
                    listener.onEvent(textTranslateResult);
                }

                @Override
                public void onError(int errorCode, String message) {
                    LogUtil.error(TAG, String.format(Locale.ROOT, ERROR_CODE_FORMAT, errorCode,
                        message));
                    listener.onError(errorCode, message);
                }
            });
        } else {
            onAuthError(resp, listener);
        }
    }

    /**
     * 鉴权失败
     *
     * @param resp IntelligentAccessAuthResp对象
     * @param listener EventListener对象
     */
    private void onAuthError(IntelligentAccessAuthResp resp, EventListener listener) {
        String msg = String.format(Locale.ROOT, "request token error: %s", resp.getDesc());
        LogUtil.error(TAG, msg);
        listener.onError(3, msg);
    }

    @Override
    public void destroy() {
        LogUtil.info(TAG, "destroy");
        // textTranslation is not released here; only the on-device wrapper is.
        if (aiTranslation != null) {
            aiTranslation.destroy();
        }
    }

    @Override
    public void detect(final DetectRequest detectRequest, Bundle bundle,
        final EventListener<DetectResult> eventListener) {
        if (detectRequest == null || eventListener == null || bundle == null) {
            LogUtil.error(TAG, "delete error,parameter illegal");
            throw new NullPointerException();
        }
        isZhOnly = bundle.getBoolean("zh_only", false);
        int detectMode = bundle.getInt("detect_mode", OFFLINE_MODE);
        businessTag = bundle.getString("businessTag", "");
        // zh_only true: the result comes locally, "zh-CN" if the local detector finds Chinese,
        // else "unknown", and the cloud is never used. zh_only false with a non-offline mode:
        // local Chinese gives "zh-CN", other text goes to the cloud. zh_only false with the
        // default offline mode goes to the on-device wrapper.
        if (isZhOnly || detectMode != OFFLINE_MODE) {
            final LocalZhDetecter localZhDetecter = new LocalZhDetecter();
            DetectResult detectResult = new DetectResult();
            String language = localZhDetecter.detect(detectRequest.getText());
            // The local detector reports "zh_CN", while the result handed to the caller uses
            // "zh-CN".
            boolean isChinese = "zh_CN".equals(language);
            if (isChinese || isZhOnly) {
                LogUtil.info(TAG, "start localDetecter, zh_only is:" + isZhOnly);
                detectResult.setLanguage(isChinese ? "zh-CN" : "unknown");
                detectResult.setCode("0");
                detectResult.setMessage("Success");
                // Delivered at once on the caller's thread, before detect returns, unlike the
                // cloud and on-device paths.
                eventListener.onEvent(detectResult);
            } else {
                LogUtil.info(TAG, "zh_only is false, start cloudDetect");
                AuthUtil.authAsyncByPki(VoiceKitContext.getInstance().getContext(),
                    (IntelligentAccessAuthResp resp) -> runDetect(detectRequest, eventListener, resp));
            }
        } else {
            aiTranslation.detect(detectRequest.getText(), eventListener);
        }
    }

    @Override
    public void getSupportLanguage(final EventListener<SupportLanguageResult> eventListener) {
        if (eventListener == null) {
            LogUtil.error(TAG, "getSupportLanguage error,listener is null");
            throw new NullPointerException();
        }
        // No bundle is taken, so this request carries no business tag or request options.
        AuthUtil.authAsyncByPki(VoiceKitContext.getInstance().getContext(),
            (IntelligentAccessAuthResp resp) -> runGetSupportLanguage(eventListener, resp));
    }

    @Override
    public void translate(final TextTranslateRequest textTranslateRequest, final Bundle bundle,
        final EventListener<TextTranslateResult> eventListener) {
        if (textTranslateRequest == null || eventListener == null || bundle == null) {
            LogUtil.error(TAG, "translate error,parameter illegal");
            throw new NullPointerException();
        }
        // Stored in a field; the auth callback reads the tag from this call's own bundle.
        businessTag = bundle.getString("businessTag", "");
        // The request, bundle and listener are captured by the lambda and used only when the auth
        // result arrives.
        AuthUtil.authAsyncByPki(VoiceKitContext.getInstance().getContext(),
            (IntelligentAccessAuthResp resp) -> runTranslate(bundle, textTranslateRequest, eventListener, resp));
    }
}
