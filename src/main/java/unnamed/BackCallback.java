package unnamed;

/**
 * Consumes each back press while enabled and closes all activities through ActivityStack.
 */
public final class BackCallback extends BackPressedHandler {


    public BackCallback(boolean enabled) {
        super(enabled);
    }

    @Override
    public void handleOnBackPressed() {
        ActivityStack.finishAllActivities(false, false, false, 7);
    }
}
