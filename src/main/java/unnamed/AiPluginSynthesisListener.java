package unnamed;

/**
 * Hears one personal-TTS synthesis of the AI plug-in engine (PersonServiceImpl hands each event on
 * to its speech callback): start, audio, done or an error with its code.
 */
public interface AiPluginSynthesisListener {
    void onStart();

    void onAudioAvailable(String audio);

    void onDone();

    void onError(int errorCode, String description);
}
