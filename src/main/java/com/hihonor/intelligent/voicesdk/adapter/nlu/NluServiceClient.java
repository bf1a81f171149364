/*
 * Wraps NLU service access so callers connect, run contact segmentation and disconnect without
 * knowing which engine serves them: the voice engine's NluClient or the AI plugin engine's
 * NluServiceClient. The engine is chosen once by PluginUtils.isSupportNluInVoiceEngine. init
 * stores the caller's NluServiceConnectCallback and registers a bridging listener that forwards
 * connect and disconnect events to it, and destroy tears down the engine and drops the stored
 * callback. participleContact routes a query to the engine's segmentation call and returns its
 * string unchanged.
 */
package com.hihonor.intelligent.voicesdk.adapter.nlu;

import android.content.Context;

import com.hihonor.intelligent.voicesdk.adapter.LogUtil;
import com.hihonor.intelligent.voicesdk.adapter.PluginUtils;

import unnamed.NluClient;
import unnamed.ServiceConnectListener;

/**
 * nlu Service Client
 */
public class NluServiceClient {
    private static final String TAG = "NluServiceClient";
    private final boolean isVoiceEngineAvailable;

    private NluClient nluServiceClientInVoiceEngine;
    private com.hihonor.aipluginengine.nlu.NluServiceClient nluServiceClientInAiEngine;

    /**
     * Set by init and cleared by destroy, so getServiceConnectCallback returns null before init
     * and after destroy.
     */
    private NluServiceConnectCallback nluServiceConnectCallback;

    public NluServiceClient(Context context) {
        isVoiceEngineAvailable = PluginUtils.isSupportNluInVoiceEngine(context);
        LogUtil.info(TAG, "use voice engine: " + isVoiceEngineAvailable);

        if (isVoiceEngineAvailable) {
            nluServiceClientInVoiceEngine = new NluClient();
        } else {
            nluServiceClientInAiEngine = new com.hihonor.aipluginengine.nlu.NluServiceClient();
        }
    }

    /**
     * Destroy the NLU service client
     */
    public void destroy() {
        if (isVoiceEngineAvailable) {
            // Engine teardown runs on every call, even when the callback is already gone, so a
            // repeated destroy still reaches the engine before logging the warning.
            nluServiceClientInVoiceEngine.disconnect();
        } else {
            nluServiceClientInAiEngine.destroy();
        }
        if (nluServiceConnectCallback == null) {
            LogUtil.warning(TAG, "nlu service is already destroyed.");
            return;
        }
        this.nluServiceConnectCallback = null;
    }

    public NluServiceConnectCallback getServiceConnectCallback() {
        return this.nluServiceConnectCallback;
    }

    /**
     * nlu service init
     *
     * @param context context
     * @param serviceConnectCallback serviceConnectCallback
     *
     * @return true means can continue exec nlu
     */
    public boolean init(Context context, NluServiceConnectCallback serviceConnectCallback) {
        if (context == null || serviceConnectCallback == null) {
            LogUtil.error(TAG, "context and serviceConnectCallback should not be null.");
            // Null arguments return false without storing anything or contacting an engine, so any
            // earlier callback stays in place.
            return false;
        }
        nluServiceConnectCallback = serviceConnectCallback;

        if (isVoiceEngineAvailable) {
            return nluServiceClientInVoiceEngine.connect(context, new ServiceConnectListener() {
                @Override
                public void onServiceConnect(int i, String s) {
                    // Reads the field when the event arrives, so each event goes to the callback
                    // most recently stored by init.
                    nluServiceConnectCallback.onServiceConnect(i, s);
                }

                @Override
                public void onServiceDisconnected() {
                    nluServiceConnectCallback.onServiceDisconnected();
                }
            });
        } else {
            return nluServiceClientInAiEngine.init(context, new com.hihonor.aipluginengine.nlu.NluServiceConnectCallback() {
                public void onServiceConnect(int i, String s) {
                    nluServiceConnectCallback.onServiceConnect(i, s);
                }

                public void onServiceDisconnected() {
                    nluServiceConnectCallback.onServiceDisconnected();
                }
            });
        }
    }

    /**
     * nlu participle service
     *
     * @param query query
     * @return return participle result
     */
    public String participleContact(String query) {
        if (isVoiceEngineAvailable) {
            // On the voice engine, segmentation runs through executeNluByPfd; the AI plugin engine
            // has a same-named participleContact.
            return nluServiceClientInVoiceEngine.executeNluByPfd(query);
        } else {
            return nluServiceClientInAiEngine.participleContact(query);
        }
    }
}
