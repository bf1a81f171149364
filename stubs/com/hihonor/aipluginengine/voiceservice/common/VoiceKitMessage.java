// Stand-in for the device maker's AI plugin engine voice result message (com.hihonor.aipluginengine), which no registry serves. The plugin engine host is not present here.
package com.hihonor.aipluginengine.voiceservice.common;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** A record that crosses the voice service binder: its content is kept as one Bundle. */
public class VoiceKitMessage implements Parcelable {
    public static final Creator<VoiceKitMessage> CREATOR = new Creator<VoiceKitMessage>() {
        @Override
        public VoiceKitMessage createFromParcel(Parcel in) {
            return new VoiceKitMessage(in.readBundle(VoiceKitMessage.class.getClassLoader()));
        }

        @Override
        public VoiceKitMessage[] newArray(int size) {
            return new VoiceKitMessage[size];
        }
    };

    private final Bundle content;

    public VoiceKitMessage(Bundle content) {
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
