// Stand-in for the voice kit SDK's text generation (NLG) ability result: the streamed event data (com.hihonor.intelligent.kit.ability.nlg.entity.result), which no registry serves.
package com.hihonor.intelligent.kit.ability.nlg.entity.result;

public class TextGenerationResultInfos {
    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
