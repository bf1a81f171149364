package unnamed;

/**
 * The AI answer's feedback request (UseCase.RequestValue) that AiFeedbackUseCase serves: the
 * feedback text, type and reason, the session and message it is about, and the model code
 * (extras) the repository reports the call under.
 */
public final class feedbackInput extends ViewHolderFactory {
    public String text;
    public int type;
    public String reason;
    public String sessionId;
    public String messageId;
    public String extras;

    @Override // unnamed.ViewHolderFactory
    public final Processor createProcessor() {
        return new AiFeedbackUseCase();
    }
}
