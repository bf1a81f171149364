/*
 * Turns a RequestParams into okhttp Headers and an endpoint, and sends capability calls through
 * one AiCapabilityEngine created from the application context. Each call writes its name, and for
 * a status check also its request, extras and callback, into public fields of that shared engine.
 * It then binds the engine's connection with the engine's interface handler. A later call on the
 * same instance overwrites the fields an earlier one wrote.
 */
package com.hihonor.intelligent.voiceengine.impl;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.hihonor.intellianalytics.utils.EnvironmentUtil;
import com.hihonor.intelligent.bean.Endpoint;
import com.hihonor.intelligent.http.RequestParams;
import com.hihonor.voiceengine.base.request.CheckCapabilityStatusRequest;
import com.hihonor.voiceengine.base.request.UpdateCapabilityResRequest;

import java.util.Map;

import okhttp3.Headers;

import unnamed.AiCapabilityEngine;
import unnamed.CapabilityResListener;
import unnamed.EngineLog;
import unnamed.ResultCallback2;
import unnamed.ServiceConnector2;

public class ICapabilituEngineImpl {
    private static final String TAG = "ICapabilituEngineImpl";

    /**
     * Built once in the constructor. It holds every header entry of the given RequestParams, or no
     * entries when the params are null.
     */
    private final Headers headers;

    private final Endpoint endpoint;
    /**
     * Shared by every call on this instance, and it carries the pending call's state in its
     * fields.
     */
    private final AiCapabilityEngine aiCapabilityEngineImpl;

    private ResultCallback2 voiceEngineListener;

    /**
     * A null requestParams is allowed: headers end up empty and endpoint null, while the engine is
     * still created.
     */
    public ICapabilituEngineImpl(RequestParams requestParams){
        Headers.Builder builder = new Headers.Builder();
        if (requestParams != null) {
            for (Map.Entry<String, String> entry : requestParams.getHeaders().entrySet()) {
                builder.add(entry.getKey(), entry.getValue());
            }
        }
        this.headers = builder.build();
        this.endpoint = requestParams != null ? requestParams.getEndpoint() : null;
        aiCapabilityEngineImpl = new AiCapabilityEngine(EnvironmentUtil.getAppContext());
    }

    public void checkCapabilityStatus(CheckCapabilityStatusRequest requestParams, Bundle extras, ResultCallback2 listener) throws RemoteException {
        Log.i(TAG, "send checkCapabilityStatus");
        if (aiCapabilityEngineImpl == null) {
            Log.e(TAG, "send checkCapabilityStatus error aiCapabilityEngineImpl is null");
        }
        EngineLog.logInfo("AiCapabilityEngineImpl", "checkCapabilityStatus");
        // A null listener throws before any engine field is touched, so no half-written call is
        // left behind.
        if (listener == null) {
            EngineLog.logError("AiCapabilityEngineImpl", "listener null");
            throw new NullPointerException("VoiceEngineListener shall not be null");
        }
        // The call name is recorded even when no connection exists, so it reflects this call on
        // both branches.
        aiCapabilityEngineImpl.interfaceName = "checkCapabilityStatus";
        ServiceConnector2 voiceEngineService = aiCapabilityEngineImpl.connection;
        // With no connection the listener gets error 1007 at once, and request, extras and
        // callback are not stored.
        if (voiceEngineService == null) {
            EngineLog.logError("AiCapabilityEngineImpl", "isDisconnected or voiceEngineService is null");
            listener.onError(1007, "checkCapabilityStatus call dead voiceengine");
        } else {
            // the pending call is stored on the engine and dispatched through the service connection
            aiCapabilityEngineImpl.capabilityRequest = requestParams;
            aiCapabilityEngineImpl.extras = extras;
            aiCapabilityEngineImpl.resultData = listener;
            voiceEngineService.bind(aiCapabilityEngineImpl.interfaceHandler);
        }
    }

    /**
     * Marks the shared engine with this call's name and extras, then binds the same connection
     * with the engine's handler, as the status check does.
     */
    public void updateCapabilityRes(UpdateCapabilityResRequest requestParams, Bundle extras, CapabilityResListener listener) {
        if (aiCapabilityEngineImpl == null) {
            Log.e(TAG, "send updateCapabilityRes error aiCapabilityEngineImpl is null");
        }
        aiCapabilityEngineImpl.interfaceName = "updateCapabilityRes";
        aiCapabilityEngineImpl.extras = extras;
        aiCapabilityEngineImpl.connection.bind(aiCapabilityEngineImpl.interfaceHandler);
    }
}
