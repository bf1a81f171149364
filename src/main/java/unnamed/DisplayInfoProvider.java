/*
 * Supplies a LongTransform2 display-info object whenever getDisplayInfo is called.
 */
package unnamed;

public interface DisplayInfoProvider {
    LongTransform2 getDisplayInfo();
}
