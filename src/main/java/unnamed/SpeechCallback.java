/*
 * A listener for start, base64 audio chunks, completion and coded errors.
 */
package unnamed;

public interface SpeechCallback {
    void onAudioAvailable(String base64);
    void onStart();
    void onDone();
    void onError(int errorCode, String errorMsg);
}
