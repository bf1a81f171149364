/*
 * Reports an object's readiness, activity and visibility, and exposes its wrapper.
 */
package unnamed;

public interface StatusProvider extends gp9 {
    boolean isReady();

    AbstractWrapper getWrapper();

    boolean isActive();

    boolean isVisible();
}
