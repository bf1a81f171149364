/*
 * Immutable bundle of key, initialization vector, per-sample IV size and an encrypted flag. The
 * arrays are stored as passed.
 */
package unnamed;

public final class EncryptionInfo
{
    public final int perSampleIvSize;
    public final boolean isEncrypted;
    public final byte[] key;
    public final byte[] iv;
    
    public EncryptionInfo(final byte[] key, final byte[] iv, final int perSampleIvSize, final boolean isEncrypted) {
        this.perSampleIvSize = perSampleIvSize;
        this.isEncrypted = isEncrypted;
        this.key = key;
        this.iv = iv;
    }
}
