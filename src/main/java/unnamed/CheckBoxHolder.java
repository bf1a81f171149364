/*
 * Pairs a Material checkbox with a callback that can be assigned after construction.
 */
package unnamed;

public final class CheckBoxHolder {

    public final com.google.android.material.checkbox.MaterialCheckBox checkBox;

    public CheckBoxCallback callback;

    public CheckBoxHolder(com.google.android.material.checkbox.MaterialCheckBox bVar) {
        this.checkBox = bVar;
    }
}
