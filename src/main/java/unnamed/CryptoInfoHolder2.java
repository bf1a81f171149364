/*
 * Keeps a MediaCodec.CryptoInfo next to its own Pattern, which starts with zero encrypt and zero
 * skip blocks.
 */
package unnamed;

import android.media.MediaCodec;

public final class CryptoInfoHolder2 {

    public final MediaCodec.CryptoInfo cryptoInfo;
    public final MediaCodec.CryptoInfo.Pattern pattern = new MediaCodec.CryptoInfo.Pattern(0, 0);

    public CryptoInfoHolder2(MediaCodec.CryptoInfo cryptoInfo) {
        this.cryptoInfo = cryptoInfo;
    }

}
