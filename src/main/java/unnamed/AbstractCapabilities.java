package unnamed;

/**
 * Base class whose checks report false unless overridden.
 */
public abstract class AbstractCapabilities {
    public boolean isSupported() {
        return false;
    }

    /**
     * The array is never read here, so null is accepted.
     */
    public boolean supports(int[] capabilities) {
        return false;
    }
}
