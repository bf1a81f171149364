/*
 * Reads from an upstream DataSource and copies the bytes it reads into a CacheDataSink, so data is
 * cached as it streams. open resolves the request length, points the sink at the resolved DataSpec
 * and opens the sink's first output stream. read forwards to upstream and writes the bytes into
 * the sink's current fragment, moving to a new fragment when one fills. close closes upstream and
 * then the sink's stream, so calls must run open, then read, then close.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;
import androidx.media3.datasource.cache.CacheDataSink;
import androidx.media3.datasource.DataSpec;

public final class CachingDataSource implements DataSource {
    /**
     * Bytes still expected from upstream, or -1 when unknown; read returns -1 once this reaches 0
     * and never counts it down while it is -1.
     */
    public long bytesRemaining;
    /**
     * True after an open that returned a non-zero length, telling close that the sink may hold an
     * open stream.
     */
    public boolean cacheActive;
    public final CacheDataSink cacheWriter;
    public final DataSource upstream;

    public CachingDataSource(DataSource dataSource, CacheDataSink cacheDataSink) {
        // The getClass() calls act as null checks, so a null argument throws NullPointerException
        // before any field is set.
        dataSource.getClass();
        this.upstream = dataSource;
        cacheDataSink.getClass();
        this.cacheWriter = cacheDataSink;
    }

    @Override // unnamed.DataSource
    public void addTransferListener(TransferListener transferListener) {
        transferListener.getClass();
        this.upstream.addTransferListener(transferListener);
    }

    @Override // unnamed.DataSource
    public void close() throws IOException {
        CacheDataSink cacheSink = this.cacheWriter;
        try {
            // Upstream is closed inside try so the sink's stream is still closed in finally even
            // when upstream.close throws.
            this.upstream.close();
        } finally {
            if (this.cacheActive) {
                this.cacheActive = false;
                // A null dataSpec means open left the sink without a spec, so there is no stream
                // to close.
                if (cacheSink.dataSpec != null) {
                    try {
                        cacheSink.closeCurrentOutputStream();
                    } catch (IOException e) {
                        throw new CacheDataSink.CacheDataSinkException(e);
                    }
                }
            }
        }
    }

    @Override // unnamed.DataSource
    public Map getResponseHeaders() {
        return this.upstream.getResponseHeaders();
    }

    @Override // unnamed.DataSource
    public Uri getUri() {
        return this.upstream.getUri();
    }

    @Override // unnamed.DataSource
    public long open(DataSpec dataSpec) throws IOException {
        DataSpec targetSpec;
        long openedLength = this.upstream.open(dataSpec);
        this.bytesRemaining = openedLength;
        // A zero-length open returns before cacheActive is set or the sink is touched, so close
        // later leaves the sink alone.
        if (openedLength == 0) {
            return 0L;
        }
        long specLength = dataSpec.length;
        // Use the resolved length when the request left it unbounded
        if (specLength == -1 && openedLength != -1 && specLength != openedLength) {
            // Example: a request with length -1 that upstream resolves to 5000 is rebuilt with
            // length 5000 and every other field copied, so the sink sees the real total.
            targetSpec = new DataSpec(dataSpec.a, dataSpec.b, dataSpec.c, dataSpec.d, dataSpec.e, dataSpec.f,
                    openedLength, dataSpec.key, dataSpec.i, dataSpec.j);
        } else {
            targetSpec = dataSpec;
        }
        this.cacheActive = true;
        CacheDataSink cacheSink = this.cacheWriter;
        cacheSink.getClass();
        // The sink needs a cache key, so a DataSpec with a null key throws NullPointerException
        // here.
        targetSpec.key.getClass();
        long targetLength = targetSpec.length;
        // With the length still unknown and flag 2 set, the sink's dataSpec is cleared so read
        // skips caching; otherwise the sink is armed and its first stream opened.
        if (targetLength == -1 && targetSpec.isFlagSet(2)) {
            cacheSink.dataSpec = null;
        } else {
            cacheSink.dataSpec = targetSpec;
            // With flag 4 set, output is split into fragments of the sink's fragmentSize;
            // otherwise a single Long.MAX_VALUE fragment never fills.
            cacheSink.dataSpecFragmentSize = targetSpec.isFlagSet(4) ? cacheSink.fragmentSize : Long.MAX_VALUE;
            cacheSink.dataSpecBytesWritten = 0L;
            try {
                cacheSink.openNextOutputStream(targetSpec);
            } catch (IOException e) {
                throw new CacheDataSink.CacheDataSinkException(e);
            }
        }
        return this.bytesRemaining;
    }

    @Override // unnamed.DataSource
    public int read(byte[] buffer, int offset, int length) throws IOException {
        int read;
        // Once a known remaining count reaches 0, end of input is signalled without calling
        // upstream.
        if (this.bytesRemaining == 0) {
            return -1;
        }
        read = this.upstream.read(buffer, offset, length);
        if (read > 0) {
            CacheDataSink cacheSink = this.cacheWriter;
            DataSpec dataSpec = cacheSink.dataSpec;
            if (dataSpec != null) {
                int written = 0;
                while (written < read) {
                    try {
                        // Start a new cache fragment once the current one is full
                        if (cacheSink.outputStreamBytesWritten == cacheSink.dataSpecFragmentSize) {
                            cacheSink.closeCurrentOutputStream();
                            cacheSink.openNextOutputStream(dataSpec);
                        }
                        // Example: with fragment size 1000, 900 bytes already in the current
                        // fragment and 300 read, the first pass writes 100, then the next pass
                        // opens a new fragment and writes 200.
                        int chunk = (int) Math.min(read - written,
                                cacheSink.dataSpecFragmentSize - cacheSink.outputStreamBytesWritten);
                        OutputStream outputStream = cacheSink.outputStream;
                        int utilValue = wo9.a;
                        outputStream.write(buffer, offset + written, chunk);
                        written += chunk;
                        long chunkLength = chunk;
                        cacheSink.outputStreamBytesWritten += chunkLength;
                        cacheSink.dataSpecBytesWritten += chunkLength;
                    } catch (IOException e) {
                        throw new CacheDataSink.CacheDataSinkException(e);
                    }
                }
            }
            long remaining = this.bytesRemaining;
            // An unknown length stays -1 so it never counts down to a false end of input.
            if (remaining != -1) {
                this.bytesRemaining = remaining - read;
            }
        }
        return read;
    }
}
