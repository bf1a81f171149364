package unnamed;

/**
 * Asks the AI search page to show the recommended-ad dialog (AiSoProvider2 shows RecommendedAdDialog
 * for it); the name is the dialog's tag.
 */
public final class RecommendedAdEvent extends AiSoAppInfo {
    public RecommendedAdEvent(String name) {
        super(name);
    }
}
