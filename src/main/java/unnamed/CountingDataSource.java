/*
 * Wraps a media3 DataSource, forwards each call to it and counts in bytesRead the bytes its reads
 * return. The uri field holds the requested URI while open runs, then the URI the upstream reports
 * after it opens.
 */
package unnamed;

import android.net.Uri;

import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.TransferListener;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;

public final class CountingDataSource implements DataSource {
   public final DataSource upstream;
   public long bytesRead;
   public Uri uri;

   public CountingDataSource(final DataSource upstream) {
      // Throws NullPointerException when upstream is null.
      upstream.getClass();
      this.upstream = upstream;
      this.uri = Uri.EMPTY;
      Collections.emptyMap();
   }

   @Override
   public void close() throws IOException {
      this.upstream.close();
   }

   @Override
   public Map getResponseHeaders() {
      return this.upstream.getResponseHeaders();
   }

   @Override
   public Uri getUri() {
      // Returns the upstream's current URI, not the uri field.
      return this.upstream.getUri();
   }

   @Override
   public long open(DataSpec dataSpec) throws IOException {
      // Set before opening, so the requested URI stays in the field if upstream.open throws.
      this.uri = dataSpec.uri;
      Collections.emptyMap();
      DataSource upstream = this.upstream;
      long length = upstream.open(dataSpec);
      Uri openedUri = upstream.getUri();
      // Throws NullPointerException if the opened upstream reports no URI.
      openedUri.getClass();
      this.uri = openedUri;
      upstream.getResponseHeaders();
      return length;
   }

   @Override
   public void addTransferListener(TransferListener listener) {
      listener.getClass();
      this.upstream.addTransferListener(listener);
   }

   @Override
   public int read(byte[] buffer, int offset, int length) throws IOException {
      int read = this.upstream.read(buffer, offset, length);
      // A value of -1 marks end of input and is not added. For example, reads of 100 and 50 bytes
      // followed by -1 leave bytesRead at 150.
      if (read != -1) {
         this.bytesRead += (long) read;
      }
      return read;
   }
}
