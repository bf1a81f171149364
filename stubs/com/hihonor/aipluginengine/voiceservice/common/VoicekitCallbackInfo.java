// Stand-in for the device maker's AI plugin engine voice callback record (com.hihonor.aipluginengine), which no registry serves. The plugin engine host is not present here.
package com.hihonor.aipluginengine.voiceservice.common;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** A record that crosses the voice service binder: its content is kept as one Bundle. */
public class VoicekitCallbackInfo implements Parcelable {
    public static final Creator<VoicekitCallbackInfo> CREATOR = new Creator<VoicekitCallbackInfo>() {
        @Override
        public VoicekitCallbackInfo createFromParcel(Parcel in) {
            return new VoicekitCallbackInfo(in.readBundle(VoicekitCallbackInfo.class.getClassLoader()));
        }

        @Override
        public VoicekitCallbackInfo[] newArray(int size) {
            return new VoicekitCallbackInfo[size];
        }
    };

    private final Bundle content;

    public VoicekitCallbackInfo(Bundle content) {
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
