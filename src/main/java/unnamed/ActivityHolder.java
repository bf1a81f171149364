/*
 * Holds a ComponentActivity together with a fixed integer position, as an ActivityListener with no
 * behaviour of its own.
 */
package unnamed;

public final class ActivityHolder implements ActivityListener {
    public final int position;
    public final androidx.activity.ComponentActivity activity;

    public ActivityHolder(androidx.activity.ComponentActivity activity, int position) {
        this.position = position;
        this.activity = activity;
    }
}
