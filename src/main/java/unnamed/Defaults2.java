package unnamed;

/**
 * Holds the shared {@link DefaultValues} instance.
 */
public interface Defaults2 {
    /**
     * Constant shared by every implementer.
     */
    DefaultValues DEFAULT = DefaultValues.INSTANCE;
}
