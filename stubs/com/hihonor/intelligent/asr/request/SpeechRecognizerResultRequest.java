// Stand-in for the voice SDK's transcript query body (com.hihonor.intelligent.asr), which no registry serves:
// SpeechOfflineRecognizerImpl.getLongAftResult sends it as JSON.
package com.hihonor.intelligent.asr.request;

/** The conversation whose offline transcript is asked for. */
public class SpeechRecognizerResultRequest {
    private String conversationId;

    public String getConversationId() {
        return conversationId;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }
}
