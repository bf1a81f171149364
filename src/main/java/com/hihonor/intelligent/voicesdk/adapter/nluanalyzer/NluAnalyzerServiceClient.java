/*
 * Wraps two NLU backends behind one API and picks one of them once, in the constructor, by asking
 * PluginUtils whether the voice engine hosts the named plugin. Each public method follows the same
 * path: it checks isVoiceEngineAvailable, null-checks the selected client, and logs and returns ""
 * or false if that client is null. Otherwise it hands the call to the backend and returns the
 * backend's value unchanged. init stores the caller's NluAnalyzerServiceConnectCallback. destroy
 * and releaseResources treat that stored callback as a liveness flag, and destroy clears it, so
 * init must come before destroy. The streaming variant of analyzeAssistant wraps the caller's
 * callback in the backend's own callback type.
 */
package com.hihonor.intelligent.voicesdk.adapter.nluanalyzer;

import android.content.Context;

import com.hihonor.intelligent.voicesdk.adapter.LogUtil;
import com.hihonor.intelligent.voicesdk.adapter.PluginUtils;

import unnamed.DispatchingListener;
import unnamed.NluAnalyzerClient;
import unnamed.StreamCallback;

public class NluAnalyzerServiceClient {
    private static final String TAG = "CCNluClientAdapter";

    /**
     * Fixed in the constructor and final, so every call on this instance goes to the same backend,
     * and the other client field is never assigned.
     */
    private final boolean isVoiceEngineAvailable;

    /**
     * Created only when the voice engine lacks the plugin. It is fully qualified because it shares
     * this class's simple name.
     */
    private com.hihonor.aipluginengine.nlu.analyzer.NluAnalyzerServiceClient aiplugineNluAnalyzerServiceClient;

    /**
     * Created only when the voice engine reports the plugin.
     */
    private NluAnalyzerClient voiceEngineNluAnalyzerServiceClient;

    /**
     * Set by init and cleared only by destroy. destroy and releaseResources read null here as
     * "already destroyed" and skip the backend.
     */
    private NluAnalyzerServiceConnectCallback nluServiceConnectCallback;

    public NluAnalyzerServiceClient(Context context) {
        // Checked once per instance, so a plugin installed or removed later does not switch
        // backends for an existing instance.
        isVoiceEngineAvailable = PluginUtils.checkPluginInVoiceEngine(context, "centralcontrolnlu");
        LogUtil.info(TAG, "use voice engine: " + isVoiceEngineAvailable);

        if (isVoiceEngineAvailable) {
            voiceEngineNluAnalyzerServiceClient = new NluAnalyzerClient();
        } else {
            aiplugineNluAnalyzerServiceClient = new com.hihonor.aipluginengine.nlu.analyzer.NluAnalyzerServiceClient();
        }
    }

    /**
     * Dereferences the stored callback with no null check, so it needs a prior init that stored a
     * callback and must not run after destroy, or it throws NullPointerException.
     */
    public void forwardServiceConnect(int i, String str) {
        nluServiceConnectCallback.onServiceConnect(i, str);
    }

    /**
     * Synchronous analysis. Like the other methods here, it returns "" after logging when the
     * selected client is null, so an empty result can mean either no client or an empty backend
     * answer.
     */
    public String analyzeAssistant(String str) {
        LogUtil.info(TAG, "analyzeAssistant");
        String result = "";
        if (isVoiceEngineAvailable) {
            if (voiceEngineNluAnalyzerServiceClient == null) {
                LogUtil.error(TAG, "client not inited");
                return result;
            } else {
                result = voiceEngineNluAnalyzerServiceClient.analyzeAssistant(str);
                return result;
            }
        } else {
            if (aiplugineNluAnalyzerServiceClient == null) {
                LogUtil.error(TAG, "client not inited");
                return result;
            } else {
                result = aiplugineNluAnalyzerServiceClient.analyzeAssistant(str);
                return result;
            }
        }
    }

