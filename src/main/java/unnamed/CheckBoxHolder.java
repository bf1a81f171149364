package unnamed;

/**
 * Pairs a checkbox with a callback that may be set later.
 */
public final class CheckBoxHolder {

    public final com.google.android.material.checkbox.b checkBox;

    public CheckBoxCallback callback;

    public CheckBoxHolder(com.google.android.material.checkbox.b bVar) {
        this.checkBox = bVar;
    }
}
