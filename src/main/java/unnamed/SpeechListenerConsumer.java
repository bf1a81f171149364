/*
 * Consumer whose kind picks the action. Kinds 0 and 1 pass an EventListener to two static methods
 * of SpeechOfflineRecognizerWrapper, and any other kind interrupts a Thread.
 */
package unnamed;

import com.hihonor.intelligent.interfaces.EventListener;
import com.hihonor.intelligent.voicekit.SpeechOfflineRecognizerWrapper;

import java.util.function.Consumer;

public final class SpeechListenerConsumer implements Consumer {
    public final int kind;

    public SpeechListenerConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0:
                SpeechOfflineRecognizerWrapper.c((EventListener) obj);
                return;
            case 1:
                SpeechOfflineRecognizerWrapper.a((EventListener) obj);
                return;
            default:
                ((Thread) obj).interrupt();
                return;
        }
    }
}
