/*
 * Consumer callback that, when handed a Boolean, asks the held OnBackPressedDispatcher to handle a
 * back press, but only while FeatureFlags.isEnabled() returns true; the Boolean value itself is
 * never read.
 */
package unnamed;

import androidx.core.util.Consumer;

public final class ActivityBackHandler implements Consumer {
    public final androidx.activity.OnBackPressedDispatcher activity;

    public ActivityBackHandler(androidx.activity.OnBackPressedDispatcher activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object boolObj) {
        Boolean bool = (Boolean) boolObj;
        androidx.activity.OnBackPressedDispatcher activity = this.activity;
        // Calling getClass() throws a NullPointerException here if the dispatcher is null.
        activity.getClass();
        if (FeatureFlags.isEnabled()) {
            activity.onBackPressed();
        }
    }
}
