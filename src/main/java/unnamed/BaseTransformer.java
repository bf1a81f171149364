/*
 * Contract for objects that write their identity into a MessageDigest cache key alongside equals
 * and hashCode, with a shared UTF-8 charset.
 */
package unnamed;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public interface BaseTransformer {
    Charset UTF8_CHARSET = Charset.forName("UTF-8");

    @Override
    boolean equals(Object object);

    @Override
    int hashCode();

    void updateDiskCacheKey(MessageDigest messageDigest);
}
