/*
 * Sends text-translation and language-detection requests as JSON POSTs to fixed paths appended to
 * the base URL from AccessUrlManager. The constructor turns the RequestParams headers into OkHttp
 * Headers and keeps the params endpoint. Each call then stamps that endpoint onto the caller's
 * request and serializes it with Gson. A CallbackAdapter parses the response into the result class
 * and feeds the listener. The supported-language lookup is passed straight to CommonInterface.
 */
package com.hihonor.intelligent.translate.impl;

import com.google.gson.Gson;
import com.hihonor.intelligent.adapter.CallbackAdapter;
import com.hihonor.intelligent.bean.Endpoint;
import com.hihonor.intelligent.http.OkHttpUtils;
import com.hihonor.intelligent.http.RequestParams;
import com.hihonor.intelligent.interfaces.EventListener;
import com.hihonor.intelligent.logger.Logger;
import com.hihonor.intelligent.logger.LoggerFactoryImpl;
import com.hihonor.intelligent.translate.interfaces.TextTranslation;
import com.hihonor.intelligent.translate.request.DetectRequest;
import com.hihonor.intelligent.translate.request.TextTranslateRequest;
import com.hihonor.intelligent.translate.result.DetectResult;
import com.hihonor.intelligent.translate.result.SupportLanguageResult;
import com.hihonor.intelligent.translate.result.TextTranslateResult;

import java.util.Map;

import okhttp3.Headers;

import com.hihonor.intelligent.util.AccessUrlManager;

public class TextTranslationImpl extends CommonInterface implements TextTranslation {

    private static final Logger LOG = LoggerFactoryImpl.getLogger(TextTranslationImpl.class);
    private static final String TEXT_TRANSLATE_URL = "/aicloud/voice/translate/v1/text";
    private static final String DETECT_URL = "/aicloud/voice/translate/v1/detect";
    /**
     * Matched exactly and case-sensitively against the "partial_success" entry of customHeaders,
     * so only the literal lowercase "true" turns partial success on.
     */
    private static final String PARTIAL_SUCCESS_SUPPORT = "true";
    private OkHttpUtils okHttpUtils;
    private Headers headers;
    private Endpoint endpoint;

    public TextTranslationImpl(RequestParams params) {
        super(params);
        this.okHttpUtils = OkHttpUtils.getInstance();
        Headers.Builder headersBuilder = new Headers.Builder();
        // A null params skips the headers and leaves the endpoint unset.
        if (params != null) {
            // Each params header is copied into the immutable Headers reused by every request this
            // instance sends.
            for (Map.Entry<String, String> entry : params.getHeaders().entrySet()) {
                headersBuilder.add(entry.getKey(), entry.getValue());
            }
        }
        this.headers = headersBuilder.build();
        endpoint = params == null ? null : params.getEndpoint();
    }

    @Override
    public void getSupportLanguage(String langTgt, EventListener<SupportLanguageResult> listener) {
        super.getSupportLanguage(langTgt, listener);
    }

    @Override
    public void detect(DetectRequest detectRequest, EventListener<DetectResult> eventListener) {
        LOG.info("delete");
        // Without a listener there is nobody to report to, so the request is dropped after
        // logging.
        if (eventListener == null) {
            LOG.error("EventListener<DetectResult> is null");
            return;
        }
        if (detectRequest == null) {
            LOG.error("detectRequest is null");
            // Code 5 marks a missing request, the same code translate uses.
            eventListener.onError(5, "detectRequest is null");
            return;
        }
        String url = AccessUrlManager.getInstance().getAccessUrl() + DETECT_URL;

        // setEndpoint mutates the caller's request object before it is serialized, so the JSON
        // body always carries this instance's endpoint.
        detectRequest.setEndpoint(endpoint);
        String jsonStr = new Gson().toJson(detectRequest);
        okHttpUtils.postWithJson(url, jsonStr, headers, new CallbackAdapter(eventListener, DetectResult.class));
    }

    @Override
    public void translate(TextTranslateRequest translateRequest, Map<String, String> customHeaders, EventListener<TextTranslateResult> eventListener) {
        LOG.info("text translate");

        // A null request is checked before the listener, so its error is reported only when a
        // listener is given.
        if (translateRequest == null) {
            LOG.error("translateRequest is null");
            if (eventListener != null) {
                eventListener.onError(5, "translateRequest is null");
            }
            return;
        }
        if (eventListener == null) {
            LOG.error("EventListener<TextTranslateResult> is null");
            return;
        }

        String url = AccessUrlManager.getInstance().getAccessUrl() + TEXT_TRANSLATE_URL;
        translateRequest.setEndpoint(endpoint);
        String jsonStr = new Gson().toJson(translateRequest);

        // For example, {"partial_success": "true"} gives true, while {"partial_success": "TRUE"}
        // or a null map gives false.
        boolean isSupportPartialSuccess = false;
        if (customHeaders != null) {
            isSupportPartialSuccess = PARTIAL_SUCCESS_SUPPORT.equals(customHeaders.get("partial_success"));
        }

        LOG.debug("isSupportPartialSuccess:" + isSupportPartialSuccess);

        // The overload that also takes customHeaders is used only when a dns_timeout or
        // connect_timeout key is present. A map holding only partial_success is not forwarded to
        // the HTTP call.
        if (customHeaders != null && (customHeaders.containsKey("dns_timeout") || customHeaders.containsKey("connect_timeout"))) {
            okHttpUtils.postWithJson(url, jsonStr, headers, new CallbackAdapter(eventListener, TextTranslateResult.class, isSupportPartialSuccess), customHeaders);
        } else {
            okHttpUtils.postWithJson(url, jsonStr, headers, new CallbackAdapter(eventListener, TextTranslateResult.class, isSupportPartialSuccess));
        }
    }
}
