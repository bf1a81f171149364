/*
 * Holds a single shared BottomNavAnimatorHelper, created when the class loads.
 */
package unnamed;

public abstract class DefaultInstanceHolder2 {
    public static final BottomNavAnimatorHelper DEFAULT = new BottomNavAnimatorHelper();
}
