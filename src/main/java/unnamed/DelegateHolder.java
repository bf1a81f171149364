/*
 * Holds one EventPublisher, stored as a Delegate and set once at construction.
 */
package unnamed;

public final class DelegateHolder {
    public final Delegate inner;

    public DelegateHolder(EventPublisher inner) {
        this.inner = inner;
    }
}