    /**
     * Returns the backend's immediate string and also relays streamed events. onStart,
     * onPartialResult, onEnd and onError reach the caller's callback with the same arguments,
     * because each backend takes its own callback type rather than this package's
     * NluAnalyzerCallback.
     */
    public String analyzeAssistant(String str, NluAnalyzerCallback callback) {
        LogUtil.info(TAG, "analyzeAssistant with callback");
        String result = "";
        if (isVoiceEngineAvailable) {
            if (voiceEngineNluAnalyzerServiceClient == null) {
                LogUtil.error(TAG, "client not inited");
                return result;
            } else {
                // The voice-engine client uses analyzeAssistantWithOptions with a StreamCallback.
                // callback is read only when an event fires, so it is captured here and must stay
                // usable for as long as the stream can report.
                result = voiceEngineNluAnalyzerServiceClient.analyzeAssistantWithOptions(str, new StreamCallback() {
                    @Override
                    public void onPartialResult(String s) {
                        callback.onPartialResult(s);
                    }

                    @Override
                    public void onEnd() {
                        callback.onEnd();
                    }

                    @Override
                    public void onError(int i, String s) {
                        callback.onError(i, s);
                    }

                    @Override
                    public void onStart() {
                        callback.onStart();
                    }
                });
                return result;
            }
        } else {
            if (aiplugineNluAnalyzerServiceClient == null) {
                LogUtil.error(TAG, "client not inited");
                return result;
            } else {
                // Same relay built on aipluginengine's own callback interface; on this backend the
                // method keeps the name analyzeAssistant.
                result = aiplugineNluAnalyzerServiceClient.analyzeAssistant(str, new com.hihonor.aipluginengine.nlu.analyzer.callback.NluAnalyzerCallback() {
                    @Override
                    public void onPartialResult(String s) {
                        callback.onPartialResult(s);
                    }

                    @Override
                    public void onEnd() {
                        callback.onEnd();
                    }

                    @Override
                    public void onError(int i, String s) {
                        callback.onError(i, s);
                    }

                    @Override
                    public void onStart() {
                        callback.onStart();
                    }
                });
                return result;
            }
        }
    }

    public String analyzeDialog(String str) {
        LogUtil.info(TAG, "start analyzeDialog");
        String result = "";
        if (isVoiceEngineAvailable) {
            if (voiceEngineNluAnalyzerServiceClient == null) {
                LogUtil.error(TAG, "client not inited");
                return result;
            } else {
                result = voiceEngineNluAnalyzerServiceClient.analyzeDialog(str);
                return result;
            }
        } else {
            if (aiplugineNluAnalyzerServiceClient == null) {
                LogUtil.error(TAG, "client not inited");
                return result;
            } else {
                result = aiplugineNluAnalyzerServiceClient.analyzeDialog(str);
                return result;
            }
        }
    }

    public String analyzeGalleryIntention(String str) {
        LogUtil.info(TAG, "analyzeGalleryIntention start.");
        String result = "";
        if (isVoiceEngineAvailable) {
            if (voiceEngineNluAnalyzerServiceClient == null) {
                LogUtil.error(TAG, "client not inited");
                return result;
            } else {
                // The voice-engine client names this call analyzeGallery; aipluginengine keeps
                // analyzeGalleryIntention.
                result = voiceEngineNluAnalyzerServiceClient.analyzeGallery(str);
                return result;
            }
        } else {
            if (aiplugineNluAnalyzerServiceClient == null) {
                LogUtil.error(TAG, "client not inited");
                return result;
            } else {
                result = aiplugineNluAnalyzerServiceClient.analyzeGalleryIntention(str);
                return result;
            }
        }
    }

    /**
     * Tears down the backend only if init stored a callback. The backends use different calls:
     * releaseModelResources on the voice engine, destroy on aipluginengine.
     */
    public void destroy() {
        LogUtil.info(TAG, "destroy");
        if (nluServiceConnectCallback == null) {
            LogUtil.warning(TAG, "nlu service is already destroyed.");
        } else {
            LogUtil.info(TAG, "start releaseModelResources");
            if (isVoiceEngineAvailable) {
                if (voiceEngineNluAnalyzerServiceClient == null) {
                    LogUtil.error(TAG, "client not inited");
                    // Returning here skips the clearing below, so nluServiceConnectCallback stays
                    // set and a later destroy tries again instead of reporting "already
                    // destroyed".
                    return;
                } else {
                    voiceEngineNluAnalyzerServiceClient.releaseModelResources();
                }
            } else {
                if (aiplugineNluAnalyzerServiceClient == null) {
                    LogUtil.error(TAG, "client not inited");
                    return;
                } else {
                    aiplugineNluAnalyzerServiceClient.destroy();
                }
            }

            // Clearing after teardown makes any further destroy or releaseResources only log a
            // warning. Example: init, then destroy twice, tears the backend down once and logs one
            // warning.
            nluServiceConnectCallback = null;
        }
    }

    public String getNormalizedExtendEntity(String str) {
        LogUtil.info(TAG, "getNormalizedExtendEntity start:");
        String result = "";
        if (isVoiceEngineAvailable) {
            if (voiceEngineNluAnalyzerServiceClient == null) {
                LogUtil.error(TAG, "client not inited");
                return result;
            } else {
                result = voiceEngineNluAnalyzerServiceClient.getNormalizedExtendEntity(str);
                return result;
            }
        } else {
            if (aiplugineNluAnalyzerServiceClient == null) {
                LogUtil.error(TAG, "client not inited");
                return result;
            } else {
                result = aiplugineNluAnalyzerServiceClient.getNormalizedExtendEntity(str);
                return result;
            }
        }
    }

