/*
 * Wraps a media3 Format and returns one fixed constant from getType, whatever the format holds.
 */
package unnamed;

public final class MediaTrackWrapper implements Typed {
    public final androidx.media3.common.Format format;

    public MediaTrackWrapper(androidx.media3.common.Format format) {
        this.format = format;
    }

    @Override // unnamed.Typed
    public final int getType() {
        return 1718776947;
    }
}
