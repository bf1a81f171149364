/*
 * Device-side NLG and knowledge-base operations, each delegating to the process-wide
 * DeviceNlgUtils singleton and returning its string unchanged. The Map arguments of the retrieval
 * and chat methods are not forwarded, so only the query text reaches the device service. The text
 * summary method does not reach the device service at all.
 */
package com.hihonor.intelligent.kit.ability.nlg.impl;

import com.hihonor.intelligent.kit.ability.nlg.constant.BusinessType;
import com.hihonor.intelligent.kit.ability.nlg.entity.request.TextSummaryReqInfos;
import com.hihonor.intelligent.kit.ability.nlg.interfaces.IDeviceNlgAbility;
import com.hihonor.intelligent.kit.ability.nlg.interfaces.IRagAbility;
import com.hihonor.intelligent.kit.ability.nlg.interfaces.listener.DeviceTextSummaryListener;
import com.hihonor.intelligent.kit.utils.DeviceNlgUtils;
import com.hihonor.intelligent.util.LogUtil;
import com.hihonor.intelligent.voicekit.VoiceKitConfig;

import java.util.Map;

import unnamed.KnowledgeUpdateData;

/**
 * 端侧NLG能力接口实现
 */
public class DeviceNlgAbilityImpl extends BaseNlgAbilityImpl implements IDeviceNlgAbility, IRagAbility {
    private static final String TAG = "DeviceNlgAbilityImpl";

    /**
     * VoiceKitConfig
     */
    private VoiceKitConfig sdkConfig;

    /**
     * DeviceNlgAbilityImpl 构造函数
     * @param voiceKitConfig voiceKitConfig
     */
    public DeviceNlgAbilityImpl(VoiceKitConfig voiceKitConfig) {
        // The config is kept on the instance; none of the methods here read it.
        sdkConfig = voiceKitConfig;
    }

    @Override
    public String deleteKnowledgeBase(String knowledgeBaseId) {
        LogUtil.info(TAG, "delete knowledge base");
        return DeviceNlgUtils.getInstance().deleteKnowledgeBase(knowledgeBaseId);
    }

    @Override
    public String getChatResult(String query, Map<String, Object> map) {
        LogUtil.info(TAG, "get chat result");
        // Only the query is passed on; the map argument does not affect the result.
        return DeviceNlgUtils.getInstance().getChatResult(query);
    }

    @Override
    public String getRetrievalResult(String query, Map<String, Object> map) {
        LogUtil.info(TAG, "get retrieval result");
        // As with chat, the map argument is dropped and the query alone drives retrieval.
        return DeviceNlgUtils.getInstance().getRetrievalResult(query);
    }

    @Override
    public String getTextSummary(BusinessType bussinessType, TextSummaryReqInfos textSummaryReqInfos,
                                 DeviceTextSummaryListener textSummaryListener) {
        // Returns an empty string at once without invoking the listener, so callers never receive
        // a summary event from this method.
        return "";
    }

    @Override
    public String updateKnowledgeById(String fileId, KnowledgeUpdateData knowledgeUpdateData) {
        LogUtil.info(TAG, "insert knowledge by id");
        // The file id and update data are forwarded as-is; any validation happens in
        // DeviceNlgUtils.
        return DeviceNlgUtils.getInstance().updateKnowledge(fileId, knowledgeUpdateData);
    }
}
