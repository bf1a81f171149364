/*
 * Holds one shared Clock2 instance, LOCK, created once when the interface is initialized.
 */
package unnamed;

public interface SharedLock2 {
    public static final Clock2 LOCK = new Clock2();
}
