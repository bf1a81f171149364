/*
 * Reads Android app assets as an ExoPlayer data source. open turns the URI path into an asset
 * name, opens it, skips to the requested position and records how many bytes remain. read counts
 * that figure down until 0 signals end of input, and close releases the stream. The fields hold
 * the URI, the stream, the remaining byte count and whether the transfer was started.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.upstream.AssetDataSource;
import com.google.android.exoplayer2.upstream.BaseDataSource;
import com.google.android.exoplayer2.upstream.DataSpec;

public final class k80 extends BaseDataSource {
    public Uri f;
    public InputStream g;
    /**
     * Bytes left to read, or -1 when unknown. read returns -1 once this reaches 0.
     */
    public long h;
    /**
     * Set only after a successful open, so close ends the transfer only for a source that was
     * actually opened.
     */
    public boolean i;
    public final AssetManager e;

    public k80(Context context) {
        super(false);
        this.e = context.getAssets();
    }

    @Override // unnamed.vn1
    public final void close() throws AssetDataSource.AssetDataSourceException {
        this.f = null;
        try {
            InputStream stream = this.g;
            if (stream != null) {
                stream.close();
            }
        } catch (IOException ex) {
            throw new AssetDataSource.AssetDataSourceException(2000, ex);
        } finally {
            // Runs even when closing the stream throws, so the stream reference and the open flag
            // are always reset.
            this.g = null;
            if (this.i) {
                this.i = false;
                o();
            }
        }
    }

    @Override // unnamed.vn1
    public final Uri getUri() {
        return this.f;
    }

    @Override // unnamed.vn1
    public final long open(DataSpec dataSpec) throws AssetDataSource.AssetDataSourceException {
        try {
            Uri uri = dataSpec.a;
            long position = dataSpec.f;
            this.f = uri;
            String path = uri.getPath();
            path.getClass();
            // For example, /android_asset/a/b.mp3 becomes a/b.mp3 and /x.mp3 becomes x.mp3. The 15
            // is the length of the prefix.
            if (path.startsWith("/android_asset/")) {
                path = path.substring(15);
            } else if (path.startsWith("/")) {
                path = path.substring(1);
            }
            p();
            this.g = this.e.open(path, 1);
            // A short skip means the asset ends before the requested position.
            if (this.g.skip(position) < position) {
                throw new AssetDataSource.AssetDataSourceException(2008, null);
            }
            long length = dataSpec.g;
            if (length != -1L) {
                this.h = length;
            } else {
                // With no length in the spec, the stream's available() count is used as the
                // remaining length.
                this.h = this.g.available();
                // an available() of Integer.MAX_VALUE means the length is unknown
                if (this.h == 2147483647L) {
                    this.h = -1L;
                }
            }
        } catch (AssetDataSource.AssetDataSourceException ex) {
            throw ex;
        } catch (IOException ex) {
            // A missing asset is reported with code 2005 and any other I/O failure with 2000.
            throw new AssetDataSource.AssetDataSourceException(ex instanceof FileNotFoundException ? 2005 : 2000, ex);
        }
        this.i = true;
        q(dataSpec);
        return this.h;
    }

    @Override // unnamed.vn1
    public final int read(byte[] buffer, int offset, int length) throws AssetDataSource.AssetDataSourceException {
        if (length == 0) {
            return 0;
        }
        long remaining = this.h;
        if (remaining == 0L) {
            return -1;
        }
        int read;
        try {
            // Never asks for more than the bytes remaining. With an unknown length, the caller's
            // full length is requested.
            int toRead = remaining != -1L ? (int) Math.min(remaining, length) : length;
            InputStream stream = this.g;
            int sdkInt = Util.SDK_INT;
            read = stream.read(buffer, offset, toRead);
        } catch (IOException ex) {
            throw new AssetDataSource.AssetDataSourceException(2000, ex);
        }
        if (read == -1) {
            return -1;
        }
        long remainingAfter = this.h;
        if (remainingAfter != -1L) {
            // Only a known length is counted down, so -1 stays -1 and reading continues until the
            // stream itself ends.
            this.h = remainingAfter - read;
        }
        n(read);
        return read;
    }
}
