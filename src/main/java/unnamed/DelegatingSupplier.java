/*
 * Forwards getValue to a supplier assigned later through the public field, throwing
 * IllegalStateException until it is set.
 */
package unnamed;

public final class DelegatingSupplier implements ExtendedListener {
    public AuthDialogCallback supplier;

    @Override
    public final Object getValue() {
        ResultSupplier2 delegate = this.supplier;
        if (delegate == null) {
            throw new IllegalStateException();
        }
        return delegate.getValue();
    }
}
