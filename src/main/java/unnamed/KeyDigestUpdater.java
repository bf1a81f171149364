package unnamed;

import java.security.MessageDigest;

/**
 * The interface ByteDigestUpdater implements, with the methods it overrides.
 */
public interface KeyDigestUpdater {
    void update(byte[] key, Object value, MessageDigest messageDigest);
}
