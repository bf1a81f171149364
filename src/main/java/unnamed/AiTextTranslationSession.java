/*
 * Tears down a remote translation session. destroy first sends a binder transaction through the
 * proxy held in remote, then unbinds the engine service held in listener, and then clears the
 * callback, config and result-handler references. Each of the first two steps is skipped when its
 * field is already null, so a repeated call only logs and clears the remaining references.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

import com.hihonor.intelligent.voicesdk.adapter.LogUtil;

import java.util.Map;

public final class AiTextTranslationSession {
    public TextTranslationInterface remote;
    public Map pending;
    public InitListener3 config;
    public RemoteServiceConnection callbackHolder;
    public TranslationResultHandler resultHandler;
    public AsrEngineService listener;

    public final void destroy() {
        LogUtil.info("AiTextTranslationImpl", "destroy called");
        TextTranslationInterface translation = this.remote;
        if (translation != null) {
            try {
                // The cast assumes remote is a TextTranslationProxy; a failing cast is a
                // RuntimeException and is caught below the same way as a binder error.
                TextTranslationProxy proxy = (TextTranslationProxy) translation;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.hihonor.aipluginengine.voice.remote.translation.ITextTranslation");
                    // Transaction code 2 is destroy. readException rethrows an exception the remote
                    // side wrote into the reply; a RemoteException or runtime exception is logged.
                    if (!proxy.remote.transact(2, data, reply, 0)) {
                        int flag = TextTranslationStub.TRANSACTION_BASE;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            } catch (RemoteException | RuntimeException unused) {
                LogUtil.error("AiTextTranslationImpl", "destroy error");
            }
            // remote is cleared whether or not the call succeeded, so a failed destroy is not
            // retried by a later destroy call.
            this.remote = null;
        }
        AsrEngineService hnAsrEngineService = this.listener;
        if (hnAsrEngineService != null) {
            hnAsrEngineService.unbind();
            this.listener = null;
        }
        this.callbackHolder = null;
        this.config = null;
        this.resultHandler = null;
    }
}
