package unnamed;

public interface Releasable4 {
    /**
     * Frees whatever the implementer holds.
     */
    void release();
}
