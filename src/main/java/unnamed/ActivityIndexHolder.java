/*
 * Immutable pairing of a MultiWindowActivity with an int index, both fixed by the constructor.
 */
package unnamed;

public final class ActivityIndexHolder implements IndexHolder {

    public final int index;

    public final MultiWindowActivity activity;

    public ActivityIndexHolder(MultiWindowActivity multiWindowActivity, int i) {
        this.index = i;
        this.activity = multiWindowActivity;
    }


}
