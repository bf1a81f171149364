// Stand-in for the device maker's voice kit / voice engine remote data class Result, which no registry serves: the record that the parcel readers in the tree fill field by field.
package com.hihonor.voicekit.multilingualtranslation.remote;

import android.os.Parcelable;

import unnamed.ParcelCreatorByType;

public class Result {
    /** Reads a Result back from a parcel: the tree's reader for it is ParcelCreatorByType's case 9. */
    public static final Parcelable.Creator CREATOR = new ParcelCreatorByType(9);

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
    // What the translation listener's readers take from a speech (asr) or translation (ast) result.
    public String asrText;
    public boolean isAsrFinal;
    public long offset;
    public long duration;
    public String lid;
    public String astText;
    public boolean isAstFinal;
}
