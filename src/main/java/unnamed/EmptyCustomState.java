/*
 * Concrete final CustomStateBase subclass that adds no state or behaviour.
 */
package unnamed;

public final class EmptyCustomState extends CustomStateBase {
}
