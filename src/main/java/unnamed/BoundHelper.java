package unnamed;

/**
 * Adds nothing to TransformedKey; it only fixes the type.
 */
public final class BoundHelper extends TransformedKey {
    public BoundHelper(BaseKey baseKey, ValueMapper2 valueMapper2) {
        super(baseKey, valueMapper2);
    }
}
