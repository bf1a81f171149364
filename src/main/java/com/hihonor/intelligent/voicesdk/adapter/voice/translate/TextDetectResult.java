/*
 * Holds the candidate languages and scores that detect reports, and moves them across processes as
 * a Parcelable. The outer list is written with writeTypedList and read back with
 * createTypedArrayList using Possible.CREATOR. Each element therefore goes through
 * Possible.writeToParcel, which writes the language string and then the score float, the same
 * order its parcel constructor reads.
 */
package com.hihonor.intelligent.voicesdk.adapter.voice.translate;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 语种识别结果
 */
public class TextDetectResult implements Parcelable {
    public static final Parcelable.Creator<TextDetectResult> CREATOR =
            new Parcelable.Creator<TextDetectResult>() {
                @Override
                public TextDetectResult createFromParcel(Parcel parcel) {
                    return new TextDetectResult(parcel);
                }

                @Override
                public TextDetectResult[] newArray(int i) {
                    return new TextDetectResult[i];
                }
            };

    private List<Possible> result;

    /**
     * Passes a null parcel to the other constructor, which skips reading, so result stays null
     * until setResult is called.
     */
    public TextDetectResult() {
        this(null);
    }

    /**
     * A null parcel is allowed and leaves result null.
     */
    public TextDetectResult(Parcel in) {
        if (in != null) {
            result = in.createTypedArrayList(Possible.CREATOR);
        }
    }

    public void setResult(List<Possible> result) {
        this.result = result;
    }

    public List<Possible> getResult() {
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as a null marker, and createTypedArrayList reads it back as null,
        // so the receiver must allow for a null result.
        dest.writeTypedList(result);
    }

    /**
     * 检测结果
     */
    public static class Possible implements Parcelable {
        public static final Parcelable.Creator<Possible> CREATOR =
                new Parcelable.Creator<Possible>() {
                    @Override
                    public Possible createFromParcel(Parcel parcel) {
                        return new Possible(parcel);
                    }

                    @Override
                    public Possible[] newArray(int i) {
                        return new Possible[i];
                    }
                };

        private String language;

        private float score;

        public Possible() {
            // Passes a null parcel, so language stays null and score stays 0.0 until the setters
            // run, as detect does for each copied entry.
            this(null);
        }

        public Possible(Parcel in) {
            if (in != null) {
                language = in.readString();
                score = in.readFloat();
            }
        }

        public void setLanguage(String language) {
            this.language = language;
        }

        public String getLanguage() {
            return language;
        }

        public void setScore(float score) {
            this.score = score;
        }

        public float getScore() {
            return score;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Must match the parcel constructor: language first, then score; swapping them would
            // misread every element in the list.
            dest.writeString(language);
            dest.writeFloat(score);
        }
    }
}
