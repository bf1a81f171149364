/*
 * Reads a local file as a data source, with open, read and close called in that order. open turns
 * the URI path into a RandomAccessFile, seeks to the requested position and works out how many
 * bytes may be read. It maps each kind of failure to an error code. read serves chunks bounded by
 * the remaining count and reports each transfer to the superclass, and close releases the file and
 * ends the transfer once.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Objects;
import androidx.media3.datasource.DataSpec;

/**
 * A {@link DataSource} for reading local files using a {@link RandomAccessFile}.
 */
public final class RandomAccessFileDataSource extends TransferTracker2 {

    @Nullable public RandomAccessFile file;
    @Nullable public Uri uri;
    public long bytesRemaining;
    public boolean opened;

    /**
     * Constructs a new RandomAccessFileDataSource.
     */
    public RandomAccessFileDataSource(boolean isNetwork)
    {
        super(isNetwork);
    }

    @Override
    public long open(DataSpec dataSpec) throws ErrorCodeException5
    {
        Uri uri = dataSpec.uri;
        long position = dataSpec.position;
        this.uri = uri;
        transferInitializing();
        try
        {
            // Only the URI path is opened, so a query or fragment is not part of the file name.
            this.file = new RandomAccessFile(Objects.requireNonNull(uri.getPath()), "r");
        }
        catch (FileNotFoundException e)
        {
            // When the file is missing and the URI carries a query or fragment, code 1004 is
            // thrown, since the '?' or '#' probably cut the real path short.
            if (!TextUtils.isEmpty(uri.getQuery()) || !TextUtils.isEmpty(uri.getFragment()))
            {
                throw new ErrorCodeException5(1004, String.format("uri has query and/or fragment, which are not supported. Did you call Uri.parse() on a string containing '?' or '#'? Use Uri.fromFile(new File(path)) to avoid this. path=%s,query=%s,fragment=%s", uri.getPath(), uri.getQuery(), uri.getFragment()), e);
            }
            // Code 2006 is used when, on SDK 21 or above, the cause is an access-denied error; any
            // other missing file gives 2005.
            throw new ErrorCodeException5(BinarySearch.SDK_INT < 21 || !AccessErrors.isAccessDenied((Throwable)e.getCause()) ? 2005 : 2006, e);
        }
        catch (SecurityException e)
        {
            throw new ErrorCodeException5(2006, (Throwable)e);
        }
        catch (RuntimeException e)
        {
            throw new ErrorCodeException5(2000, e);
        }
        long length;
        try
        {
            this.file.seek(position);
            length = dataSpec.length;
            if (length == -1)
            {
                // A length of -1 means read to the end of the file. For example, a 1000-byte file
                // opened at position 200 has 800 bytes remaining.
                length = this.file.length() - position;
            }
        }
        catch (IOException e)
        {
            throw new ErrorCodeException5(2000, e);
        }
        this.bytesRemaining = length;
        // A position past the end gives a negative count, for instance 1000 minus 1200 is -200,
        // and that is rejected with code 2008.
        if (length < 0)
        {
            throw new ErrorCodeException5(2008, null, null);
        }
        // The opened flag is set only after a successful open, so close reports the transfer's end
        // only for transfers that actually started.
        this.opened = true;
        transferStarted(dataSpec);
        return this.bytesRemaining;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws ErrorCodeException5
    {
        if (length == 0)
        {
            return 0;
        }
        if (this.bytesRemaining == 0)
        {
            return -1;
        }
        int i;

        try
        {
            // Each read is capped by the bytes remaining. If 5 bytes remain and 16 are requested,
            // at most 5 are read.
            i = (int)Math.min(this.bytesRemaining, length);
            i = this.file.read(buffer, offset, i);
        }
        catch (IOException e)
        {
            throw new ErrorCodeException5(2000, e);
        }

        // An end-of-file result of -1 from the file is returned as is, without changing the
        // remaining count.
        if (i > 0)
        {
            this.bytesRemaining -= (long)i;
            bytesTransferred(i);
        }

        return i;
    }

    @Nullable
    @Override
    public Uri getUri()
    {
        return this.uri;
    }

    @Override
    public void close() throws ErrorCodeException5
    {
        this.uri = null;
        try
        {
            if (this.file != null)
            {
                this.file.close();
            }
        }
        catch (IOException e)
        {
            throw new ErrorCodeException5(2000, e);
        }
        finally
        {
            // The finally block clears the file and ends the transfer even when closing throws, so
            // a second close does not report the end again.
            this.file = null;
            if (this.opened)
            {
                this.opened = false;
                transferEnded();
            }
        }
    }
}
