// Stand-in for the voice kit SDK's text generation (NLG) ability business types (com.hihonor.intelligent.kit.ability.nlg.constant), which no registry serves: the
// businesses its callers name, each with the tag sent as x-business-tag.
package com.hihonor.intelligent.kit.ability.nlg.constant;

public enum BusinessType {
    CALL("call"),
    NOTES("notes");

    private final String businessTag;

    BusinessType(String businessTag) {
        this.businessTag = businessTag;
    }

    public String getBusinessTag() {
        return businessTag;
    }
}
