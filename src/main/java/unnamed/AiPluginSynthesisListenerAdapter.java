package unnamed;

import android.os.Binder;

/**
 * The binder a personal-TTS synthesis request hands the AI plug-in engine (PersonTtsProxy2), so the
 * engine can answer on the request's listener. It is only a carrier here: the plug-in engine is not
 * on this device, so no answer comes back through it.
 */
public final class AiPluginSynthesisListenerAdapter extends Binder {
    public final AiPluginSynthesisListener listener;

    public AiPluginSynthesisListenerAdapter(AiPluginSynthesisListener listener) {
        this.listener = listener;
    }
}
