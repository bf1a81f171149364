package unnamed;

/**
 * The AI plugin engine recognizer's listener binder and its state (SpeechRecognizerListenerStub2 dispatches to it):
 * inited once the engine reports init, recognizing once speech starts; listener is told every event.
 */
public final class AipluginRecognizerState extends SpeechRecognizerListenerStub2 {
    public boolean inited;
    public boolean recognizing;
    public AipluginSpeechListener listener;
}
