package unnamed;

/**
 * Holds the given String array; the array is stored as passed, without being copied.
 */
public final class StringArrayHolder {
    public final String[] values;

    public StringArrayHolder(String[] values) {
        this.values = values;
    }
}
