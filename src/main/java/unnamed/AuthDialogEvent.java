package unnamed;

/**
 * Event carrying the user's choice in the auth dialog, under the name YOYOAISearchAuthDialog.
 */
public final class AuthDialogEvent extends AiSoAppInfo {
    public final boolean authorized;

    public AuthDialogEvent(boolean authorized) {
        super("YOYOAISearchAuthDialog");
        this.authorized = authorized;
    }
}
