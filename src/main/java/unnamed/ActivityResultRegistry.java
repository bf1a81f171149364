package unnamed;

import java.util.HashMap;

/**
 * The module framework's pending activity-result callbacks, by request code: ActivityResultFragment runs the one
 * of a result's request code when the result arrives, and drops those still pending when its activity finishes.
 */
public final class ActivityResultRegistry {
    public static final ActivityResultRegistry INSTANCE = new ActivityResultRegistry();

    public final HashMap<Integer, Runnable> callbacks = new HashMap<>();
}
