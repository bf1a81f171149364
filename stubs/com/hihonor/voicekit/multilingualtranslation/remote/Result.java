// Stand-in for the device maker's voice kit / voice engine remote data class Result, which no registry serves: the record that the parcel readers in the tree fill field by field.
package com.hihonor.voicekit.multilingualtranslation.remote;

public class Result {
    public int code;
    public String sourceText;
    public String translatedText;
    public int requestId;
    public String message;
    public boolean isFinal;
    public boolean isLast;
    public int sourceLangCode;
    public int targetLangCode;
    public int resultType;
    public String sessionId;
    public String extra;
}
