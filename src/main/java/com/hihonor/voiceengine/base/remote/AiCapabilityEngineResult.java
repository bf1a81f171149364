// The capability engine result that AiCapabilityPossibleCreator (beside it) reads possibles for: each possible is a text with its score.
package com.hihonor.voiceengine.base.remote;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;

public class AiCapabilityEngineResult {
    public ArrayList<Possible> possibles;

    public static class Possible implements Parcelable {
        public static final Parcelable.Creator CREATOR = new AiCapabilityPossibleCreator();

        public String text;
        public float score;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(text);
            dest.writeFloat(score);
        }
    }
}
