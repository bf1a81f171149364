// Stand-in for the voice kit SDK's text generation (NLG) ability knowledge-base request: the knowledge base (business
// id), the operation on it and the knowledge with its embedding field, and which model runs it (0 cloud only,
// 1 device only) (com.hihonor.intelligent.kit.ability.nlg.entity.request), which no registry serves.
package com.hihonor.intelligent.kit.ability.nlg.entity.request;

public class KnowledgeBaseRequest {
    private String businessId;
    private String operationType;
    private String embeddingField;
    private String knowledge;
    private int usingModelType;

    public String getBusinessId() {
        return businessId;
    }

    public String getOperationType() {
        return operationType;
    }

    public String getEmbeddingField() {
        return embeddingField;
    }

    public String getKnowledge() {
        return knowledge;
    }

    public int getUsingModelType() {
        return usingModelType;
    }
}
