package unnamed;

import java.io.IOException;
import java.nio.channels.FileChannel;

/** Opens the file channel that FileChannelUploadProvider uploads from (on first use). */
public interface ChannelFactory {
    FileChannel openChannel() throws IOException;
}
