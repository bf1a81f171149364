/*
 * Pairs two byte arrays decoded from a "key:value" string of Base64 parts, with equality and
 * hashing by array content.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.Objects;

public final class KeyValueBytes {
    public final byte[] value;
    public final byte[] key;

    public KeyValueBytes(byte[] value, byte[] key) {
        this.value = value;
        this.key = key;
    }

    /**
     * Splits at the first colon only, so "a:b:c" decodes "a" as key and "b:c" as value; the
     * constructor takes value first. A null or empty string and a string without a colon each
     * raise CoroutineException, with different messages.
     */
    public static KeyValueBytes parse(String str) throws CoroutineException {
        if (!TextUtils.isEmpty(str)) {
            String[] split = str.split(":", 2);
            if (split.length == 2) {
                byte[] keyBytes = AppUtils.decodeBase64(split[0]);
                byte[] valueBytes = AppUtils.decodeBase64(split[1]);
                return new KeyValueBytes(valueBytes, keyBytes);
            }
            throw new CoroutineException("invalid base64 format");
        }
        throw new CoroutineException("base64 is null.");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && KeyValueBytes.class == obj.getClass()) {
            KeyValueBytes other = (KeyValueBytes) obj;
            // deepEquals compares array contents, matching hashCode's use of Arrays.hashCode.
            return Objects.deepEquals(this.value, other.value) && Objects.deepEquals(this.key, other.key);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return Objects.hash(new Object[]{Integer.valueOf(Arrays.hashCode(this.value)), Integer.valueOf(Arrays.hashCode(this.key))});
    }
}
