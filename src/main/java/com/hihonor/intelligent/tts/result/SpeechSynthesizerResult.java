package com.hihonor.intelligent.tts.result;

import com.hihonor.intelligent.bean.ExecuteResult;

/**
 * One event of a speech synthesis (used by the voice kit's synthesizers and players): the
 * kit's code ("0" an audio chunk, "3" the end of the synthesis) and message, the
 * utterance it belongs to and, for a chunk, its audio bytes.
 */
public class SpeechSynthesizerResult extends ExecuteResult {
    private String id;
    private byte[] audio;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public byte[] getAudio() {
        return audio;
    }

    public void setAudio(byte[] audio) {
        this.audio = audio;
    }
}
