package unnamed;

import android.net.Uri;

import androidx.media3.datasource.DataSpec;

import java.io.IOException;
import java.util.Map;

/** Thrown when loading the data described by {@link #dataSpec} fails. */
public final class DataLoadException extends IOException {

  public final DataSpec dataSpec;

  public DataLoadException(
      DataSpec dataSpec,
      Uri redirectLocation,
      Map responseHeaders,
      long bytesLoaded,
      Exception cause) {
    // Only the cause and the spec are kept; the redirect, headers and byte count are dropped.
    super(cause);
    this.dataSpec = dataSpec;
  }
}
