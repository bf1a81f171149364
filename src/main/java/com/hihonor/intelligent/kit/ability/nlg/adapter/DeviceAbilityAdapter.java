/*
 * Builds JSON request strings for an on-device knowledge base and hands them to
 * DeviceNlgAbilityImpl for delete, retrieval and update, returning its string result. Delete
 * serializes the whole request object with Gson, while retrieval and update build a JsonObject
 * from chosen getters, so fields not listed there are not sent.
 */
package com.hihonor.intelligent.kit.ability.nlg.adapter;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hihonor.intelligent.kit.ability.nlg.entity.request.CustomReplyRequest;
import com.hihonor.intelligent.kit.ability.nlg.entity.request.KnowledgeBaseRequest;
import com.hihonor.intelligent.kit.ability.nlg.impl.DeviceNlgAbilityImpl;
import com.hihonor.intelligent.util.LogUtil;
import com.hihonor.intelligent.voicekit.VoiceKitConfig;

import java.util.Map;

import unnamed.AppLog;
import unnamed.KnowledgeUpdateData;

/**
 * 智能知识库适配
 *
 */
public class DeviceAbilityAdapter {
    private static String TAG = "DeviceAbilityAdapter";

    private DeviceNlgAbilityImpl mDeviceNlgAbilityImpl;
    private VoiceKitConfig mVoiceKitConfig;

    public DeviceAbilityAdapter(VoiceKitConfig voiceKitConfig) {
        mVoiceKitConfig = voiceKitConfig;
        // One implementation instance per adapter, built from the config; all three methods call
        // it.
        mDeviceNlgAbilityImpl = new DeviceNlgAbilityImpl(voiceKitConfig);
    }

    /**
     * 删除知识库
     *
     * @param request 请求参数
     * @return 响应结果
     */
    public String deleteKnowledgeBase(KnowledgeBaseRequest request) {
        LogUtil.info(TAG, "delete knowledge base");
        String content = new Gson().toJson(request);
        // When the serialized request is empty by AppLog.isEmpty, returns "" and skips the delete
        // call.
        if (AppLog.isEmpty(content)) {
            return "";
        }
        return mDeviceNlgAbilityImpl.deleteKnowledgeBase(content);
    }

    /**
     * 检索知识库
     *
     * @param nlgRequest 请求参数
     * @return 检索结果
     */
    public String getRetrievalResult(CustomReplyRequest nlgRequest, Map<String, Object> conditions) {
        LogUtil.info(TAG, "get retrieval result");
        JsonObject request = new JsonObject();
        // Maps the request onto retrieval keys: business id as collectionName, max count as topK,
        // threshold as score and source data as query; conditions go to the implementation as a
        // separate argument, not inside the JSON.
        request.addProperty("collectionName", nlgRequest.getBusinessId());
        request.addProperty("topK", nlgRequest.getMaxCount());
        request.addProperty("score", nlgRequest.getThreshold());
        request.addProperty("query", nlgRequest.getSrcData());
        return mDeviceNlgAbilityImpl.getRetrievalResult(request.toString(), conditions);
    }

    /**
     * 更新知识库
     *
     * @param requestBody 请求参数
     * @return 更新结果
     */
    public String updateKnowledge(KnowledgeBaseRequest requestBody, KnowledgeUpdateData knowledge) {
        LogUtil.info(TAG, "insert knowledge");
        JsonObject request = new JsonObject();
        // Only these four fields enter the JSON; the knowledge object travels alongside as its own
        // argument to updateKnowledgeById.
        request.addProperty("collectionName", requestBody.getBusinessId());
        request.addProperty("embeddingField", requestBody.getEmbeddingField());
        request.addProperty("operationType", requestBody.getOperationType());
        request.addProperty("knowledge", requestBody.getKnowledge());
        return mDeviceNlgAbilityImpl.updateKnowledgeById(request.toString(), knowledge);
    }
}
