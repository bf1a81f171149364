package unnamed;

import java.io.IOException;

/**
 * An IOException that carries a numeric error code alongside its cause.
 */
public final class ErrorCodeIOException extends IOException {
  public final int code;

  public ErrorCodeIOException(int code, Throwable cause) {
    super(cause);
    this.code = code;
  }
}
