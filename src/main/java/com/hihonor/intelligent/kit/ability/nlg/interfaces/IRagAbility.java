package com.hihonor.intelligent.kit.ability.nlg.interfaces;

import java.util.Map;

import unnamed.KnowledgeUpdateData;

/**
 *  RAG能力接口
 */
public interface IRagAbility {
    /**
     * 【接口说明】删除知识信息接口
     *
     * @param kbId String
     * @return String
     */
    String deleteKnowledgeBase(String kbId);

    /**
     * 【接口说明】通用聊天结果接口
     *
     * @param query String
     * @param kbIdList Map
     * @return String
     */
    String getChatResult(String query, Map<String, Object> kbIdList);

    /**
     * 【接口说明】获取检索结果接口
     *
     * @param query String
     * @param keywordList Map<String, Object>
     * @return String
     */
    String getRetrievalResult(String query, Map<String, Object> keywordList);

    /**
     * 【接口说明】更新知识库接口
     *
     * @param fileId String
     * @param knowledgeUpdateData KnowledgeUpdateData
     * @return String
     */
    String updateKnowledgeById(String fileId, KnowledgeUpdateData knowledgeUpdateData);
}
