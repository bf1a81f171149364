package unnamed;

/**
 * The callback type that MultiTypeHolder and DispatchingResultPoster hold (ByteBufferFetcher takes Glide's DataFetcher.DataCallback).
 */
public interface ResultCallback {
    // onResult(AdRequestParams) stands in ResultCallbackLibraryCopies (no caller, no implementer).
}
