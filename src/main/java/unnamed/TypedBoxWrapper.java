package unnamed;

/**
 * The type is a fixed constant, so every wrapper reports the same type however its delegate
 * differs.
 */
public final class TypedBoxWrapper implements TypedItem {
    public final SourceHolder3 delegate;

    public TypedBoxWrapper(SourceHolder3 value) {
        this.delegate = value;
    }

    @Override // unnamed.TypedItem
    public final int getType() {
        return 1718776947;
    }
}
