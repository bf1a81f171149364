// Stand-in for the voice kit SDK's offline recognizer request (com.hihonor.intelligent.entity), which no registry
// serves: a recognition request with the recording's uri (not sent) and its audio format, whose length the wrapper sets.
package com.hihonor.intelligent.entity;

import android.net.Uri;

import com.hihonor.intelligent.asr.request.SpeechRecognizerRequest;

public class SpeechOfflineRecognizerReq extends SpeechRecognizerRequest {
    private transient Uri audioUri;
    private AudioFormat audioFormat = new AudioFormat();

    public Uri getAudioUri() {
        return audioUri;
    }

    public void setAudioUri(Uri audioUri) {
        this.audioUri = audioUri;
    }

    public AudioFormat getAudioFormat() {
        return audioFormat;
    }

    /** The recording's format; its length is in milliseconds. */
    public static class AudioFormat {
        private int audioLength;

        public int getAudioLength() {
            return audioLength;
        }

        public void setAudioLength(int audioLength) {
            this.audioLength = audioLength;
        }
    }
}
