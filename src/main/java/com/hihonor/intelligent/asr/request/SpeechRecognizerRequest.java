/*
 * Only reqType and engineType have setters, so the other fields keep their starting values unless
 * they are filled without these accessors: language is "", the other strings are null,
 * translateMode is 0 and nearEnd is false.
 */
package com.hihonor.intelligent.asr.request;

import com.hihonor.intelligent.bean.CommonRequest;

/**
 * One recognition session's parameters. The cloud recognizer sends it as the socket's first JSON
 * frame (reqType startAsr); the on-device engines read its fields into their parameter bundles.
 */
public class SpeechRecognizerRequest extends CommonRequest {
    private String reqType;

    private String engineType;

    /**
     * Starts as an empty string rather than null, so getLanguage returns "" when no language was
     * given.
     */
    private String language = "";

    private String localLanguage;

    private String remoteLanguage;

    /**
     * A primitive int, so an unset mode reads as 0, never null.
     */
    private int translateMode;

    private String updateType;

    private String businessId;

    /**
     * Kept as text, not a number, so getSpeechDuration returns the string exactly as stored.
     */
    private String speechDuration;

    private String audioLink;

    /**
     * A primitive boolean, so an unset flag reads as false.
     */
    private boolean nearEnd;

    public String getReqType() {
        return reqType;
    }

    public void setReqType(String reqType) {
        this.reqType = reqType;
    }

    public String getEngineType() {
        return engineType;
    }

    public void setEngineType(String engineType) {
        this.engineType = engineType;
    }

    public String getLanguage() {
        return language;
    }

    public String getLocalLanguage() {
        return localLanguage;
    }

    public String getRemoteLanguage() {
        return remoteLanguage;
    }

    public int getTranslateMode() {
        return translateMode;
    }

    public String getUpdateType() {
        return updateType;
    }

    public String getBusinessId() {
        return businessId;
    }

    public String getSpeechDuration() {
        return speechDuration;
    }

    public String getAudioLink() {
        return audioLink;
    }

    public boolean isNearEnd() {
        return nearEnd;
    }
}
