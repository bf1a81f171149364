/*
 * Holds one FloatingActionButton in a final field that is set at construction.
 */
package unnamed;

public final class FabHolder {
    public final com.google.android.material.floatingactionbutton.FloatingActionButton fab;

    public FabHolder(com.google.android.material.floatingactionbutton.FloatingActionButton fab) {
        this.fab = fab;
    }
}
