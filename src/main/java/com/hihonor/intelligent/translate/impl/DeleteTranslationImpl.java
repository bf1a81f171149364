/*
 * Asks the translate service to delete translation records: the constructor captures headers and
 * an endpoint from RequestParams, and delete may put a device id into that endpoint, wraps it in a
 * DeleteRequest, serialises it with Gson and posts it to the delete path. The outcome goes to the
 * listener through a CallbackAdapter typed with ExecuteResult.
 */
package com.hihonor.intelligent.translate.impl;

import com.google.gson.Gson;
import com.hihonor.intelligent.adapter.CallbackAdapter;
import com.hihonor.intelligent.bean.CommonRequest;
import com.hihonor.intelligent.bean.Endpoint;
import com.hihonor.intelligent.bean.ExecuteResult;
import com.hihonor.intelligent.http.OkHttpUtils;
import com.hihonor.intelligent.http.RequestParams;
import com.hihonor.intelligent.interfaces.EventListener;
import com.hihonor.intelligent.logger.Logger;
import com.hihonor.intelligent.logger.LoggerFactoryImpl;
import com.hihonor.intelligent.translate.interfaces.DeleteTranslation;
import com.hihonor.intelligent.translate.request.DeleteRequest;

import java.util.Map;

import okhttp3.Headers;

import com.hihonor.intelligent.util.AccessUrlManager;

/**
 * 实现删除翻译日志接口
 */
public class DeleteTranslationImpl implements DeleteTranslation {
    private static final Logger LOG = LoggerFactoryImpl.getLogger(DeleteTranslationImpl.class);

    private OkHttpUtils okHttpUtils = OkHttpUtils.getInstance();

    private Headers headers;

    private Endpoint endpoint;

    /**
     * Builds headers and the endpoint the same way as CommonInterface; a null requestParams leaves
     * endpoint null.
     */
    public DeleteTranslationImpl(RequestParams requestParams) {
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
    public void delete(String deviceId, EventListener<ExecuteResult> eventListener) {
        LOG.info("translate delete");
        // A null listener makes the call return silently, because no error can be reported.
        if (eventListener == null) {
            LOG.error("EventListener<DetectResult> is null");
            return;
        }
        StringBuilder urlSb = new StringBuilder();
        String url = urlSb.append(AccessUrlManager.getInstance().getAccessUrl()).append("/aicloud/voice/translate/v1/delete").toString();

        CommonRequest deleteRequest = new DeleteRequest();
        // The device id is written into this instance's endpoint object, so it stays there for
        // later calls; a null deviceId sends whatever device id the endpoint already holds.
        if (deviceId != null) {
            endpoint.getDevice().getBase().setDeviceId(deviceId);
        }
        deleteRequest.setEndpoint(endpoint);
        Gson gson = new Gson();
        String json = gson.toJson(deleteRequest);
        // The JSON is the DeleteRequest with this endpoint attached; the reply is delivered
        // through CallbackAdapter as an ExecuteResult.
        okHttpUtils.postWithJson(url, json, headers,
            new CallbackAdapter(eventListener, ExecuteResult.class));
    }
}
