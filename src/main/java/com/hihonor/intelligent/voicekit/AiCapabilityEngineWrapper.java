/*
 * Implements the public capability API on top of ICapabilituEngineImpl. Each call builds a fresh
 * RequestParams that holds only the configured endpoint, and from it a new engine adapter.
 * checkCapabilityStatus validates its arguments and wraps the caller's EventListener in a
 * ResultCallback2 through init. It copies the capability name list into the base request type and
 * forwards the request. JSON responses are parsed into CheckCapabilityStatusResult before they
 * reach the caller. updateCapabilityRes validates its arguments and forwards them unchanged, with
 * no callback wrapping.
 */
package com.hihonor.intelligent.voicekit;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.google.gson.JsonSyntaxException;
import com.hihonor.intellianalytics.utils.tools.GsonUtils;
import com.hihonor.intelligent.http.RequestParams;
import com.hihonor.intelligent.interfaces.AiCapablilityEngine;
import com.hihonor.intelligent.interfaces.EventListener;
import com.hihonor.intelligent.util.LogUtil;
import com.hihonor.intelligent.voiceengine.impl.ICapabilituEngineImpl;
import com.hihonor.intelligent.voiceengine.request.CheckCapabilityStatusRequest;
import com.hihonor.intelligent.voiceengine.result.CheckCapabilityStatusResult;
import com.hihonor.voiceengine.base.request.UpdateCapabilityResRequest;

import unnamed.AppLog;
import unnamed.BaseEventStub;
import unnamed.CapabilityResListener;
import unnamed.ResultCallback2;

public class AiCapabilityEngineWrapper implements AiCapablilityEngine {

    private static final String TAG = "AiCapabilityEngineWrapper";
    /**
     * The only source of the endpoint; it is read anew on every call.
     */
    private final VoiceKitConfig sdkConfig;
    /**
     * Replaced on every call, so it refers to the adapter of the most recent call.
     */
    private ICapabilituEngineImpl iCapabilituEngineImpl;
    private ResultCallback2 voiceEngineListener;
    private BaseEventStub mAidlListenerAdapter;

    public AiCapabilityEngineWrapper(VoiceKitConfig sdkConfig) {
        this.sdkConfig = sdkConfig;
    }
    /**
     * Rebuilds voiceEngineListener around the given EventListener and wraps it in a BaseEventStub.
     * It must run before the forward that passes voiceEngineListener on.
     */
    private void init(EventListener<CheckCapabilityStatusResult> eventListener) {
        voiceEngineListener = new ResultCallback2() {
            @Override
            public void onError(int error, String errorMessage) {
                Log.i(TAG, "onError" + error + " " + errorMessage);
                eventListener.onError(error, errorMessage);
            }

            @Override
            public void onSuccess(String response) {
                Log.i(TAG, "init result:" + response);
                // A null response or the literal "success" is taken as an acknowledgement and
                // delivered nowhere. For example, "success" returns here with no onEvent.
                if (response == null || response.equals("success")) {
                    Log.i(TAG, "return" + response);
                    return;
                }
                CheckCapabilityStatusResult checkCapabilityStatusResult = null;
                try {
                    // Any NumberFormatException or JsonSyntaxException thrown while parsing goes
                    // to the catch below.
                    checkCapabilityStatusResult = GsonUtils.parseStrToObject(response, CheckCapabilityStatusResult.class).get();
                } catch (NumberFormatException | JsonSyntaxException e) {
                    Log.i(TAG, "parse checkCapabilityStatusResult onError");
                    // On a parse failure the listener receives error 9 only and gets no onEvent.
                    eventListener.onError(9, "");
                    checkCapabilityStatusResult = null;
                    return;
                }
                if (eventListener != null) {
                    eventListener.onEvent(checkCapabilityStatusResult);
                }
            }
        };
        mAidlListenerAdapter = new BaseEventStub(voiceEngineListener);
    }
    @Override
    public void checkCapabilityStatus(CheckCapabilityStatusRequest checkCapabilityStatusRequest, Bundle extras, EventListener<CheckCapabilityStatusResult> eventListener) {
        LogUtil.info(TAG, "checkCapabilityStatus start");
        // Only null values are rejected here. An empty capability list passes and is forwarded; a
        // rejected call gets error 5.
        if (eventListener == null || checkCapabilityStatusRequest == null || checkCapabilityStatusRequest.getCapabilitiyList() == null) {
            LogUtil.error(TAG, "checkCapabilityStatus error,parameter illegal");
            eventListener.onError(5, "parameter is null");
            return;
        }
        RequestParams requestParams = new RequestParams();
        requestParams.setEndpoint(this.sdkConfig.getEndpoint());
        // A new adapter per call means a new AiCapabilityEngine per call as well.
        iCapabilituEngineImpl = new ICapabilituEngineImpl(requestParams);
        init(eventListener);
        com.hihonor.voiceengine.base.request.CheckCapabilityStatusRequest checkCapabilityStatusRequest1 = new com.hihonor.voiceengine.base.request.CheckCapabilityStatusRequest();
        // The capability list is the only field carried over from the public request into the base
        // request.
        checkCapabilityStatusRequest1.capabilityNames =  checkCapabilityStatusRequest.getCapabilitiyList();
        try {
            iCapabilituEngineImpl.checkCapabilityStatus( checkCapabilityStatusRequest1,extras, voiceEngineListener);
        }catch (RemoteException e){
            Log.e(TAG, "send checkCapabilityStatus error");
            eventListener.onError(3, "listener is null");
        }
    }

    /**
     * 能力资源更新
     *
     * @param request  请求参数
     * @param extras   额外参数
     * @param capabilityResListener 回调
     */
    @Override
    public void updateCapabilityRes(UpdateCapabilityResRequest request, Bundle extras, CapabilityResListener capabilityResListener) {
        LogUtil.info(TAG, "updateCapabilityRes start");

        // Unlike the status check, illegal input here throws NullPointerException instead of
        // calling the listener. A capabilityId that AppLog.isEmpty reports as empty counts as
        // illegal.
        if (request == null || AppLog.isEmpty(request.capabilityId) || capabilityResListener == null) {
            LogUtil.error(TAG,"updateCapabilityRes error,parameter illegal");
            throw new NullPointerException();
        }
        RequestParams requestParams = new RequestParams();
        requestParams.setEndpoint(this.sdkConfig.getEndpoint());
        iCapabilituEngineImpl = new ICapabilituEngineImpl(requestParams);
        iCapabilituEngineImpl.updateCapabilityRes(request, extras, capabilityResListener);
        LogUtil.info(TAG, "updateCapabilityRes end");
    }
}
