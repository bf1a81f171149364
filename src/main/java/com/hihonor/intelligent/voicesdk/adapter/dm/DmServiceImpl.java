/*
 * Routes dialog-manager calls to one of two back ends, the voice engine's DialogManagerService or
 * the AI plugin engine's DmServiceImpl, chosen once in the constructor by
 * PluginUtils.isSupportDmInVoiceEngine. Every public method checks the same final flag and
 * forwards to the delegate that was created. init and doDialogStream wrap the caller's
 * DialogListener or IDialogStreamListener in the back end's own callback type. Stream results are
 * converted into this package's IDialogStreamResult on the way back to the caller.
 */
package com.hihonor.intelligent.voicesdk.adapter.dm;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;

import com.hihonor.intelligent.voicesdk.adapter.LogUtil;
import com.hihonor.intelligent.voicesdk.adapter.PluginUtils;

import unnamed.InitCallback3;
import unnamed.VoiceDialogStreamListener;
import unnamed.DialogManagerService;

/**
 * dm service implement
 */
public class DmServiceImpl implements DmService {
    private static final String TAG = "DmServiceImpl";

    /**
     * Fixed at construction and decides which single delegate exists; every method branches on it,
     * so it must always match which of the two delegate fields is non-null.
     */
    private final boolean isVoiceEngineAvailable;

    /**
     * Stored by init and read by the init wrappers each time they fire, so a later init call
     * redirects callbacks from earlier registrations to the newest listener.
     */
    private DialogListener dialogListener;
    /**
     * Only one of this field and the next is ever created; the other stays null for the object's
     * lifetime, so calling through it would throw NullPointerException.
     */
    private DialogManagerService dmServiceInVoiceEngine;
    private com.hihonor.aipluginengine.dm.device.impl.DmServiceImpl dmServiceInAiEngine;

    public DmServiceImpl(Context context) {
        isVoiceEngineAvailable = PluginUtils.isSupportDmInVoiceEngine(context);
        LogUtil.info(TAG, "use voice engine: " + isVoiceEngineAvailable);

        if (isVoiceEngineAvailable) {
            dmServiceInVoiceEngine = new DialogManagerService(context);
        } else {
            dmServiceInAiEngine = new com.hihonor.aipluginengine.dm.device.impl.DmServiceImpl(context);
        }
    }

    @Override
    public void destroy() {
        // Forwards teardown to the chosen delegate only; no field is cleared here, so the listener
        // stored by init stays referenced.
        if (isVoiceEngineAvailable) {
            dmServiceInVoiceEngine.destroy();
        } else {
            dmServiceInAiEngine.destroy();
        }
    }

    @Override
    public String doDialog(String message) throws RemoteException {
        if (isVoiceEngineAvailable) {
            return dmServiceInVoiceEngine.doDialog(message);
        } else {
            return dmServiceInAiEngine.doDialog(message);
        }
    }

    @Override
    public String doDialogStream(String message, IDialogStreamListener listener) throws RemoteException {
        if (isVoiceEngineAvailable) {
            // The adapter lets the voice engine call back into the caller's listener: binder and
            // cancellation queries pass straight through, so each time the engine polls isCanceled
            // it sees the caller's current cancel state.
            return dmServiceInVoiceEngine.doDialogStream(message, new VoiceDialogStreamListener() {
                @Override
                public IBinder asBinder() {
                    return listener.asBinder();
                }

                @Override
                public boolean isCanceled() throws RemoteException {
                    return listener.isCanceled();
                }

                @Override
                public void onDmStreamResult(com.hihonor.voicekit.dm.service.IDialogStreamResult result)
                        throws RemoteException {
                    // Each result is copied into a fresh adapter-package object, so callers never
                    // receive the engine's own result type; only data and type are carried over.
                    com.hihonor.intelligent.voicesdk.adapter.dm.IDialogStreamResult pluginResult =
                        new com.hihonor.intelligent.voicesdk.adapter.dm.IDialogStreamResult();
                    pluginResult.setData(result.data);
                    pluginResult.setType(result.type);
                    listener.onDmStreamResult(pluginResult);
                }

                @Override
                public void onError(int i, String s) throws RemoteException {
                    listener.onError(i, s);
                }
            });
        } else {
            // Same bridging for the AI plugin engine, whose result exposes data and type through
            // getters rather than public fields.
            return dmServiceInAiEngine.doDialogStream(message, new com.hihonor.aipluginengine.dm.service.IDialogStreamListener() {
                public IBinder asBinder() {
                    return listener.asBinder();
                }

                public boolean isCanceled() throws RemoteException {
                    return listener.isCanceled();
                }

                public void onDmStreamResult(com.hihonor.aipluginengine.dm.service.IDialogStreamResult iDialogStreamResult) throws RemoteException {
                    IDialogStreamResult pluginResult = new IDialogStreamResult();
                    pluginResult.setData(iDialogStreamResult.getData());
                    pluginResult.setType(iDialogStreamResult.getType());
                    listener.onDmStreamResult(pluginResult);
                }

                public void onError(int i, String s) throws RemoteException {
                    listener.onError(i, s);
                }
            });
        }
    }

    /**
     * dm service init
     *
     * @param listener DialogListener
     */
    public void init(DialogListener listener) {
        LogUtil.info(TAG, "dialog init called");
        if (listener == null) {
            // Fails fast before touching any engine, so a null listener leaves dialogListener and
            // the delegate unchanged.
            throw new NullPointerException("listener is null");
        }
        dialogListener = listener;
        if (isVoiceEngineAvailable) {
            // The wrapper forwards onInited, and the error code with its message, unchanged to the
            // stored listener.
            dmServiceInVoiceEngine.init(new InitCallback3() {
                @Override
                public void onInited() {
                    dialogListener.onInited();
                }

                @Override
                public void onError(int i, String s) {
                    dialogListener.onError(i, s);
                }
            });
        } else {
            dmServiceInAiEngine.init(new com.hihonor.aipluginengine.dm.device.impl.DialogListener() {
                    public void onInited() {
                        dialogListener.onInited();
                    }

                public void onError(int i, String s) {
                    dialogListener.onError(i, s);
                }
            });
        }
    }
}
