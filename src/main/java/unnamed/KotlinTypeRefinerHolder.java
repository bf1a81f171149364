/*
 * Holds the single shared CapabilityKey named KotlinTypeRefiner.
 */
package unnamed;

public abstract class KotlinTypeRefinerHolder {
    public static final CapabilityKey KOTLIN_TYPE_REFINER = new CapabilityKey("KotlinTypeRefiner", 1);
}
