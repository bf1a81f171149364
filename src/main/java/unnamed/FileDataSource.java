/*
 * Reads a local file through RandomAccessFile for a media3 data pipeline and reports progress to
 * the TransferTracker base. open must come first: it records the URI, opens and seeks the file,
 * and fixes how many bytes may be read. read draws from that budget until it is spent. close
 * releases the file and ends the transfer only if open had completed. Failures are rethrown as
 * FileDataSourceException with a numeric reason code.
 */
package unnamed;

import android.os.Build;
import android.net.Uri;
import android.text.TextUtils;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Objects;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.FileDataSource.FileDataSourceException;

/**
 * A data source for reading local files.
 */
public final class FileDataSource extends TransferTracker {
    public RandomAccessFile file;
    public Uri uri;
    public long bytesRemaining;
    public boolean opened;

    public FileDataSource(boolean isNetwork) {
        super(isNetwork);
    }

    @Override
    public long open(DataSpec dataSpec) throws FileDataSourceException {
        uri = dataSpec.uri;
        onTransferInitialized();

        long skipped = dataSpec.position;

        try {
            file = new RandomAccessFile(Objects.requireNonNull(uri.getPath()), "r");
        } catch (FileNotFoundException e) {
            // A missing file whose URI carries a query or fragment gets code 1004, because only
            // the path part was tried.
            if (!TextUtils.isEmpty(uri.getQuery()) || !TextUtils.isEmpty(uri.getFragment())) {
                throw new FileDataSourceException(
                        String.format("uri has query and/or fragment, which are not supported. Did you call Uri.parse() on a string containing '?' or '#'? Use Uri.fromFile(new File(path)) to avoid this. path=%s,query=%s,fragment=%s",
                                uri.getPath(), uri.getQuery(), uri.getFragment()), e, 1004);
            }
            // Otherwise the code is 2006 only on API 21 and above when the cause is detected as a
            // permission denial, and 2005 in every other case.
            throw new FileDataSourceException(e, Build.VERSION.SDK_INT < 21
                    || !PermissionErrors.isPermissionDenied(e.getCause())
                    ? 2005
                    : 2006);
        } catch (SecurityException e) {
            throw new FileDataSourceException(e, 2006);
        } catch (RuntimeException e) {
            throw new FileDataSourceException(e, 2000);
        }

        try {
            file.seek(skipped);
            // With unbounded length (-1) the budget runs to the end of the file: position 100 in a
            // 1000-byte file leaves 900. A position past the end makes it negative, which the
            // check below rejects with code 2008.
            bytesRemaining = dataSpec.length == -1 ? file.length() - skipped : dataSpec.length;
        } catch (IOException e) {
            throw new FileDataSourceException(e, 2000);
        }

        if (bytesRemaining < 0) {
            throw new FileDataSourceException(null, null, 2008);
        }
        opened = true;
        onTransferStart(dataSpec);
        return bytesRemaining;
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws FileDataSourceException {
        // A zero-length request returns 0 before the end check, so it never reports end of input;
        // once the budget is spent, -1 signals the end.
        if (readLength == 0) {
            return 0;
        } else if (bytesRemaining == 0) {
            return -1;
        }

        int bytesRead;
        try {
            // The request is capped at the remaining budget, and the int cast cannot overflow
            // because the minimum is at most readLength.
            bytesRead = file.read(
                    buffer,
                    offset,
                    (int) Math.min(
                            bytesRemaining, readLength));
        } catch (IOException e) {
            throw new FileDataSourceException(e, 2000);
        }
        if (bytesRead > 0) {
            bytesRemaining -= bytesRead;
            addBytesTransferred(bytesRead);
        }
        return bytesRead;
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    @Override
    public void close() throws FileDataSourceException {
        uri = null;
        try {
            if (file != null) {
                file.close();
            }
        } catch (IOException e) {
            throw new FileDataSourceException(e, 2000);
        } finally {
            file = null;
            if (opened) {
                opened = false;
                onTransferEnd();
            }
        }
    }
}
