/*
 * Holds one speech-recognition result as plain bean fields on top of ExecuteResult, set and read
 * through paired getters and setters. There is no validation, and there are no defaults beyond
 * Java's zero, false and null. The per-word list is bound to the JSON key wordOffset, and each
 * WordOffset entry carries a word with its offset and duration as boxed integers.
 */
package com.hihonor.intelligent.asr.result;

import com.google.gson.annotations.SerializedName;
import com.hihonor.intelligent.bean.ExecuteResult;

import java.util.List;


public class SpeechRecognizerResult extends ExecuteResult {
    private long duration;

    /**
     * The getter is isNeedSegment() and the setter is setNeedSegment(), so anything that derives
     * property names from accessors sees needSegment, while the field itself keeps the is prefix.
     */
    private boolean isNeedSegment;

    private String lid;

    private long offset;

    private String resultType;

    private String text;

    private String userId;

    private String uttId;

    @SerializedName("wordOffset")
    private List<WordOffset> wordOffset;

    public long getDuration() {
        return duration;
    }

    public String getLid() {
        return lid;
    }

    public long getOffset() {
        return offset;
    }

    public String getResultType() {
        return resultType;
    }

    public String getText() {
        return text;
    }

    public String getUserId() {
        return userId;
    }

    public String getUttId() {
        return uttId;
    }

    public List<WordOffset> getWordOffset() {
        return wordOffset;
    }

    public boolean isNeedSegment() {
        return isNeedSegment;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setLid(String lid) {
        this.lid = lid;
    }

    public void setNeedSegment(boolean isNeedSegment) {
        this.isNeedSegment = isNeedSegment;
    }

    public void setOffset(long offset) {
        this.offset = offset;
    }

    public void setResultType(String resultType) {
        this.resultType = resultType;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUttId(String uttId) {
        this.uttId = uttId;
    }

    public void setWordOffset(List<WordOffset> wordOffset) {
        this.wordOffset = wordOffset;
    }

    /**
     * Has no accessors, so in this code its values are read only by toString; the fields are boxed
     * so that an entry missing a value keeps null rather than zero.
     */
    public static class WordOffset {
        @SerializedName("duration")
        private Integer duration;

        @SerializedName("offset")
        private Integer offset;

        @SerializedName("word")
        private String word;

        @Override
        public String toString() {
            // Example: word hi, offset 120 and duration 300 render as WordOffset{ word='hi',
            // offset=120, duration=300}; unset fields print as null.
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("WordOffset{ word='");
            stringBuilder.append(word);
            stringBuilder.append('\'');
            stringBuilder.append(", offset=");
            stringBuilder.append(offset);
            stringBuilder.append(", duration=");
            return stringBuilder.append(duration).append('}').toString();
        }
    }
}
