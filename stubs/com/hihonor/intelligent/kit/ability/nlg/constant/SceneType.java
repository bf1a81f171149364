// Stand-in for the voice kit SDK's text generation (NLG) ability scene types (com.hihonor.intelligent.kit.ability.nlg.constant), which no registry serves: the scenes
// its callers name, each with a tag for the logs.
package com.hihonor.intelligent.kit.ability.nlg.constant;

public enum SceneType {
    NOTE_SUMMARIZATION("note_summarization"),
    CALL_SUMMARIZATION("call_summarization"),
    CALL_REPLY_GENERATION("call_reply_generation"),
    CALL_ANTIFRAUD("call_antifraud");

    private final String sceneTypeTag;

    SceneType(String sceneTypeTag) {
        this.sceneTypeTag = sceneTypeTag;
    }

    public String getSceneTypeTag() {
        return sceneTypeTag;
    }
}
