/*
 * Immutable record of AI tracking fields with value semantics. The constructor resolves defaults
 * from a bitmask. equals, hashCode and toString all cover the same nine fields in the same order,
 * so equal beans always hash alike.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * 统一AI埋点字段
 */
public final class AiTrackBean {
    public final String tpId;
    public final String subTpId;
    public final String reqId;
    public final String webReqId;
    public final String llmCode;
    public final String thenAskId;
    public final Integer thenAskIdx;
    public final String query;
    public final String scene;

    /**
     * Each bit of mask replaces one argument with its default. Bits 1 tpId, 2 subTpId, 4 reqId, 8
     * webReqId, 16 llmCode, 32 thenAskId, 128 query and 256 scene become null, and bit 64 makes
     * thenAskIdx -1. E.g. mask 320 (64 + 256) keeps the other seven arguments and stores
     * thenAskIdx -1 and scene null. Mask 0 keeps every argument as passed.
     */
    public AiTrackBean(String tpId, String subTpId, String reqId, String webReqId, String llmCode, String thenAskId, Integer thenAskIdx, String query, String scene, int mask) {
        // The masked default for thenAskIdx is -1, not null, unlike every other field.
        Integer num = (mask & 64) != 0 ? Integer.valueOf(-1) : thenAskIdx;
        String tp_id = (mask & 1) != 0 ? null : tpId;
        String subTp_id = (mask & 2) != 0 ? null : subTpId;
        String req_id = (mask & 4) != 0 ? null : reqId;
        String web_req_id = (mask & 8) != 0 ? null : webReqId;
        String llm_code = (mask & 16) != 0 ? null : llmCode;
        String then_ask_id = (mask & 32) != 0 ? null : thenAskId;
        String query_text = (mask & 128) != 0 ? null : query;
        String scene2 = (mask & 256) != 0 ? null : scene;

        this.tpId = tp_id;
        this.subTpId = subTp_id;
        this.reqId = req_id;
        this.webReqId = web_req_id;
        this.llmCode = llm_code;
        this.thenAskId = then_ask_id;
        this.thenAskIdx = num;
        this.query = query_text;
        this.scene = scene2;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AiTrackBean)) {
            return false;
        }
        AiTrackBean that = (AiTrackBean) other;
        // Fields are compared null-safely, so two nulls match; the first mismatch returns false
        // without checking the rest.
        if (!Intrinsics.areEqual(this.tpId, that.tpId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subTpId, that.subTpId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.reqId, that.reqId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.webReqId, that.webReqId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.llmCode, that.llmCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.thenAskId, that.thenAskId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.thenAskIdx, that.thenAskIdx)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.query, that.query)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.scene, that.scene)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.tpId;
        // Standard 31-multiplier fold over the nine fields in declaration order, with null
        // counting as 0. If only scene is set to "a", every earlier step stays 0 and the result is
        // "a".hashCode(), 97.
        int tpIdHash = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.subTpId;
        int subTpIdHash = (tpIdHash + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.reqId;
        int reqIdHash = (subTpIdHash + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.webReqId;
        int webReqIdHash = (reqIdHash + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.llmCode;
        int llmCodeHash = (webReqIdHash + (str5 == null ? 0 : str5.hashCode())) * 31;
        String str6 = this.thenAskId;
        int thenAskIdHash = (llmCodeHash + (str6 == null ? 0 : str6.hashCode())) * 31;
        Integer num = this.thenAskIdx;
        int thenAskIdxHash = (thenAskIdHash + (num == null ? 0 : num.hashCode())) * 31;
        String str7 = this.query;
        int queryHash = (thenAskIdxHash + (str7 == null ? 0 : str7.hashCode())) * 31;
        String str8 = this.scene;
        return queryHash + (str8 == null ? 0 : str8.hashCode());
    }

    @Override
    public final String toString() {
        // Fields appear in declaration order; a null field prints as "null".
        StringBuilder sb = new StringBuilder();
        sb.append("AiTrackBean(tpId=");
        sb.append(this.tpId);
        sb.append(", subTpId=");
        sb.append(this.subTpId);
        sb.append(", reqId=");
        sb.append(this.reqId);
        sb.append(", webReqId=");
        sb.append(this.webReqId);
        sb.append(", llmCode=");
        sb.append(this.llmCode);
        sb.append(", thenAskId=");
        sb.append(this.thenAskId);
        sb.append(", thenAskIdx=");
        sb.append(this.thenAskIdx);
        sb.append(", query=");
        sb.append(this.query);
        sb.append(", scene=");
        sb.append(this.scene);
        sb.append(")");
        return sb.toString();
    }
}
