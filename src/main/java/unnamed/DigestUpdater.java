/*
 * Content of known size whose position-and-length ranges update several MessageDigests.
 */
package unnamed;

import java.io.IOException;
import java.security.MessageDigest;

public interface DigestUpdater {
    void updateDigests(MessageDigest[] digests, long position, int len) throws IOException;

    long size();
}
