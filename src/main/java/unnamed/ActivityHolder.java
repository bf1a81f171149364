package unnamed;

/**
 * Pairs an activity with a position.
 */
public final class ActivityHolder implements ActivityListener {
    public final int position;
    public final androidx.activity.a activity;

    public ActivityHolder(androidx.activity.a activity, int position) {
        this.position = position;
        this.activity = activity;
    }
}
