package unnamed;

/** A card service API that the installed engine does not provide (CardClientImpl logs it). */
public final class UnsupportedApiException extends Exception {
    public UnsupportedApiException(String message, Throwable cause) {
        super(message, cause);
    }
}
