/*
 * Serves an app asset as a media data source. open turns the URI path into an asset name, opens
 * the asset, skips to the requested position and records how many bytes may still be read. read
 * hands out bytes capped by that count, and close releases the stream. Each step reports to the
 * TransferTracker base: onTransferInitialized before the asset is opened, onTransferStart after a
 * successful open, addBytesTransferred after each read, and onTransferEnd on close, only if open
 * succeeded. IO failures are rethrown as CodedException, and a missing asset gets its own code.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import androidx.media3.common.util.Util;
import androidx.media3.datasource.DataSpec;

public final class AssetDataSource extends TransferTracker {
    public final AssetManager assets;
    public Uri uri;
    public InputStream inputStream;
    /**
     * Bytes left to serve; -1 means the length is unknown, and reads then go on until the stream
     * ends.
     */
    public long bytesRemaining;
    /**
     * Set only after open fully succeeds, so close reports onTransferEnd only for a transfer whose
     * start was reported.
     */
    public boolean opened;

    public AssetDataSource(Context context) {
        super(false);
        this.assets = context.getAssets();
    }

    @Override
    public final Uri getUri() {
        return this.uri;
    }

    @Override
    public final long open(DataSpec dataSpec) throws CodedException {
        try {
            Uri uri = dataSpec.uri;
            long position = dataSpec.position;
            this.uri = uri;
            String path = uri.getPath();
            // For example, "/android_asset/video/a.mp4" becomes "video/a.mp4" by dropping its
            // 15-character prefix, and "/a.mp4" becomes "a.mp4".
            if (path.startsWith("/android_asset/")) {
                path = path.substring(15);
            } else if (path.startsWith("/")) {
                path = path.substring(1);
            }
            onTransferInitialized();
            InputStream open = this.assets.open(path, 1);
            this.inputStream = open;
            // If skip moves fewer bytes than requested, the position lies past the asset's end,
            // and open fails with a CodedException.
            if (open.skip(position) >= position) {
                long length = dataSpec.length;
                if (length != -1) {
                    this.bytesRemaining = length;
                } else {
                    long available = open.available();
                    this.bytesRemaining = available;
                    // An available() result of Integer.MAX_VALUE is treated as an unknown length
                    // rather than a real count.
                    if (available == 2147483647L) {
                        this.bytesRemaining = -1L;
                    }
                }
                this.opened = true;
                onTransferStart(dataSpec);
                return this.bytesRemaining;
            }
            throw new CodedException(2008, null);
        } catch (CodedException e) {
            throw e;
        } catch (IOException e) {
            throw new CodedException(e instanceof FileNotFoundException ? 2005 : 2000, e);
        }
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws CodedException {
        if (length == 0) {
            return 0;
        }
        long remaining = this.bytesRemaining;
        if (remaining == 0) {
            return -1;
        }
        if (remaining != -1) {
            // Caps the request at what is left; for example, 100 bytes remaining and a 4096-byte
            // request reads at most 100.
            length = (int) Math.min(remaining, length);
        }
        int read;
        try {
            InputStream inputStream = this.inputStream;
            int sdkInt = Util.SDK_INT;
            read = inputStream.read(buffer, offset, length);
        } catch (IOException e) {
            throw new CodedException(2000, e);
        }
        // At the end of the stream the remaining count and the transferred total are left
        // unchanged.
        if (read == -1) {
            return -1;
        }
        long currentRemaining = this.bytesRemaining;
        if (currentRemaining != -1) {
            this.bytesRemaining = currentRemaining - read;
        }
        addBytesTransferred(read);
        return read;
    }

    @Override
    public final void close() throws CodedException {
        // The finally block clears the stream and ends the transfer even when closing the stream
        // throws.
        this.uri = null;
        try {
            InputStream inputStream = this.inputStream;
            if (inputStream != null) {
                inputStream.close();
            }
        } catch (IOException e) {
            throw new CodedException(2000, e);
        } finally {
            this.inputStream = null;
            if (this.opened) {
                this.opened = false;
                onTransferEnd();
            }
        }
    }
}
