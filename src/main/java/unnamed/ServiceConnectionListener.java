/*
 * Receives bind results for one of two clients and routes them by kind, either to a speech
 * recognizer controller or to a text translator. A failed bind reports error 1001 to that client.
 * When the translator connects, this class builds a listener stub and uses transaction 1 to ask
 * the translation binder for a text translation binder. It stores that binder and opens a session
 * on it by sending the extras and the stub. When the speech controller connects, it installs a
 * listener stub and a recognizer proxy and then calls init. A disconnect reports 1006; the
 * translator is then destroyed, while the speech controller has its recognizer and state cleared.
 */
package unnamed;

import com.hihonor.intelligent.voicesdk.adapter.LogUtil;

import android.content.ComponentName;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.Map;

// kind 0 serves a SpeechRecognizerController, any other kind an AiTextTranslator
public final class ServiceConnectionListener implements VoiceEngineBindListener {

    /**
     * Read on every callback and never reassigned, so one instance always serves the same branch.
     */
    public final int kind;
    /**
     * Cast on each callback to the type that kind selects, so a mismatched pair fails with
     * ClassCastException.
     */
    public final Object target;

    public ServiceConnectionListener(Object obj, int i) {
        kind = i;
        target = obj;
    }

    @Override
    public final void onBindFailed(String s) {
        switch (kind) {
            default:
                // The translator reports through its static safeOnError helper, while the speech
                // branch below checks its listener for null itself.
                AiTextTranslator.safeOnError((AiTextTranslator) target, 1001, s);
                break;

            case 0:
                SpeechListener spcallback = ((SpeechRecognizerController) target).listener;
                if (spcallback != null)
                    spcallback.onError(1001, s);
                break;
        }
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        SpeechListener spcallback;
        String msg;
        AiTextTranslator translator;
        switch (kind) {
            default:
                translator = (AiTextTranslator) target;
                // A null session means the translator can't take the connection, so it reports
                // 1001 and leaves the binder unused.
                if (translator.session == null) {
                    AiTextTranslator.safeOnError(translator, 1001, "service connected, but object dead");
                    return;
                }
                try {
                    AiTextTranslator aitexttranslator = (AiTextTranslator) target;
                    AiTextTranslator aitexttrans = ((AiTextTranslator) target);
                    InitListener2 errcallback2 = aitexttrans.errorCallback;

                    // The stub wraps the translator's error callback; it is stored in config and
                    // later sent to the service as the session's callback binder.
                    TranslationListenerStub3 initcallcls = new TranslationListenerStub3(errcallback2);

                    aitexttranslator.config = initcallcls;
                    AiTextTranslator aitexttranslator2 = (AiTextTranslator) target;
                    TranslationProxy aiengine = (TranslationProxy) TranslationStub.asInterface(service);
                    TextTranslationInterface aiengine2;
                    // ask the translation service for its text translation binder
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        // The token must match the descriptor the service checks; transaction 1 on
                        // this binder returns the text translation binder in the reply.
                        data.writeInterfaceToken("com.hihonor.voicekit.voice.remote.translation.ITranslation");
                        aiengine.remote.transact(1, data, reply, 0);
                        // Rethrows any exception the service wrote into the reply, before the
                        // binder is read from it.
                        reply.readException();
                        IBinder aiiface = reply.readStrongBinder();
                        int vers = TextTranslationStub.TRANSACTION_BASE;
                        // A null binder leaves remoteService null, so the field access on
                        // textproxy below throws NullPointerException, which the catch reports as
                        // 1003.
                        if (aiiface == null)
                            aiengine2 = null;
                        else {
                            // A binder from this process hands back its local object; any other
                            // binder is wrapped in a proxy that transacts across processes.
                            IInterface iface2 = aiiface.queryLocalInterface("com.hihonor.voicekit.voice.remote.translation.ITextTranslation");

                            if (iface2 != null && iface2 instanceof TextTranslationInterface) {
                                aiengine2 = (TextTranslationInterface) iface2;
                            } else {
                                TextTranslationProxy aiengine3 = new TextTranslationProxy();
                                aiengine2 = aiengine3;
                                aiengine3.remote = aiiface;
                            }
                        }
                    } finally {
                        // Recycling in finally returns both parcels even when the transaction or
                        // readException throws.
                        reply.recycle();
                        data.recycle();
                    }
                    aitexttranslator2.remoteService = aiengine2;
                    TextTranslationInterface textservice = ((AiTextTranslator) target).remoteService;
                    Map aikt2 = ((AiTextTranslator) target).extras;
                    TranslationListenerStub3 config = ((AiTextTranslator) target).config;

                    // start the text translation session with the extras and the listener
                    TextTranslationProxy textproxy = (TextTranslationProxy) textservice;
                    Parcel data2 = Parcel.obtain();
                    Parcel reply2 = Parcel.obtain();
                    try {
                        data2.writeInterfaceToken("com.hihonor.voicekit.voice.remote.translation.ITextTranslation");
                        // The map goes out as a count followed by each entry written by
                        // StringPairWriter, with -1 for a null map; two extras give 2 and then two
                        // entries.
                        if (aikt2 == null) {
                            data2.writeInt(-1);
                        } else {
                            data2.writeInt(aikt2.size());
                            aikt2.forEach(new StringPairWriter(data2, 11));
                        }
                        // Sends the config stub as a binder the service can call back on.
                        data2.writeStrongBinder(config);
                        textproxy.remote.transact(1, data2, reply2, 0);
                        reply2.readException();
                    } finally {
                        reply2.recycle();
                        data2.recycle();
                    }
                }
                catch (RemoteException remerr) {
                    // Transport failures from either transaction report 1003 with a fixed message,
                    // while state and null-pointer failures carry the exception message.
                    AiTextTranslator.safeOnError(translator, 1003, "init remote error");
                }
                catch (IllegalStateException | NullPointerException illstate) {
                    msg = "init error " + illstate.getMessage();
                    AiTextTranslator.safeOnError(translator, 1003, msg);
                }
                break;

            case 0:
                LogUtil.info("SpeechRecognizerImpl", "aiengine service connected");
                spcallback = ((SpeechRecognizerController) target).listener;
                // A null connector means the controller can't use the connection, so the listener,
                // if any, gets 1001 and nothing is set up.
                if (((SpeechRecognizerController) target).connector == null) {
                    if (spcallback != null)
                        spcallback.onError(1001, "service connected, but aiengine dead");
                    return;
                }

                try {
                    SpeechRecognizerController spcontrol = (SpeechRecognizerController) target;
                    SpeechListener spcallback2 = ((SpeechRecognizerController) target).listener;
                    ViewStateHolder aether = new ViewStateHolder();
                    // The stub registers itself under the recognizer listener descriptor so calls
                    // on its binder reach it, and it keeps the controller's listener as
                    // remoteCallback.
                    aether.attachInterface(aether, "com.hihonor.voicekit.voice.remote.asr.ISpeechRecognizerListener");
                    aether.inited = false;
                    // Throws NullPointerException when no listener is set; the catch then reports
                    // nothing because spcallback is null, so init ends silently.
                    spcallback2.getClass();
                    aether.remoteCallback = spcallback2;
                    spcontrol.state = aether;
                    SpeechRecognizerController spcontrol2 = (SpeechRecognizerController) target;
                    int vers = PersonTtsStub.CLINIT;
                    byte aktidx = 0;
                    Object speech = null;
                    if (service == null)
                        speech = null;
                    else {
                        // Uses the local object when the binder lives in this process and is a
                        // SpeechRecognizer2; any other binder is wrapped in a proxy built with
                        // index 0.
                        IInterface iface = service.queryLocalInterface("com.hihonor.voicekit.voice.remote.asr.ISpeechRecognizer");
                        if (iface == null) {
                            SpeechRecognizerProxy proxy2 = new SpeechRecognizerProxy(service, aktidx);
                            speech = proxy2;
                        }
                        else if (iface instanceof SpeechRecognizer2)
                            speech = (SpeechRecognizer2) iface;
                        else {
                            SpeechRecognizerProxy proxy = new SpeechRecognizerProxy(service, aktidx);
                            speech = proxy;
                        }
                    }
                    aktidx = 1;
                    // The recognizer object found above, which is null when service is null, is
                    // wrapped again with index 1 and becomes the controller's recognizer.
                    SpeechRecognizerProxy proxy3 = new SpeechRecognizerProxy(speech, aktidx);
                    spcontrol2.recognizer = proxy3;
                    SpeechRecognizerController spcontrol3 = (SpeechRecognizerController) target;
                    // init reads both the proxy and the state stub, so the two assignments above
                    // must come first.
                    spcontrol3.recognizer.init(((SpeechRecognizerController) target).params, ((SpeechRecognizerController) target).state);
                }
                catch (IllegalStateException | NullPointerException   illstate) {
                    // State and null-pointer failures during setup report 1003 only when a
                    // listener exists.
                    msg = "init error " + illstate.getMessage();
                    if (spcallback != null)
                        spcallback.onError(1003, msg);
                }
                return;
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        AiTextTranslator aitexttranslator;
        SpeechListener topic2;
        switch (kind) {
            default:
                aitexttranslator = (AiTextTranslator) target;
                AiTextTranslator.safeOnError(aitexttranslator, 1006, "service disconnected");
                // The error goes out before destroy, so the translator's callback is reached
                // before teardown.
                aitexttranslator.destroy();
                break;

            case 0:
                // The recognizer proxy and listener stub both belonged to the lost binder, so they
                // are cleared before the listener hears of the disconnect.
                LogUtil.info("SpeechRecognizerImpl", "asr service disconnected");
                ((SpeechRecognizerController) target).recognizer = null;
                ((SpeechRecognizerController) target).state = null;
                topic2 = ((SpeechRecognizerController) target).listener;
                if (topic2 != null)
                    topic2.onError(1006, "service disconnected");
                break;
        }
    }


}
