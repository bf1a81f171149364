package unnamed;

/**
 * The callback type that MultiTypeHolder and DispatchingResultPoster hold (ByteBufferFetcher takes Glide's DataFetcher.DataCallback).
 */
public interface ResultCallback {
    // onResult(AdRequestParams) moved to ResultCallbackLibraryCopies (no caller, no implementer).
}
