// Stand-in for the device maker's voice kit result record SpeechRecognizerResult, which no registry serves: a speech recognition result as it crosses the service binder.
package com.hihonor.voicekit.voice.remote.asr;

import android.os.Parcel;
import android.os.Parcelable;

public class SpeechRecognizerResult implements Parcelable {
    // The field names differ between SDK versions; callers of both are kept.
    public int db;
    public String partialResult;
    public String finalResult;
    public int errorCode;
    public String msg;
    public int code;
    public String text;
    public String message;
    public int resultType;
    public String sessionId;

    public SpeechRecognizerResult() {
    }

    protected SpeechRecognizerResult(Parcel in) {
        code = in.readInt();
        text = in.readString();
        message = in.readString();
        resultType = in.readInt();
        sessionId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeString(text);
        dest.writeString(message);
        dest.writeInt(resultType);
        dest.writeString(sessionId);
    }

    public static final Creator<SpeechRecognizerResult> CREATOR = new Creator<SpeechRecognizerResult>() {
        @Override
        public SpeechRecognizerResult createFromParcel(Parcel in) {
            return new SpeechRecognizerResult(in);
        }

        @Override
        public SpeechRecognizerResult[] newArray(int size) {
            return new SpeechRecognizerResult[size];
        }
    };
}
