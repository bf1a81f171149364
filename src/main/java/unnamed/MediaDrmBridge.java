/*
 * Declares a DRM session bridge mirroring Android MediaDrm operations. It covers key requests and
 * responses, device provisioning, key status queries, restoring keys, closing sessions, session
 * limits, crypto creation and secure-decoder checks. onExpirationUpdate is the only member with a
 * default body.
 */
package unnamed;

import android.media.DeniedByServerException;
import android.media.MediaDrmException;
import android.media.NotProvisionedException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface MediaDrmBridge {
    void setOnEventListener(TypedDelegate onEventListener);

    /**
     * Does nothing by default, so implementers need not override it.
     */
    default void onExpirationUpdate(byte[] sessionId, AudioSessionWrapper expirationUpdateListener) {
    }

    void release();

    /**
     * NotProvisionedException is the platform signal that the device needs provisioning through
     * getProvisionRequest and provideProvisionResponse first.
     */
    NamedData getKeyRequest(byte[] sessionId,
                            List list,
                            int arg2,
                            HashMap optionalParameters) throws NotProvisionedException;

    void provideKeyResponse(byte[] sessionId, byte[] response);

    byte[] getProvisionRequest() throws MediaDrmException;

    byte[] provideProvisionResponse(byte[] response,
                                    byte[] certificate) throws DeniedByServerException, NotProvisionedException;

    Map queryKeyStatus(byte[] sessionId);

    void closeSession(byte[] sessionId) throws DeniedByServerException;

    KeyRequest createKeyRequest(byte[] sessionId);

    void restoreKeys(byte[] sessionId);

    int getMaxSessionCount();

    TypedBytes createMediaCrypto();

    boolean requiresSecureDecoder(String mimeType, byte[] sessionId);
}
