/*
 * Passes reads through from an upstream DataStreamSource and copies the bytes it reads into a
 * CacheWriter when caching is enabled for the request. open resolves the length through the
 * upstream, decides whether and how the cache will write, and opens the first fragment. read
 * forwards data and splits it across fragments. close shuts the upstream and then the current
 * fragment. The writer's currentRequest, fragment size and byte counters are shared state changed
 * here, so open must come before read and close.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;

public final class CacheWritingDataSource implements DataStreamSource {
    /**
     * Bytes still expected from the upstream; -1 means the length is unknown and is never
     * decremented, and 0 makes read report end of stream.
     */
    public long bytesRemaining;
    public final CacheWriter cache;
    /**
     * Set by open for any non-empty source; close clears it before closing the fragment, so a
     * second close does not close it again.
     */
    public boolean opened;
    public final DataStreamSource upstream;

    public CacheWritingDataSource(DataStreamSource upstreamSource, CacheWriter cacheWriter) {
        // Calling getClass on each argument acts as a null check, so a null argument fails here
        // before any field is stored.
        upstreamSource.getClass();
        this.upstream = upstreamSource;
        cacheWriter.getClass();
        this.cache = cacheWriter;
    }

    /**
     * The upstream is closed first. The fragment is closed on both the normal and the failure
     * path, so the cache is finished even if the upstream throws, and the original throwable is
     * then rethrown. IOExceptions from the cache are wrapped in WrappedRuntimeException2.
     */
    @Override
    public final void close() throws SourceAccessException, ErrorCodeException, WrappedRuntimeException2, AsrException, StreamSourceException, ErrorCodeException5 {
        CacheWriter cacheWriter = this.cache;
        try {
            this.upstream.close();
            if (this.opened) {
                this.opened = false;
                if (cacheWriter.currentRequest != null) {
                    try {
                        cacheWriter.closeFragment();
                    } catch (IOException e) {
                        throw new WrappedRuntimeException2(e);
                    }
                }
            }
        } catch (Throwable th) {
            if (this.opened) {
                this.opened = false;
                if (cacheWriter.currentRequest != null) {
                    try {
                        cacheWriter.closeFragment();
                    } catch (IOException e2) {
                        throw new WrappedRuntimeException2(e2);
                    }
                }
            }
            throw th;
        }
    }

    @Override
    public final void addTransferCallback(TransferCallback transferCallback) {
        transferCallback.getClass();
        this.upstream.addTransferCallback(transferCallback);
    }

    @Override
    public final Map getHeaders() {
        return this.upstream.getHeaders();
    }

    @Override
    public final long open(DataRequest request) throws IOException {
        DataRequest request2 = request;
        long jL = this.upstream.open(request);
        this.bytesRemaining = jL;
        // A zero-length source returns at once, leaving opened false and the cache untouched, so
        // close will not close a fragment for it.
        if (jL == 0) {
            return 0L;
        }
        long length = request.length;
        // When the caller asked for an unknown length (-1) but the upstream reported a real one,
        // the request is rebuilt with that length so the cache sees it; for example, length -1
        // with an upstream result of 5000 gives a request of length 5000.
        if (length == -1 && jL != -1 && length != jL) {
            request2 = new DataRequest(request.uri, request.uriOffset, request.requestMethod, request.body, request.headers, request.position, jL, request.key, request.flags, request.extras);
        }
        this.opened = true;
        CacheWriter cacheWriter = this.cache;
        cacheWriter.getClass();
        request2.key.getClass();
        // Caching is skipped, with currentRequest null, only when the length is still unknown and
        // flag bit 2 is set. Otherwise fragments are capped at maxFragmentSize if flag bit 4 is
        // set and are unbounded if it is not.
        if (request2.length == -1 && request2.isFlagSet(2)) {
            cacheWriter.currentRequest = null;
        } else {
            cacheWriter.currentRequest = request2;
            cacheWriter.fragmentSize = request2.isFlagSet(4) ? cacheWriter.maxFragmentSize : Long.MAX_VALUE;
            cacheWriter.totalBytesWritten = 0L;
            try {
                cacheWriter.openFragment(request2);
            } catch (IOException e) {
                throw new WrappedRuntimeException2(e);
            }
        }
        return this.bytesRemaining;
    }

    @Override
    public final Uri getUri() {
        return this.upstream.getUri();
    }

    @Override
    public final int read(byte[] bArr, int i, int i2) throws IOException {
        // Once the known remaining count reaches 0, end of stream is reported without calling the
        // upstream.
        if (this.bytesRemaining == 0) {
            return -1;
        }
        int i3 = this.upstream.read(bArr, i, i2);
        // Only positive counts are cached and counted; -1 or 0 from the upstream is returned
        // unchanged.
        if (i3 > 0) {
            CacheWriter cacheWriter = this.cache;
            DataRequest request = cacheWriter.currentRequest;
            if (request != null) {
                int i4 = 0;
                // Writes the chunk in pieces that never overrun the current fragment; a full
                // fragment is closed and a new one opened for the same request. With fragmentSize
                // 100, 90 bytes already written and 30 just read, 10 bytes fill the fragment, it
                // is rotated, and the other 20 go to the new one.
                while (i4 < i3) {
                    try {
                        if (cacheWriter.fragmentBytesWritten == cacheWriter.fragmentSize) {
                            cacheWriter.closeFragment();
                            cacheWriter.openFragment(request);
                        }
                        int iMin = (int) Math.min(i3 - i4, cacheWriter.fragmentSize - cacheWriter.fragmentBytesWritten);
                        OutputStream outputStream = cacheWriter.outputStream;
                        int i5 = BinarySearch.VALUE;
                        outputStream.write(bArr, i + i4, iMin);
                        i4 += iMin;
                        long j = iMin;
                        cacheWriter.fragmentBytesWritten += j;
                        cacheWriter.totalBytesWritten += j;
                    } catch (IOException e) {
                        throw new WrappedRuntimeException2(e);
                    }
                }
            }
            long j2 = this.bytesRemaining;
            // An unknown length stays -1; otherwise the bytes just read are subtracted.
            if (j2 != -1) {
                this.bytesRemaining = j2 - i3;
            }
        }
        return i3;
    }
}
