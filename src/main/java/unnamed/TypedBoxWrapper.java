/*
 * Wraps an ExoPlayer Format as a TypedItem that always reports the same fixed type code.
 */
package unnamed;

public final class TypedBoxWrapper implements TypedItem {
    public final com.google.android.exoplayer2.Format delegate;

    public TypedBoxWrapper(com.google.android.exoplayer2.Format value) {
        this.delegate = value;
    }

    @Override // unnamed.TypedItem
    public final int getType() {
        return 1718776947;
    }
}
