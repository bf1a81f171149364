package unnamed;

import androidx.activity.OnBackPressedCallback;

/**
 * Consumes each back press while enabled and closes all activities through ActivityStack.
 */
public final class BackCallback extends OnBackPressedCallback {


    public BackCallback(boolean enabled) {
        super(enabled);
    }

    @Override
    public void handleOnBackPressed() {
        // All three arguments at their defaults (the decompiled default mask 7).
        ActivityStack.finishAllActivities(true, false, false);
    }
}
