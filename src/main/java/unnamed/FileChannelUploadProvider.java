/*
 * Streams a file's bytes into a Cronet upload. getLength, read and rewind all get the FileChannel
 * through getChannel, so whichever runs first opens it from the ChannelFactory. close only closes
 * a channel that has already been opened.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

import org.chromium.net.UploadDataProvider;
import org.chromium.net.UploadDataSink;

public final class FileChannelUploadProvider extends UploadDataProvider {
    /**
     * Volatile so that the unlocked first check in getChannel sees a channel that another thread
     * has published.
     */
    public volatile FileChannel channel;
    public final Object lock = new Object();
    public final ChannelFactory source;

    public FileChannelUploadProvider(ChannelFactory channelFactory) {
        this.source = channelFactory;
    }

    // Opens the channel on first use, guarded by double-checked locking
    public final FileChannel getChannel() throws IOException {
        if (this.channel == null) {
            synchronized (this.lock) {
                if (this.channel == null) {
                    this.channel = this.source.openChannel();
                }
            }
        }
        return this.channel;
    }

    @Override
    public final void close() throws IOException {
        FileChannel fileChannel = this.channel;
        if (fileChannel != null) {
            fileChannel.close();
        }
    }

    @Override
    public final long getLength() throws IOException {
        return getChannel().size();
    }

    @Override
    public final void read(UploadDataSink uploadDataSink, ByteBuffer byteBuffer) throws IOException {
        if (!byteBuffer.hasRemaining()) {
            throw new IllegalStateException("Cronet passed a buffer with no bytes remaining");
        }
        FileChannel channel = getChannel();
        int i = 0;
        // Loops until at least one byte is read or end of file is reached, so a read that returns
        // 0 is tried again.
        while (i == 0) {
            int read = channel.read(byteBuffer);
            if (read == -1) {
                break;
            }
            i += read;
        }
        // false marks the chunk as not final; the upload's total size is the one reported by
        // getLength.
        uploadDataSink.onReadSucceeded(false);
    }

    @Override
    public final void rewind(UploadDataSink uploadDataSink) throws IOException {
        // Moves the position back to the start of the file so that the next read sends the data
        // again from byte 0.
        getChannel().position(0L);
        uploadDataSink.onRewindSucceeded();
    }
}
