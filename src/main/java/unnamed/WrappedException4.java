/*
 * Checked exception that only wraps a cause; its message is derived from that cause.
 */
package unnamed;

public final class WrappedException4 extends Exception {

    public WrappedException4(Throwable cause) {
        super(cause);
    }
}
