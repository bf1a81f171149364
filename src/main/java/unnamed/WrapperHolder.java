/*
 * Mutable holder for one AccountReceiver, null until delegate is assigned.
 */
package unnamed;

public final class WrapperHolder {
    public AccountReceiver delegate;

    public WrapperHolder() {
    }
}
