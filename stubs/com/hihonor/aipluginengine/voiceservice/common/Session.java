// Stand-in for the device maker's AI plugin engine voice session record (com.hihonor.aipluginengine), which no registry serves. The plugin engine host is not present here.
package com.hihonor.aipluginengine.voiceservice.common;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** A record that crosses the voice service binder: its content is kept as one Bundle. */
public class Session implements Parcelable {
    public static final Creator<Session> CREATOR = new Creator<Session>() {
        @Override
        public Session createFromParcel(Parcel in) {
            return new Session(in.readBundle(Session.class.getClassLoader()));
        }

        @Override
        public Session[] newArray(int size) {
            return new Session[size];
        }
    };

    private final Bundle content;

    public Session(Bundle content) {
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
