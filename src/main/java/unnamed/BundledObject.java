package unnamed;

/**
 * An object rebuilt from the values a Bundle holds (what a BundleMapper returns).
 */
public interface BundledObject {
}
