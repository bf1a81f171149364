/*
 * Subclass of WrappedRuntimeException that only passes the wrapped throwable to its parent.
 */
package unnamed;

public final class WrappedRuntimeException2 extends WrappedRuntimeException {
    public WrappedRuntimeException2(Throwable e) {
        super(e);
    }
}
