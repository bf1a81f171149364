/*
 * Adds an inited flag and a SpeechListener reference to SpeechRecognizerListenerStub.
 */
package unnamed;

public final class ViewStateHolder extends SpeechRecognizerListenerStub {
    public boolean inited;
    public SpeechListener remoteCallback;
}
