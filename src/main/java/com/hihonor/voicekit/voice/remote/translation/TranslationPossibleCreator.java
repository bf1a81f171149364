/*
 * Rebuilds TextDetectResult.Possible entries from a parcel by reading the language string and then
 * the score float. A null parcel yields a Possible left at its defaults.
 */
package com.hihonor.voicekit.voice.remote.translation;

import android.os.Parcel;
import android.os.Parcelable;

public final class TranslationPossibleCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        TextDetectResult.Possible possible = new TextDetectResult.Possible();
        if (parcel != null) {
            possible.language = parcel.readString();
            possible.score = parcel.readFloat();
        }
        return possible;
    }

    @Override
    public final Object[] newArray(int i) {
        return new TextDetectResult.Possible[i];
    }
}
