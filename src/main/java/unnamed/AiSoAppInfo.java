package unnamed;

/**
 * A dialog that the AI search result page is asked to show, named by the dialog's tag
 * ("AiNegFeedBackDialog", "YOYOAISearchAuthDialog" ...); AiSoProvider2 picks the dialog by the
 * event's class and keeps a pending one until the page can show it.
 */
public class AiSoAppInfo {
    public final String name;

    public AiSoAppInfo(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(" + this.name + ")";
    }
}
