/*
 * An exception carrying an error code and a second code (errorCode2), with a factory that picks
 * the code from an IOException's type or message. Every constructor routes its code through
 * errorCodeFor; the one-code forms use 1 as the second code.
 */
package unnamed;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.SocketTimeoutException;

public class DataSourceException extends ErrorCodeException3 {
   public final int errorCode2;

   public DataSourceException(int errorCode) {
      super(errorCodeFor(errorCode, 1));
      this.errorCode2 = 1;
   }

   public DataSourceException(String message, int errorCode) {
      super(message, errorCodeFor(errorCode, 1));
      this.errorCode2 = 1;
   }

   public DataSourceException(IOException cause, int errorCode, int errorCode2) {
      super(errorCodeFor(errorCode, errorCode2), cause);
      this.errorCode2 = errorCode2;
   }

   public DataSourceException(String message, IOException cause, int errorCode) {
      super(errorCodeFor(errorCode, 1), message, cause);
      this.errorCode2 = 1;
   }

   /**
    * Only the pair (2000, 1) is rewritten, to 2001; for example (2000, 2) stays 2000, and any
    * other code passes through unchanged.
    */
   public static int errorCodeFor(int errorCode, int errorCode2) {
      if (errorCode == 2000 && errorCode2 == 1) {
         errorCode = 2001;
      }

      return errorCode;
   }

   public static DataSourceException fromIOException(IOException cause, int errorCode2) {
      String message = cause.getMessage();
      int errorCode;
      // Must be tested before InterruptedIOException, which SocketTimeoutException extends; in the
      // other order a timeout would get 1004.
      if (cause instanceof SocketTimeoutException) {
         errorCode = 2002;
      } else if (cause instanceof InterruptedIOException) {
         errorCode = 1004;
      } else if (message != null && AppLog.toLowerCaseAscii(message).matches("cleartext.*not permitted.*")) {
         errorCode = 2007;
      } else {
         errorCode = 2001;
      }

      // Cleartext failures get their own subclass with a fixed message; every other case keeps the
      // chosen code and errorCode2.
      if (errorCode == 2007) {
         return new CleartextNotPermittedException("Cleartext HTTP traffic not permitted. See https://developer.android.com/guide/topics/media/issues/cleartext-not-permitted", cause, 2007);
      } else {
         return new DataSourceException(cause, errorCode, errorCode2);
      }
   }
}
