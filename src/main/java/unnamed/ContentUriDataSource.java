/*
 * Reads bytes from a URI through the Android content resolver as a media data source. open
 * resolves an asset file descriptor, places a stream at the requested position and works out how
 * many bytes may be read. read then serves bytes while counting down that budget, and close
 * releases the stream and descriptor. Failures surface as ErrorCodeException: 2000 for general
 * I/O, 2005 when a FileNotFoundException occurs, and 2008 for a position outside the data.
 * Base-class calls for initializing, started, bytes transferred and ended bracket each session.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.Bundle;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.channels.FileChannel;
import androidx.media3.datasource.DataSpec;

/**
 * A data source for reading from a content URI.
 */
public final class ContentUriDataSource extends TransferTracker2 {

  public Uri uri;
  public AssetFileDescriptor assetFileDescriptor;
  public FileInputStream inputStream;
  /**
   * Bytes still allowed to be read, or -1 when unknown; 0 makes read report end of input.
   */
  public long bytesRemaining;
  /**
   * True only between a successful open and the next close, so transferEnded runs once per started
   * transfer.
   */
  public boolean opened;

  public final ContentResolver resolver;

  public ContentUriDataSource(Context context) {
    super(/* isNetwork= */ false);
    resolver = context.getContentResolver();
  }

  @Override
  public void close() throws ErrorCodeException {
    // The nested finally blocks close the descriptor and clear every field even when closing the
    // stream throws.
    uri = null;
    try {
      if (inputStream != null) {
        inputStream.close();
      }
    } catch (IOException e) {
      throw new ErrorCodeException(2000, e);
    } finally {
      inputStream = null;
      try {
        if (assetFileDescriptor != null) {
          assetFileDescriptor.close();
        }
      } catch (IOException e) {
        throw new ErrorCodeException(2000, e);
      } finally {
        assetFileDescriptor = null;
        if (opened) {
          opened = false;
          transferEnded();
        }
      }
    }
  }

  @Override
  public Uri getUri() {
    return uri;
  }

  @Override
  public long open(DataSpec dataSpec) throws ErrorCodeException {
    try {
      uri = dataSpec.uri;
      onTransferInitializing();
      // Content URIs use the typed open with the original-media-format extra, which asks the
      // provider not to transcode; other schemes use a plain read-only open.
      boolean isOpenedByFileDescriptor = "content".equals(dataSpec.uri.getScheme());
      if (isOpenedByFileDescriptor) {
        Bundle options = new Bundle();
        options.putBoolean("android.provider.extra.ACCEPT_ORIGINAL_MEDIA_FORMAT", true);
        assetFileDescriptor = resolver.openTypedAssetFileDescriptor(uri, /* mimeType= */ "*/*", options);
      } else {
        assetFileDescriptor = resolver.openAssetFileDescriptor(uri, "r");
      }
      if (assetFileDescriptor == null) {
        throw new ErrorCodeException(2000,
            new IOException("Could not open file descriptor for: " + uri));
      }

      long assetFileDescriptorLength = assetFileDescriptor.getLength();

      inputStream = new FileInputStream(assetFileDescriptor.getFileDescriptor());

      // A start position past a known length is rejected before any skipping.
      if (assetFileDescriptorLength != AssetFileDescriptor.UNKNOWN_LENGTH
          && dataSpec.position > assetFileDescriptorLength) {
        throw new ErrorCodeException(2008, /* cause= */ null);
      }

      long assetStartOffsetBytes = assetFileDescriptor.getStartOffset();

      // The descriptor may cover a slice of a larger file that begins at its start offset, so both
      // offsets are skipped and the start offset is subtracted again; with start offset 1000 and
      // position 200, skip(1200) returning 1200 gives 200.
      long skipped = inputStream.skip(assetStartOffsetBytes + dataSpec.position) - assetStartOffsetBytes;
      if (skipped != dataSpec.position) {
        // We expect the skip to be satisfied in full. If it isn't then we're probably trying to
        // skip beyond the end of the data.
        throw new ErrorCodeException(2008, /* cause= */ null);
      }

      if (assetFileDescriptorLength == AssetFileDescriptor.UNKNOWN_LENGTH) {
        // The asset must extend to the end of the file. If FileInputStream.getChannel().size()
        // returns 0 then the remaining length cannot be determined.
        FileChannel channel = inputStream.getChannel();
        long channelSize = channel.size();
        if (channelSize == 0) {
          // -1 marks an unbounded read that ends only when the stream does.
          bytesRemaining = -1;
        } else {
          bytesRemaining = channelSize - channel.position();
          if (bytesRemaining < 0) {
            throw new ErrorCodeException(2008, /* cause= */ null);
          }
        }
      } else {
        // With length 5000 and 200 bytes skipped, 4800 bytes remain.
        bytesRemaining = assetFileDescriptorLength - skipped;
        if (bytesRemaining < 0) {
          throw new ErrorCodeException(2008, /* cause= */ null);
        }
      }
    } catch (ErrorCodeException e) {
      throw e;
    } catch (IOException e) {
      throw new ErrorCodeException(e instanceof FileNotFoundException ? 2005 : 2000, e);
    }

    long bytesToRead = dataSpec.length;

    // A requested length caps the budget: 4800 remaining and 1000 requested give 1000, and an
    // unknown remaining count becomes exactly 1000.
    if (bytesToRead != -1) {
      bytesRemaining =
          bytesRemaining == -1 ? bytesToRead : Math.min(bytesRemaining, bytesToRead);
    }
    opened = true;
    transferStarted(dataSpec);

    // Returns the requested length when one was given, otherwise the remaining count, which can be
    // -1.
    return bytesToRead != -1 ? bytesToRead : bytesRemaining;
  }

  @Override
  public int read(byte[] buffer, int offset, int readLength) throws ErrorCodeException {
    // A zero-length request returns 0 even at end of input.
    if (readLength == 0) {
      return 0;
    } else if (bytesRemaining == 0) {
      return -1;
    }

    int bytesRead;
    try {
      if (bytesRemaining != -1) {
        // Caps the read to the budget so no bytes past the requested range are returned; the
        // minimum is at most readLength, so it fits in an int.
        readLength = (int) Math.min(bytesRemaining, readLength);
      }

      bytesRead = inputStream.read(buffer, offset, readLength);
    } catch (IOException e) {
      throw new ErrorCodeException(2000, e);
    }

    // End of stream is passed on without changing the budget or reporting a transfer.
    if (bytesRead == -1) {
      return -1;
    }

    if (bytesRemaining != -1) {
      bytesRemaining -= bytesRead;
    }
    bytesTransferred(bytesRead);
    return bytesRead;
  }

}
