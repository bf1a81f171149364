// Stand-in for the device maker's AI plugin engine recognition report record (com.hihonor.aipluginengine), which no registry serves. The plugin engine host is not present here.
package com.hihonor.aipluginengine.voiceservice.common;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** A record that crosses the voice service binder: its content is kept as one Bundle. */
public class RecognizeReportEvent implements Parcelable {
    public static final Creator<RecognizeReportEvent> CREATOR = new Creator<RecognizeReportEvent>() {
        @Override
        public RecognizeReportEvent createFromParcel(Parcel in) {
            return new RecognizeReportEvent(in.readBundle(RecognizeReportEvent.class.getClassLoader()));
        }

        @Override
        public RecognizeReportEvent[] newArray(int size) {
            return new RecognizeReportEvent[size];
        }
    };

    private final Bundle content;

    public RecognizeReportEvent(Bundle content) {
        this.content = content != null ? content : new Bundle();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(content);
    }
}
