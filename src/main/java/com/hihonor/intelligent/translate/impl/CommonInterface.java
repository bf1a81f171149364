/*
 * Asks the translate service for its supported languages by posting a JSON SupportLanguageRequest
 * to the access URL plus a fixed path. The headers and endpoint come from RequestParams once, in
 * the constructor, and are reused for every call. The picture and speech translation classes call
 * super(requestParams) and delegate getSupportLanguage here, so they share this behaviour and its
 * null handling.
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
import com.hihonor.intelligent.translate.request.SupportLanguageRequest;
import com.hihonor.intelligent.translate.result.SupportLanguageResult;

import java.util.Map;

import okhttp3.Headers;

import com.hihonor.intelligent.util.AccessUrlManager;

/**
 * 翻译功能的公共实现
 * 获取目标语种的公共接口
 */
public class CommonInterface {
    private static final Logger LOG = LoggerFactoryImpl.getLogger(CommonInterface.class);

    private OkHttpUtils okHttpUtils = OkHttpUtils.getInstance();

    /**
     * Built once and reused for each request; each map entry gives one header line.
     */
    private Headers headers;

    private Endpoint endpoint;

    /**
     * A null requestParams skips the headers and leaves the endpoint unset.
     */
    public CommonInterface(RequestParams requestParams) {
        Headers.Builder builder = new Headers.Builder();
        if (requestParams != null) {
            for (Map.Entry<String, String> header : requestParams.getHeaders().entrySet()) {
                builder.add(header.getKey(), header.getValue());
            }
        }
        headers = builder.build();
        // When this is null, Gson's default serialisation leaves the endpoint field out of the
        // request JSON.
        endpoint = requestParams == null ? null : requestParams.getEndpoint();
    }

    /**
     * 获取目标语种
     *
     * @param translateType 翻译类型，必选
     * @param eventListener 事件监听器，必选
     */
    public void getSupportLanguage(String translateType,
                                   EventListener<SupportLanguageResult> eventListener) {
        LOG.info("translate getSupportLanguage");
        // With no listener there is nowhere to report, so the call only logs and sends nothing.
        if (eventListener == null) {
            LOG.error("EventListener<SupportLanguageResult> is null");
            return;
        }
        if (translateType == null) {
            LOG.error("translateType is null");
            // Error code 5 marks a missing required argument; the picture and speech classes use
            // the same code.
            eventListener.onError(5, "translateType is null");
            return;
        }
        StringBuilder urlSb = new StringBuilder();
        // The URL is the base from AccessUrlManager with the fixed support path appended, with no
        // check for a trailing slash on the base.
        String url = urlSb.append(AccessUrlManager.getInstance().getAccessUrl()).append("/aicloud/voice/translate/v1/support").toString();
        SupportLanguageRequest cameraTranslateRequest = new SupportLanguageRequest();
        cameraTranslateRequest.setEndpoint(endpoint);
        cameraTranslateRequest.setTranslateType(translateType);
        Gson gson = new Gson();
        String json = gson.toJson(cameraTranslateRequest);
        // The listener and SupportLanguageResult.class are passed to CallbackAdapter; nothing is
        // returned to the caller here.
        okHttpUtils.postWithJson(url, json, headers,
            new CallbackAdapter(eventListener, SupportLanguageResult.class));
    }
}
