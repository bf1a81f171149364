package unnamed;

/**
 * The callback type that MultiTypeHolder, ByteBufferFetcher and DispatchingResultPoster hold.
 */
public interface ResultCallback {
    // onResult(AdRequestParams) moved to ResultCallbackLibraryCopies (no caller, no implementer).
}
