/*
 * Forwards each voice-service callback to a single optional VoiceListener and does nothing when
 * none is set. Each method copies the listener field into a local and null-checks that copy, so a
 * listener cleared between the check and the call causes no NullPointerException. onInited is the
 * only method that also records state, by setting initialized.
 */
package unnamed;

import com.hihonor.aipluginengine.voiceservice.common.VoiceKitMessage;

import java.util.ArrayList;

public final class VoiceCallbackDispatcher
extends VoiceControlListenerStub {
    /**
     * Starts false, becomes true in onInited, and is never reset here, not even by onError or
     * onBusinessAbort.
     */
    public boolean initialized;
    /**
     * The one receiver of forwarded events; as a public field it may be null or replaced at any
     * time, and each callback uses whichever value it reads first.
     */
    public VoiceListener listener;

    public final void onDmInited() {
        VoiceListener voiceListener = this.listener;
        if (voiceListener != null) {
            voiceListener.onDmInited();
        }
    }

    public final void onInited() {
        // The flag is set before forwarding and even when no listener is attached, so a listener
        // that reads it during this callback sees true.
        this.initialized = true;
        VoiceListener voiceListener = this.listener;
        if (voiceListener != null) {
            voiceListener.onInited();
        }
    }

    public final void onNluResult(String string) {
        VoiceListener voiceListener = this.listener;
        if (voiceListener != null) {
            // The string is passed on as received, null included, with no parsing here.
            voiceListener.onNluResult(string);
        }
    }

    public final void onPartialResult(VoiceKitMessage voiceKitMessage) {
        VoiceListener voiceListener = this.listener;
        if (voiceListener != null) {
            voiceListener.onPartialResult(voiceKitMessage);
        }
    }

    public final void onReportUpload(ArrayList arrayList) {
        VoiceListener voiceListener = this.listener;
        if (voiceListener != null) {
            // This method passes the same list object on, so any changes the listener makes to it
            // are visible to whoever holds the list.
            voiceListener.onReportUpload(arrayList);
        }
    }

    public final void onResult(VoiceKitMessage voiceKitMessage) {
        VoiceListener voiceListener = this.listener;
        if (voiceListener != null) {
            voiceListener.onResult(voiceKitMessage);
        }
    }

    public final void onRmsChanged(int n) {
        VoiceListener voiceListener = this.listener;
        if (voiceListener != null) {
            // The level is forwarded unchanged, with no range check or smoothing here.
            voiceListener.onRmsChanged(n);
        }
    }

    public final void onServiceConnected() {
        VoiceListener voiceListener = this.listener;
        if (voiceListener != null) {
            voiceListener.onServiceConnected();
        }
    }

    public final void onSpeechEnd() {
        VoiceListener voiceListener = this.listener;
        if (voiceListener != null) {
            voiceListener.onSpeechEnd();
        }
    }

    public final void onSpeechStart() {
        VoiceListener voiceListener = this.listener;
        if (voiceListener != null) {
            voiceListener.onSpeechStart();
        }
    }

    public final void onUiResult(VoiceKitMessage voiceKitMessage) {
        VoiceListener voiceListener = this.listener;
        if (voiceListener != null) {
            voiceListener.onUiResult(voiceKitMessage);
        }
    }

    public final void startRecord() {
        VoiceListener voiceListener = this.listener;
        if (voiceListener != null) {
            voiceListener.startRecord();
        }
    }

    public final void stopRecord() {
        VoiceListener voiceListener = this.listener;
        if (voiceListener != null) {
            voiceListener.stopRecord();
        }
    }

    public final void onError(int n, String string) {
        VoiceListener voiceListener = this.listener;
        if (voiceListener != null) {
            // The error code and message are forwarded unchanged, and no state such as initialized
            // is cleared on error.
            voiceListener.onError(n, string);
        }
    }

    public final void onBusinessAbort() {
        VoiceListener voiceListener = this.listener;
        if (voiceListener != null) {
            // Passes the abort on without touching initialized, so a later event can still reach
            // the same listener.
            voiceListener.onBusinessAbort();
        }
    }
}
