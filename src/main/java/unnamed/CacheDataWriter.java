/*
 * Fills an ExoPlayer SimpleCache with the byte range a DataSpec describes, reading only the parts
 * not yet cached through a CacheDataSource. download first totals the bytes already cached under
 * the cache's lock. It then fixes the content length from the request or from the cache's
 * "exo_len" metadata. Next it walks nextPosition forward, skipping cached spans and opening
 * upstream for each gap, draining it through the shared buffer. Progress goes to the optional
 * listener's c as remaining length, bytes cached and newly cached bytes, and the volatile canceled
 * flag lets another thread stop the work with InterruptedIOException.
 */
package unnamed;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.nio.ByteBuffer;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.util.Util;

public final class CacheDataWriter {
    public final CacheDataSource upstream;
    public final Cache cache;
    public final DataSpec dataSpec;
    /**
     * One 131072-byte buffer reused by every upstream read.
     */
    public final byte[] buffer;
    public final com.google.android.exoplayer2.trackselection.MultiCallbackDispatcher progressListener;
    public final String cacheKey;
    public long nextPosition;
    public long contentLength;
    public long bytesCached;
    public volatile boolean canceled;

    public CacheDataWriter(CacheDataSource upstream, DataSpec dataSpec,
            com.google.android.exoplayer2.trackselection.MultiCallbackDispatcher progressListener) {
        this.upstream = upstream;
        this.cache = upstream.cache;
        this.dataSpec = dataSpec;
        this.buffer = new byte[131072];
        this.progressListener = progressListener;
        // Custom key if the spec has one, otherwise the URI string; every cache query below uses
        // it.
        this.cacheKey =
                dataSpec.customCacheKey != null
                        ? dataSpec.customCacheKey
                        : dataSpec.uri.toString();
        // Kept in a field, so a later call to download resumes the block loop from where an
        // earlier one stopped.
        this.nextPosition = dataSpec.position;
    }

