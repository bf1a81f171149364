package unnamed;

/**
 * Holds a single fab reference, fixed at construction.
 */
public final class FabHolder {
    public final com.google.android.material.floatingactionbutton.a fab;

    public FabHolder(com.google.android.material.floatingactionbutton.a fab) {
        this.fab = fab;
    }
}
