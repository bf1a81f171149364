/*
 * Declares a single release method and a shared DispatchAdapter constant built with the argument
 * 17.
 */
package unnamed;

public interface Releasable3 {
    public static final DispatchAdapter releaseMarker = new DispatchAdapter(17);

    void release();
}
