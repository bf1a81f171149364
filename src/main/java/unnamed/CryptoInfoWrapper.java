/*
 * Holds a MediaCodec.CryptoInfo together with its own Pattern, created with zero encrypt and zero
 * skip blocks.
 */
package unnamed;

import android.media.MediaCodec;

public final class CryptoInfoWrapper {
    public final MediaCodec.CryptoInfo cryptoInfo;
    public final MediaCodec.CryptoInfo.Pattern pattern;

    public CryptoInfoWrapper(MediaCodec.CryptoInfo cryptoInfo2) {
        this.cryptoInfo = cryptoInfo2;
        this.pattern = new MediaCodec.CryptoInfo.Pattern(0, 0);
    }
}