    public String getSmoothText(String str) {
        LogUtil.info(TAG, "getSmoothText start:");
        String result = "";
        if (isVoiceEngineAvailable) {
            if (voiceEngineNluAnalyzerServiceClient == null) {
                LogUtil.error(TAG, "client not inited");
                return result;
            } else {
                result = voiceEngineNluAnalyzerServiceClient.getSmoothText(str);
                return result;
            }
        } else {
            if (aiplugineNluAnalyzerServiceClient == null) {
                LogUtil.error(TAG, "client not inited");
                return result;
            } else {
                result = aiplugineNluAnalyzerServiceClient.getSmoothText(str);
                return result;
            }
        }
    }

    /**
     * Reports readiness via isServiceReady on the voice engine and hasConnected on aipluginengine.
     * It is false when the selected client is null.
     */
    public boolean hasConnected() {
        LogUtil.info(TAG, "hasConnected called");
        boolean result = false;
        if (isVoiceEngineAvailable) {
            if (voiceEngineNluAnalyzerServiceClient == null) {
                LogUtil.error(TAG, "client not inited");
                return result;
            } else {
                result = voiceEngineNluAnalyzerServiceClient.isServiceReady();
                return result;
            }
        } else {
            if (aiplugineNluAnalyzerServiceClient == null) {
                LogUtil.error(TAG, "client not inited");
                return result;
            } else {
                result = aiplugineNluAnalyzerServiceClient.hasConnected();
                return result;
            }
        }
    }

    public boolean init(Context context, NluAnalyzerServiceConnectCallback callback) {
        LogUtil.info(TAG, "init nlu analyzer sdk");
        boolean result = false;
        // Rejected before anything is stored, so a call with a null argument leaves an earlier
        // stored callback in place.
        if (context == null || callback == null) {
            LogUtil.error(TAG, "context and serviceConnectCallback should not be null.");
            return result;
        }
        // Stored before the backend's init runs. Even when that init returns false, the callback
        // stays set, and destroy and releaseResources will act on the backend.
        nluServiceConnectCallback = callback;
        if (isVoiceEngineAvailable) {
            if (voiceEngineNluAnalyzerServiceClient == null) {
                LogUtil.error(TAG, "client not inited");
                return result;
            } else {
                // The listener is given this adapter rather than the caller's callback. The caller
                // is reachable only through the stored nluServiceConnectCallback, which
                // forwardServiceConnect and notifyServiceConnect read.
                result = voiceEngineNluAnalyzerServiceClient.init(context,
                        new DispatchingListener(this, 16));
                return result;
            }
        } else {
            if (aiplugineNluAnalyzerServiceClient == null) {
                LogUtil.error(TAG, "client not inited");
                return result;
            } else {
                // The aipluginengine path passes connect and disconnect events on to the caller's
                // callback.
                result = aiplugineNluAnalyzerServiceClient.init(context, new com.hihonor.aipluginengine.nlu.NluServiceConnectCallback() {
                    @Override
                    public void onServiceConnect(int code, String message) {
                        callback.onServiceConnect(code, message);
                    }

                    @Override
                    public void onServiceDisconnected() {
                        callback.onServiceDisconnected();
                    }
                });
                return result;
            }
        }
    }

    /**
     * Takes no input and returns the backend's string, or "" when the selected client is null.
     */
    public String initAssistant() {
        LogUtil.info(TAG, "initAssistant");
        String result = "";
        if (isVoiceEngineAvailable) {
            if (voiceEngineNluAnalyzerServiceClient == null) {
                LogUtil.error(TAG, "client not inited");
                return result;
            } else {
                result = voiceEngineNluAnalyzerServiceClient.initAssistant();
                return result;
            }
        } else {
            if (aiplugineNluAnalyzerServiceClient == null) {
                LogUtil.error(TAG, "client not inited");
                return result;
            } else {
                result = aiplugineNluAnalyzerServiceClient.initAssistant();
                return result;
            }
        }
    }

    public String normalizeChinese(String str) {
        LogUtil.info(TAG, "start normalizeChinese");
        String result = "";
        if (isVoiceEngineAvailable) {
            if (voiceEngineNluAnalyzerServiceClient == null) {
                LogUtil.error(TAG, "client not inited");
                return result;
            } else {
                result = voiceEngineNluAnalyzerServiceClient.normalizeChinese(str);
                return result;
            }
        } else {
            if (aiplugineNluAnalyzerServiceClient == null) {
                LogUtil.error(TAG, "client not inited");
                return result;
            } else {
                result = aiplugineNluAnalyzerServiceClient.normalizeChinese(str);
                return result;
            }
        }
    }

