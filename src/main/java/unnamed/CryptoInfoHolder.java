/*
 * Mutable holder pairing loose encryption-related fields with one MediaCodec.CryptoInfo created
 * per holder.
 */
package unnamed;

import android.media.MediaCodec;

public final class CryptoInfoHolder {

    public int subsampleCount;

    public int iv;

    public int mode;

    public long timestamp;

    public int keyId;

    public final MediaCodec.CryptoInfo cryptoInfo = new MediaCodec.CryptoInfo();
}