    public final void download() throws IOException {
        if (canceled) {
            throw new InterruptedIOException();
        }
        SimpleCache simpleCache = (SimpleCache) cache;
        long position = dataSpec.position;
        long requestLength = dataSpec.length;
        long cachedBytes;
        // Sums the cached spans of the requested range; a negative span length marks an uncached gap.
        synchronized (simpleCache) {
            long endPosition;
            // An unbounded request (length -1), or a position plus length that overflows to a
            // negative value, is scanned up to Long.MAX_VALUE.
            if (requestLength == -1L) {
                endPosition = Long.MAX_VALUE;
            } else {
                endPosition = requestLength + position;
            }
            if (endPosition < 0L) {
                endPosition = Long.MAX_VALUE;
            }
            cachedBytes = 0L;
            long spanLength;
            // Example: request 0 to 100 with bytes 0 to 40 cached gives 40, added to cachedBytes,
            // then -60, which only moves position to 100 and ends the loop.
            for (; position < endPosition; position += spanLength) {
                spanLength = simpleCache.getCachedBytes(position, endPosition - position, cacheKey);
                if (spanLength > 0L) {
                    cachedBytes += spanLength;
                } else {
                    spanLength = -spanLength;
                }
            }
        }
        bytesCached = cachedBytes;
        if (dataSpec.length != -1L) {
            contentLength = dataSpec.position + dataSpec.length;
        } else {
            // With no requested length, the length is read from the cache's "exo_len" metadata as
            // an 8-byte big-endian long; without that metadata it stays -1, unknown.
            byte[] lengthBytes =
                    (byte[]) ((SimpleCache) cache).getContentMetadata(cacheKey).metadata.get("exo_len");
            long length;
            if (lengthBytes != null) {
                length = ByteBuffer.wrap(lengthBytes).getLong();
            } else {
                length = -1L;
            }
            contentLength = length == -1L ? -1L : length;
        }
        if (progressListener != null) {
            progressListener.c(getRemainingLength(), bytesCached, /* newlyCachedBytes= */ 0L);
        }
        // With an unknown length the loop keeps going until a block reaches end of input, which
        // then sets contentLength.
        while (contentLength == -1L || nextPosition < contentLength) {
            if (canceled) {
                throw new InterruptedIOException();
            }
            long maxRemainingLength = contentLength == -1L ? Long.MAX_VALUE : contentLength - nextPosition;
            long blockLength =
                    ((SimpleCache) cache).getCachedBytes(
                            nextPosition, maxRemainingLength, cacheKey);
            // A cached block is skipped without opening upstream.
            if (blockLength > 0L) {
                nextPosition += blockLength;
                continue;
            }
            blockLength = -blockLength;
            // A gap of Long.MAX_VALUE has no known end, so it becomes length -1 and counts as end
            // of input.
            if (blockLength == Long.MAX_VALUE) {
                blockLength = -1L;
            }
            long position2 = nextPosition;
            // The block reaches the end of the content, so its real end can update the content length.
            boolean endOfInput = position2 + blockLength == contentLength || blockLength == -1L;
            boolean isDataSourceOpened = false;
            long bytesRead = -1L;
            // A bounded open of exactly the gap is tried first; if it throws, the source is closed
            // and the unbounded open below is tried instead.
            if (blockLength != -1L) {
                DataSpec.Builder blockBuilder = dataSpec.buildUpon();
                blockBuilder.position = position2;
                blockBuilder.length = blockLength;
                DataSpec blockDataSpec = blockBuilder.build();
                try {
                    bytesRead = upstream.open(blockDataSpec);
                    isDataSourceOpened = true;
                } catch (IOException e) {
                    Util.closeQuietly(upstream);
                    bytesRead = -1L;
                }
            }

            // Also reached when the gap has no known length; a failure of this unbounded open
            // closes the source and propagates.
            if (!isDataSourceOpened) {
                if (canceled) {
                    throw new InterruptedIOException();
                }
                DataSpec.Builder unboundedBuilder = dataSpec.buildUpon();
                unboundedBuilder.position = position2;
                unboundedBuilder.length = -1L;
                DataSpec originalBlockDataSpec = unboundedBuilder.build();
                try {
                    bytesRead = upstream.open(originalBlockDataSpec);
                } catch (IOException e) {
                    Util.closeQuietly(upstream);
                    throw e;
                }
            }
            int totalRead;
            try {
                // If the open reports a length, the content end moves to it at once, e.g. a gap at
                // 1000 with 500 bytes reported gives contentLength 1500.
                if (endOfInput && bytesRead != -1L) {
                    long newContentLength = bytesRead + position2;
                    if (contentLength != newContentLength) {
                        contentLength = newContentLength;
                        if (progressListener != null) {
                            progressListener.c(getRemainingLength(), bytesCached, /* newlyCachedBytes= */ 0L);
                        }
                    }
                }

                int read = 0;
                totalRead = 0;
                // Drains the open source until read returns -1, reporting each chunk as newly
                // cached bytes.
                while (read != -1) {
                    if (canceled) {
                        throw new InterruptedIOException();
                    }
                    read = upstream.read(buffer, 0, buffer.length);
                    if (read != -1) {
                        long newlyCachedBytes = read;
                        this.bytesCached += newlyCachedBytes;
                        if (progressListener != null) {
                            progressListener.c(
                                    getRemainingLength(), this.bytesCached, newlyCachedBytes);
                        }
                        totalRead += read;
                    }
                }

                // The bytes actually read override the reported length, e.g. only 480 read from
                // 1000 sets contentLength to 1480.
                if (endOfInput) {
                    long newContentLength = totalRead + position2;
                    if (contentLength != newContentLength) {
                        contentLength = newContentLength;
                        if (progressListener != null) {
                            progressListener.c(getRemainingLength(), bytesCached, /* newlyCachedBytes= */ 0L);
                        }
                    }
                }
            } catch (IOException e) {
                // Closes the source before rethrowing so a failed block leaves it closed.
                Util.closeQuietly(upstream);
                throw e;
            }

            upstream.close();

            // Continues after the bytes actually read, so the next pass queries the cache again
            // from there.
            nextPosition = position2 + totalRead;
        }
    }

    /**
     * Measures from the request's start, not from nextPosition: a request at 100 with
     * contentLength 1100 gives 1000 throughout, and -1 while the length is unknown.
     */
    public final long getRemainingLength() {
        return contentLength != -1L ? contentLength - dataSpec.position : -1L;
    }
}
