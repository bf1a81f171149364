/*
 * Carries one speech recognition payload (a dB level, partial text, final text, error code and
 * message) across processes as a Parcelable. The parcel constructor must read the fields in
 * exactly the order writeToParcel writes them: int, string, string, int, string. Adding, removing
 * or reordering a field on one side only shifts every later read and corrupts the rest of the
 * object.
 */
package com.hihonor.intelligent.voicesdk.adapter.voice.asr;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 识别结果
 */
public class SpeechRecognizerResult implements Parcelable {
    /**
     * 序列化
     */
    public static final Creator<SpeechRecognizerResult> CREATOR = new Creator<SpeechRecognizerResult>() {
        public SpeechRecognizerResult createFromParcel(Parcel source) {
            return new SpeechRecognizerResult(source);
        }

        public SpeechRecognizerResult[] newArray(int size) {
            return new SpeechRecognizerResult[size];
        }
    };

    private int db;

    private String partialResult;

    private String finalResult;

    private int errorCode;

    private String msg;

    public SpeechRecognizerResult() {
    }

    /**
     * Mirrors writeToParcel step for step; a string that was written as null comes back as null,
     * so callers should expect null partial or final text.
     */
    public SpeechRecognizerResult(Parcel in) {
        this.db = in.readInt();
        this.partialResult = in.readString();
        this.finalResult = in.readString();
        this.errorCode = in.readInt();
        this.msg = in.readString();
    }

    /**
     * No file descriptors are written, so the content flags are zero.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.db);
        dest.writeString(this.partialResult);
        dest.writeString(this.finalResult);
        dest.writeInt(this.errorCode);
        dest.writeString(this.msg);
    }

    public int getDb() {
        return this.db;
    }

    public void setDb(int db) {
        this.db = db;
    }

    public String getPartialResult() {
        return this.partialResult;
    }

    public void setPartialResult(String partialResult) {
        this.partialResult = partialResult;
    }

    public String getFinalResult() {
        return this.finalResult;
    }

    public void setFinalResult(String finalResult) {
        this.finalResult = finalResult;
    }

    public int getErrorCode() {
        return this.errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getMsg() {
        return this.msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
