package unnamed;

/**
 * Binding that holds a fixed enum value.
 */
public final class EnumBinding extends AbstractProvider implements ContentMarker {
    public final Enum<?> enumValue;

    /**
     * The value is stored as given; a null enum value is not rejected here.
     */
    public EnumBinding(SearchItem descriptor, Enum<?> enumValue) {
        super(descriptor);
        this.enumValue = enumValue;
    }
}
