/*
 * DRM wrapper with nothing behind it. Opening a session fails with a checked MediaDrmException.
 * The key, provisioning, crypto-config and secure-decoder methods throw IllegalStateException.
 * Closing, listener setup and release do nothing, and getCryptoType returns a fixed value. It can
 * fill a slot that needs a wrapper, but no session can ever be opened through it.
 */
package unnamed;

import android.media.MediaDrmException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class DummyMediaDrm implements MediaDrmWrapper {
    @Override // unnamed.MediaDrmWrapper
    public final Map queryKeyStatus(byte[] bArr) {
        throw new IllegalStateException();
    }

    @Override // unnamed.MediaDrmWrapper
    public final TypedBytes getProvisionRequest() {
        throw new IllegalStateException();
    }

    @Override // unnamed.MediaDrmWrapper
    public final DrmCryptoConfig createCryptoConfig(byte[] bArr) {
        throw new IllegalStateException();
    }

    @Override // unnamed.MediaDrmWrapper
    public final byte[] openSession() throws MediaDrmException {
        // The declared checked exception lets callers handle the failed open as an ordinary DRM
        // error instead of an unchecked state error.
        throw new MediaDrmException("Attempting to open a session using a dummy ExoMediaDrm.");
    }

    @Override // unnamed.MediaDrmWrapper
    public final void restoreKeys(byte[] bArr, byte[] bArr2) {
        throw new IllegalStateException();
    }

    @Override // unnamed.MediaDrmWrapper
    public final void closeSession(byte[] bArr) {
    }

    @Override // unnamed.MediaDrmWrapper
    public final byte[] provideKeyResponse(byte[] bArr, byte[] bArr2) {
        throw new IllegalStateException();
    }

    @Override // unnamed.MediaDrmWrapper
    public final void provideProvisionResponse(byte[] bArr) {
        throw new IllegalStateException();
    }

    @Override // unnamed.MediaDrmWrapper
    public final DrmKeyRequest getKeyRequest(byte[] bArr, List list, int i, HashMap hashMap) {
        throw new IllegalStateException();
    }

    @Override // unnamed.MediaDrmWrapper
    public final int getCryptoType() {
        // Fixed value; it is the one query here that answers instead of throwing.
        return 1;
    }

    @Override // unnamed.MediaDrmWrapper
    public final boolean requiresSecureDecoder(String str, byte[] bArr) {
        throw new IllegalStateException();
    }

    @Override // unnamed.MediaDrmWrapper
    public final void setOnEventListener(TypedDelegate listener) {
    }

    @Override // unnamed.MediaDrmWrapper
    public final void release() {
    }
}
