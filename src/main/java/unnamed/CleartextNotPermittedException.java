package unnamed;

import java.io.IOException;

/**
 * A read refused because the platform does not permit cleartext HTTP; DataSourceException.fromIOException
 * makes it (code 2007) from the refusal's message.
 */
public final class CleartextNotPermittedException extends DataSourceException {
    public CleartextNotPermittedException(String message, IOException cause, int errorCode) {
        super(message, cause, errorCode);
    }
}
