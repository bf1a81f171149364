/*
 * Wraps a bound remote translation service and its callbacks, and tears them down. safeOnError
 * passes an error code and message to errorCallback when one is set. destroy sends a blocking
 * Binder transaction (code 2, preceded by the interface token) to the proxy and logs failures
 * instead of throwing them. It then unbinds the connection and clears every reference, so a second
 * destroy only logs.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

import com.hihonor.intelligent.voicesdk.adapter.LogUtil;

import java.util.Map;

public final class AiTextTranslator {
    public TextTranslationInterface remoteService;
    public ServiceConnectionListener listener;
    public Map extras;
    public ServiceConnector2 session;
    public InitListener2 errorCallback;
    public TranslationListenerStub3 config;

    public static void safeOnError(AiTextTranslator translator, int errorCode, String errorMsg) {
        LogUtil.warning("AiTextTranslationImpl", "safeOnError called");
        InitListener2 callback = translator.errorCallback;
        if (callback != null) {
            callback.onError(errorCode, errorMsg);
        }
    }

    public final void destroy() {
        LogUtil.info("AiTextTranslationImpl", "destroy called");
        TextTranslationInterface service = this.remoteService;
        if (service != null) {
            try {
                TextTranslationProxy remote = (TextTranslationProxy) service;
                final int TRANSACTION_destroy = 2;
                final String DESCRIPTOR = "com.hihonor.voicekit.voice.remote.translation.ITextTranslation";
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Flags 0 makes this a two-way call, so the reply parcel is filled before
                    // readException runs.
                    boolean _status = remote.remote.transact(TRANSACTION_destroy, _data, _reply, 0);
                    if (!_status) {
                        int state = TextTranslationStub.TRANSACTION_BASE;
                    }
                    // Rethrows an exception that the remote side wrote into the reply; the catch
                    // blocks below turn it into a log line.
                    _reply.readException();
                } finally {
                    // Both pooled parcels are recycled even when transact or readException throws.
                    _reply.recycle();
                    _data.recycle();
                }
            } catch (RemoteException e) {
                LogUtil.error("AiTextTranslationImpl", "destroy error");
            } catch (IllegalStateException | NullPointerException e) {
                LogUtil.error("AiTextTranslationImpl", "destroy error " + e.getMessage());
            }
            // This runs after the catches, so the reference is dropped whether or not the
            // transaction succeeded.
            this.remoteService = null;
        }

        ServiceConnector2 connector = this.session;
        if (connector != null) {
            connector.unbind();
            this.session = null;
        }

        this.listener = null;
        this.errorCallback = null;
        this.config = null;
    }
}
