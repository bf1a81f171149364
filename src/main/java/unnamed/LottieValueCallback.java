package unnamed;

/**
 * Type that CallbackReleaser, EventCallback2 name (as a field, parameter or cast); written from their uses: no member of it is called.
 */
public interface LottieValueCallback {
}
