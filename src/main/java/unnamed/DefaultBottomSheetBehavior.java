/*
 * Concrete LazyKt subclass with only a no-argument constructor and no added behavior.
 */
package unnamed;

public final class DefaultBottomSheetBehavior extends LazyKt {
    public DefaultBottomSheetBehavior() {
    }
}
