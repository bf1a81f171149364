/*
 * Translates pictures through the translate service: translate puts this instance's endpoint into
 * the caller's PictureTranslateRequest, serialises it with Gson and posts it to the picture path.
 * The result reaches the listener through a CallbackAdapter typed with PictureTranslateResult.
 * getSupportLanguage is delegated to CommonInterface, which keeps its own headers and endpoint
 * built from the same RequestParams.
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
import com.hihonor.intelligent.translate.interfaces.PictureTranslation;
import com.hihonor.intelligent.translate.request.PictureTranslateRequest;
import com.hihonor.intelligent.translate.result.PictureTranslateResult;
import com.hihonor.intelligent.translate.result.SupportLanguageResult;

import java.util.Map;

import okhttp3.Headers;

import com.hihonor.intelligent.util.AccessUrlManager;

/**
 * 实现图片翻译类
 */
public class PictureTranslationImpl extends CommonInterface implements PictureTranslation {
    private static final String PICTURE_TRANSLATE_URL = "/aicloud/voice/translate/v1/picture";

    private static final Logger LOG = LoggerFactoryImpl.getLogger(PictureTranslationImpl.class);

    /**
     * These fields hide the superclass's private ones of the same names: translate uses these,
     * while the inherited getSupportLanguage uses the superclass copies; the constructor builds
     * both from the same params.
     */
    private OkHttpUtils okHttpUtils = OkHttpUtils.getInstance();

    private Headers headers;

    private Endpoint endpoint;

    public PictureTranslationImpl(RequestParams requestParams) {
        super(requestParams);
        Headers.Builder builder = new Headers.Builder();
        if (requestParams != null) {
            for (Map.Entry<String, String> header : requestParams.getHeaders().entrySet()) {
                builder.add(header.getKey(), header.getValue());
            }
        }
        headers = builder.build();
        endpoint = requestParams == null ? null : requestParams.getEndpoint();
    }

    @Override
    public void getSupportLanguage(String translateType,
                                   EventListener<SupportLanguageResult> eventListener) {
        // Same null checks and error code 5 as the base implementation.
        super.getSupportLanguage(translateType, eventListener);
    }

    @Override
    public void translate(PictureTranslateRequest pictureTranslateRequest,
                          EventListener<PictureTranslateResult> eventListener) {
        LOG.info("picture translate");
        // A null listener makes the call return silently, with nothing sent.
        if (eventListener == null) {
            LOG.error("EventListener<PictureTranslateResult> is null");
            return;
        }
        if (pictureTranslateRequest == null) {
            LOG.error("pictureTranslateRequest is null");
            // Code 5 matches the base class's code for a missing required argument.
            eventListener.onError(5, "pictureTranslateRequest is null");
            return;
        }
        StringBuilder urlSb = new StringBuilder();
        String url = urlSb.append(AccessUrlManager.getInstance().getAccessUrl()).append(PICTURE_TRANSLATE_URL).toString();
        // This changes the caller's request object and overwrites any endpoint the caller had set.
        pictureTranslateRequest.setEndpoint(endpoint);
        Gson gson = new Gson();
        String json = gson.toJson(pictureTranslateRequest);
        okHttpUtils.postWithJson(url, json, headers,
            new CallbackAdapter(eventListener, PictureTranslateResult.class));
    }
}
