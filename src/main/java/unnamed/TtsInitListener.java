package unnamed;

import android.speech.tts.TextToSpeech;

import com.hihonor.search.utils.LogUtils;

/**
 * Status 0 means TextToSpeech.SUCCESS; any other status is reported as an init failure.
 */
public final class TtsInitListener implements TextToSpeech.OnInitListener {
    @Override // android.speech.tts.TextToSpeech.OnInitListener
    public final void onInit(int i) {
        LogUtils.INSTANCE.i("TtsSpeaker", CommonUtils.concatInt("init status: ", i));
        if (i == 0) {
            // Set only on success; a failed init leaves the flag as it was.
            TtsSpeaker.Companion.isStreamInitSuccess().set(true);
            return;
        }
        EventReporter.instance.reportEvent("881301176", MapUtils.mapOf("error_type", "AI_voice_failed", "error_msg", "init failed"));
    }
}
