package com.hihonor.intelligent.kit.utils;

import android.content.Context;

import com.hihonor.intelligent.kit.ability.nlg.entity.result.BaseResult;
import com.hihonor.intelligent.kit.ability.nlg.interfaces.listener.EventListener;
import com.hihonor.intelligent.util.LogUtil;

import unnamed.KnowledgeUpdateData;
import unnamed.NlgClient;

/**
 * Process-wide singleton wrapping one NlgClient; every caller shares its initialization and
 * destroy state.
 */
public class DeviceNlgUtils {
    private static final String TAG = "DeviceNlgUtils";

    private NlgClient nlgServiceClient = new NlgClient();

    /**
     * The holder class defers creating the instance until getInstance is first called, and the
     * class loader makes that creation thread-safe.
     */
    public static class SingletonHolder {
        private static final DeviceNlgUtils INSTANCE = new DeviceNlgUtils();

        private SingletonHolder() {
        }
    }

    public static DeviceNlgUtils getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * initialize Nlg service
     *
     * @param context  Context
     * @param listener EventListener init callback listener
     */
    public void initNlgService(Context context, EventListener<BaseResult> listener) {
        LogUtil.info(TAG, "init nlg service");
        // With no listener the init request is never sent, so the service stays uninitialized.
        if (listener == null) {
            LogUtil.warning(TAG, "listener is null, return");
            return;
        }
        nlgServiceClient.initNlgService(context,
                (eventCode, message) -> onInitNlgResult(listener, eventCode, message));
    }

    private void onInitNlgResult(EventListener<BaseResult> listener, int eventCode, String message) {
        // Event code 0 means success; only then is the RAG ability initialized, before the caller
        // hears of success, so its next calls find it ready.
        if (eventCode == 0) {
            nlgServiceClient.execute("INIT_RAG_ABILITY", "init");
            BaseResult baseResult = new BaseResult();
            baseResult.setCode("0");
            baseResult.setMessage("init success");
            listener.onEvent(baseResult);
            return;
        }
        // Any nonzero code is passed through unchanged as an error.
        listener.onError(eventCode, message);
    }

    /**
     * destroy Nlg service
     */
    public void destroy() {
        LogUtil.info(TAG, "destroy nlg service");
        // The shared client is destroyed for all users of the singleton.
        nlgServiceClient.destroy();
    }

    /**
     * get chat result
     *
     * @param paramsJson paramJson
     * @return result string
     */
    public String getChatResult(String paramsJson) {
        LogUtil.info(TAG, "get chat result");
        return nlgServiceClient.chat(paramsJson);
    }

    /**
     * get retrieval result
     *
     * @param paramsJson paramJson
     * @return result string
     */
    public String getRetrievalResult(String paramsJson) {
        LogUtil.info(TAG, "get retrieval result");
        return nlgServiceClient.executeSync("RETRIEVE_KNOWLEDGE", paramsJson);
    }

    /**
     * delete knowledge base by id
     *
     * @param paramsJson paramJson
     * @return result string
     */
    public String deleteKnowledgeBase(String paramsJson) {
        LogUtil.info(TAG, "delete knowledge base");
        return nlgServiceClient.executeSync("DELETE_KNOWLEDGE", paramsJson);
    }

    /**
     * insert knowledge by id
     *
     * @param paramsJson paramJson
     * @param data       KnowledgeUpdateData update data
     * @return result string
     */
    public String updateKnowledge(String paramsJson, KnowledgeUpdateData data) {
        LogUtil.info(TAG, "insert knowledge by id");
        // The data argument is not forwarded; only paramsJson reaches the client.
        return nlgServiceClient.executeSync("CREATE_KNOWLEDGE", paramsJson);
    }
}
