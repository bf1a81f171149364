// Stand-in for the device maker's AI plugin engine voice result record TextDetectResult, which no registry serves: the possible languages of a text with their scores.
package com.hihonor.aipluginengine.voice.remote.translation;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;

public class TextDetectResult {
    public ArrayList<Possible> possibles;

    /** One possible language and its score. */
    public static class Possible implements Parcelable {
        public String language;
        public float score;

        public Possible() {
        }

        protected Possible(Parcel in) {
            language = in.readString();
            score = in.readFloat();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(language);
            dest.writeFloat(score);
        }

        public static final Creator<Possible> CREATOR = new Creator<Possible>() {
            @Override
            public Possible createFromParcel(Parcel in) {
                return new Possible(in);
            }

            @Override
            public Possible[] newArray(int size) {
                return new Possible[size];
            }
        };
    }
}
