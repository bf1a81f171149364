/*
 * Speech recognizer client with two modes, picked by kind. With kind 0 the target is a raw
 * IBinder: each call writes the interface token and arguments into a Parcel, sends them with
 * transact under a fixed code, then reads back any remote exception, and the parcels are recycled
 * in finally. With any other kind the target is another recognizer cast to this class: the call is
 * logged and forwarded, and a RemoteException from it is logged instead of thrown. Wrapping a kind
 * 0 proxy thus logs and drops the remote errors that the inner proxy raises unchecked.
 */
package unnamed;

import android.os.IBinder;

import com.hihonor.intelligent.util.LogUtil;

import android.os.Parcel;
import android.os.RemoteException;

import java.util.Map;

public final class SpeechRecognizerProxy implements SpeechRecognizer2 {
    /**
     * An IBinder when kind is 0. Otherwise a SpeechRecognizer2 that must also be a
     * SpeechRecognizerProxy for the forwarding casts to succeed.
     */
    public final Object target;
    /**
     * 0 selects the Parcel path; every other value selects forwarding.
     */
    public final int kind;

    /**
     * The constructor does not check that target matches kind, so a mismatch shows up as
     * ClassCastException on the first call.
     */
    public SpeechRecognizerProxy(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public final void destroy() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                // Both parcels come from the pool and go back in finally, so neither may be used
                // after the method returns.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.hihonor.aipluginengine.voice.remote.asr.ISpeechRecognizer");
                    // Code 6 carries nothing beyond the token. The other codes are init 1,
                    // startRecognize 2, stopRecognize 3, writeAudio 4, cancelRecognize 5 and
                    // updateLexicon 8, and the receiving binder must use the same codes.
                    if (!((IBinder) target).transact(6, data, reply, 0)) {
                        int defaultTransaction = ServiceStubBase.TRANSACTION_defTestPathVersionNew;
                    }
                    // Rethrows any exception the remote side wrote into the reply, so errors
                    // surface even when transact itself returned normally.
                    reply.readException();
                    return;
                } catch (RemoteException e) {
                    // The checked RemoteException leaves this method unchecked; a forwarding
                    // wrapper catches it as Exception.
                    throw SpeechRecognizerProxy.<RuntimeException>sneakyThrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            default:
                // In the forwarding path every call is logged before it is delegated.
                LogUtil.info("SpeechRecognizerWrapper", "destroy");
                try {
                    ((SpeechRecognizerProxy) ((SpeechRecognizer2) target)).destroy();
                    return;
                } catch (Exception e) {
                    // the proxy passes RemoteException on unchecked
                    if (!(e instanceof RemoteException)) {
                        // Anything other than RemoteException, such as a runtime exception from
                        // the inner call, propagates unchanged.
                        throw e;
                    }
                    LogUtil.error("SpeechRecognizerWrapper", (RemoteException) e);
                    return;
                }
        }
    }

    public final void init(Map map, IBinder listener) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.hihonor.aipluginengine.voice.remote.asr.ISpeechRecognizer");
                    // A null map is encoded as size -1 with no entries, so the reader can tell
                    // null apart from an empty map, which is written as 0.
                    if (map == null) {
                        data.writeInt(-1);
                    } else {
                        data.writeInt(map.size());
                        // The writer is built with this parcel and appends each entry after the
                        // count. It uses selector 3 here, 2 in startRecognize and 1 in
                        // updateLexicon.
                        map.forEach(new StringPairWriter(data, 3));
                    }
                    // The listener binder follows the map; a null listener is written as a null
                    // binder.
                    data.writeStrongBinder(listener == null ? null : listener);
                    if (!((IBinder) target).transact(1, data, reply, 0)) {
                        int defaultTransaction = ServiceStubBase.TRANSACTION_defTestPathVersionNew;
                    }
                    reply.readException();
                    return;
                } catch (RemoteException e) {
                    throw SpeechRecognizerProxy.<RuntimeException>sneakyThrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            default:
                // Logs the map and the listener through their string forms.
                LogUtil.info("SpeechRecognizerWrapper", "init, params: " + map + "listener: " + listener);
                try {
                    ((SpeechRecognizerProxy) ((SpeechRecognizer2) target)).init(map, listener);
                    return;
                } catch (Exception e) {
                    // the proxy passes RemoteException on unchecked
                    if (!(e instanceof RemoteException)) {
                        throw e;
                    }
                    LogUtil.error("SpeechRecognizerWrapper", (RemoteException) e);
                    return;
                }
        }
    }

    public final void startRecognize(Map map) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.hihonor.aipluginengine.voice.remote.asr.ISpeechRecognizer");
                    if (map == null) {
                        data.writeInt(-1);
                    } else {
                        // For example, a map of two entries writes the token, the int 2, then both
                        // entries, and is sent with code 2.
                        data.writeInt(map.size());
                        map.forEach(new StringPairWriter(data, 2));
                    }
                    if (!((IBinder) target).transact(2, data, reply, 0)) {
                        int defaultTransaction = ServiceStubBase.TRANSACTION_defTestPathVersionNew;
                    }
                    reply.readException();
                    return;
                } catch (RemoteException e) {
                    throw SpeechRecognizerProxy.<RuntimeException>sneakyThrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            default:
                LogUtil.info("SpeechRecognizerWrapper", "startRecognize, params: " + map);
                try {
                    ((SpeechRecognizerProxy) ((SpeechRecognizer2) target)).startRecognize(map);
                    return;
                } catch (Exception e) {
                    // the proxy passes RemoteException on unchecked
                    if (!(e instanceof RemoteException)) {
                        throw e;
                    }
                    LogUtil.error("SpeechRecognizerWrapper", (RemoteException) e);
                    return;
                }
        }
    }

    public final void stopRecognize() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.hihonor.aipluginengine.voice.remote.asr.ISpeechRecognizer");
                    // Stop takes no arguments, so only the token is written before code 3.
                    if (!((IBinder) target).transact(3, data, reply, 0)) {
                        int defaultTransaction = ServiceStubBase.TRANSACTION_defTestPathVersionNew;
                    }
                    reply.readException();
                    return;
                } catch (RemoteException e) {
                    throw SpeechRecognizerProxy.<RuntimeException>sneakyThrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            default:
                // Forwarded stop logs a fixed message and passes no arguments.
                LogUtil.info("SpeechRecognizerWrapper", "stopRecognize");
                try {
                    ((SpeechRecognizerProxy) ((SpeechRecognizer2) target)).stopRecognize();
                    return;
                } catch (Exception e) {
                    // the proxy passes RemoteException on unchecked
                    if (!(e instanceof RemoteException)) {
                        throw e;
                    }
                    LogUtil.error("SpeechRecognizerWrapper", (RemoteException) e);
                    return;
                }
        }
    }

    /**
     * Unlike the other calls, this one declares RemoteException, and the Parcel path lets it
     * propagate as is, without sneakyThrow.
     */
    public final void updateLexicon(Map map) throws RemoteException {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.hihonor.aipluginengine.voice.remote.asr.ISpeechRecognizer");
                    // Uses the same count-then-entries encoding, with -1 for a null map.
                    if (map == null) {
                        data.writeInt(-1);
                    } else {
                        data.writeInt(map.size());
                        map.forEach(new StringPairWriter(data, 1));
                    }
                    if (!((IBinder) target).transact(8, data, reply, 0)) {
                        int defaultTransaction = ServiceStubBase.TRANSACTION_defTestPathVersionNew;
                    }
                    reply.readException();
                    return;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            default:
                LogUtil.info("SpeechRecognizerWrapper", "update lexicon");
                try {
                    ((SpeechRecognizerProxy) ((SpeechRecognizer2) target)).updateLexicon(map);
                    return;
                } catch (RemoteException e) {
                    LogUtil.error("SpeechRecognizerWrapper", e);
                    return;
                }
        }
    }

    public final void writeAudio(byte[] audio, int offset, int length) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.hihonor.aipluginengine.voice.remote.asr.ISpeechRecognizer");
                    // The whole array is sent even when offset and length select only part of it.
                    // Offset and length travel as separate ints for the remote side to apply.
                    data.writeByteArray(audio);
                    data.writeInt(offset);
                    data.writeInt(length);
                    // Offset and length are not checked locally; they reach the remote side as
                    // given.
                    if (!((IBinder) target).transact(4, data, reply, 0)) {
                        int defaultTransaction = ServiceStubBase.TRANSACTION_defTestPathVersionNew;
                    }
                    reply.readException();
                    return;
                } catch (RemoteException e) {
                    throw SpeechRecognizerProxy.<RuntimeException>sneakyThrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            default:
                LogUtil.info("SpeechRecognizerWrapper", "writeAudio");
                try {
                    ((SpeechRecognizerProxy) ((SpeechRecognizer2) target)).writeAudio(audio, offset, length);
                    return;
                } catch (Exception e) {
                    // the proxy passes RemoteException on unchecked
                    if (!(e instanceof RemoteException)) {
                        throw e;
                    }
                    LogUtil.error("SpeechRecognizerWrapper", (RemoteException) e);
                    return;
                }
        }
    }

    @Override
    public final IBinder asBinder() {
        // Kind 0 returns its own binder. Other kinds ask the inner recognizer, so a chain of
        // wrappers resolves to the binder at its end.
        switch (this.kind) {
            case 0:
                return (IBinder) this.target;
            default:
                return ((SpeechRecognizer2) this.target).asBinder();
        }
    }

    public final void cancelRecognize() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.hihonor.aipluginengine.voice.remote.asr.ISpeechRecognizer");
                    // Cancel, like stop, sends only the token, under code 5.
                    if (!((IBinder) target).transact(5, data, reply, 0)) {
                        int defaultTransaction = ServiceStubBase.TRANSACTION_defTestPathVersionNew;
                    }
                    reply.readException();
                    return;
                } catch (RemoteException e) {
                    throw SpeechRecognizerProxy.<RuntimeException>sneakyThrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            default:
                LogUtil.info("SpeechRecognizerWrapper", "cancelRecognize");
                try {
                    ((SpeechRecognizerProxy) ((SpeechRecognizer2) target)).cancelRecognize();
                    return;
                } catch (Exception e) {
                    // the proxy passes RemoteException on unchecked
                    if (!(e instanceof RemoteException)) {
                        throw e;
                    }
                    LogUtil.error("SpeechRecognizerWrapper", (RemoteException) e);
                    return;
                }
        }
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original exception object is thrown
        // unchanged. The RuntimeException return type only lets callers write throw; the method
        // never returns.
        throw (T) thrown;
    }
}