    public String participleContact(String str) {
        LogUtil.info(TAG, "participleContact");
        String result = "";
        if (isVoiceEngineAvailable) {
            if (voiceEngineNluAnalyzerServiceClient == null) {
                LogUtil.error(TAG, "client not inited");
                return result;
            } else {
                result = voiceEngineNluAnalyzerServiceClient.participleContact(str);
                return result;
            }
        } else {
            if (aiplugineNluAnalyzerServiceClient == null) {
                LogUtil.error(TAG, "client not inited");
                return result;
            } else {
                result = aiplugineNluAnalyzerServiceClient.participleContact(str);
                return result;
            }
        }
    }

    /**
     * Returns nothing on any path, so a null client shows up only in the log.
     */
    public void preStartService(String str) {
        LogUtil.info(TAG, "preStartService");
        if (isVoiceEngineAvailable) {
            if (voiceEngineNluAnalyzerServiceClient == null) {
                LogUtil.error(TAG, "client not inited");
                return;
            } else {
                voiceEngineNluAnalyzerServiceClient.preStartService(str);
            }
        } else {
            if (aiplugineNluAnalyzerServiceClient == null) {
                LogUtil.error(TAG, "client not inited");
                return;
            } else {
                aiplugineNluAnalyzerServiceClient.preStartService(str);
            }
        }
    }

    /**
     * Shares destroy's guard but never clears nluServiceConnectCallback. It may therefore run any
     * number of times between init and destroy, and after destroy it only logs a warning.
     */
    public void releaseResources(String str) {
        LogUtil.info(TAG, "releaseResources");
        if (nluServiceConnectCallback == null) {
            LogUtil.warning(TAG, "nlu service is already destroyed.");
        } else {
            LogUtil.info(TAG, "start releaseResources");
            if (isVoiceEngineAvailable) {
                if (voiceEngineNluAnalyzerServiceClient == null) {
                    LogUtil.error(TAG, "client not inited");
                    return;
                } else {
                    voiceEngineNluAnalyzerServiceClient.releaseResources(str);
                }
            } else {
                if (aiplugineNluAnalyzerServiceClient == null) {
                    LogUtil.error(TAG, "client not inited");
                    return;
                } else {
                    aiplugineNluAnalyzerServiceClient.releaseResources(str);
                }
            }
        }
    }

    /**
     * The voice-engine client names this stopBigModel. Either backend's string is returned as is.
     */
    public String stopBigModelInfer() {
        LogUtil.info(TAG, "stopBigModelInfer");
        String result = "";
        if (isVoiceEngineAvailable) {
            if (voiceEngineNluAnalyzerServiceClient == null) {
                LogUtil.error(TAG, "client not inited");
                return result;
            } else {
                result = voiceEngineNluAnalyzerServiceClient.stopBigModel();
                return result;
            }
        } else {
            if (aiplugineNluAnalyzerServiceClient == null) {
                LogUtil.error(TAG, "client not inited");
                return result;
            } else {
                result = aiplugineNluAnalyzerServiceClient.stopBigModelInfer();
                return result;
            }
        }
    }

    /**
     * Same method name on both backends. str passes through without any check here.
     */
    public String timeInferring(String str) {
        LogUtil.info(TAG, "timeInferring start:");
        String result = "";
        if (isVoiceEngineAvailable) {
            if (voiceEngineNluAnalyzerServiceClient == null) {
                LogUtil.error(TAG, "client not inited");
                return result;
            } else {
                result = voiceEngineNluAnalyzerServiceClient.timeInferring(str);
                return result;
            }
        } else {
            if (aiplugineNluAnalyzerServiceClient == null) {
                LogUtil.error(TAG, "client not inited");
                return result;
            } else {
                result = aiplugineNluAnalyzerServiceClient.timeInferring(str);
                return result;
            }
        }
    }

    // Entry point used by the voice-engine connect listener to reach the registered callback.
    public static void notifyServiceConnect(NluAnalyzerServiceClient client, int i, String str) {
        // Static form of forwardServiceConnect for code that holds only a client reference. client
        // must be non-null and initialized, or this throws NullPointerException.
        client.forwardServiceConnect(i, str);
    }

    /**
     * Same forwarding as forwardServiceConnect, with the same need for init to have stored a
     * callback first.
     */
    private void forwardServiceConnectAlt(int i, String str) {
        nluServiceConnectCallback.onServiceConnect(i, str);
    }
}
