/*
 * Text-to-speech init callback. Status 0 sets a shared flag marking stream init as successful. Any
 * other status reports a tracking event with an error type and message, and leaves the flag
 * untouched.
 */
package unnamed;

import android.speech.tts.TextToSpeech;

import com.hihonor.search.utils.LogUtils;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class TtsInitListener implements TextToSpeech.OnInitListener {
    @Override // android.speech.tts.TextToSpeech.OnInitListener
    public final void onInit(int i) {
        LogUtils.INSTANCE.i("TtsSpeaker", CommonUtils.concatInt("init status: ", i));
        if (i == 0) {
            TtsSpeaker.Companion.isStreamInitSuccess().set(true);
            return;
        }
        Tracking.tracker.reportEvent("881301176", MapsKt.mapOf(new Pair("error_type", "AI_voice_failed"), new Pair("error_msg", "init failed")));
    }
}
