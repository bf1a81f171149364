/*
 * Exposes IDS key-value, hot-word and dialog-history operations through one client that forwards
 * each call either to the voice engine's client or to the AI plugin engine's client. The choice is
 * made once in the constructor via PluginUtils.isSupportIdsInVoiceEngine and held in a final flag,
 * and only the matching delegate is instantiated. Each operation logs its name, passes the
 * extraData string through and returns the delegate's string result unchanged. The format of
 * requests and replies is therefore whatever the chosen engine defines. Some operations map to
 * differently named voice-engine methods, such as delete to deleteKv.
 */
package com.hihonor.intelligent.voicesdk.adapter.ids;

import android.content.Context;
import android.os.RemoteException;

import com.hihonor.intelligent.voicesdk.adapter.LogUtil;
import com.hihonor.intelligent.voicesdk.adapter.PluginUtils;

import unnamed.LogUtils2;

/**
 * IdsClient
 */
public class IdsServiceClient implements IdsInnerServiceInterface {
    private static final String TAG = "IdsServiceClient";

    /**
     * Set only in the constructor, so a client never switches engines; only a newly constructed
     * client re-runs the support check.
     */
    private final boolean isVoiceEngineAvailable;

    /**
     * Exactly one of this field and the next is non-null, matching isVoiceEngineAvailable; calling
     * through the other would throw NullPointerException.
     */
    private unnamed.IdsServiceClient idsServiceClientInVoiceEngine;
    private com.hihonor.aipluginengine.ids.service.IdsServiceClient idsServiceClientInAiPluginEngine;

    public IdsServiceClient(Context context) {
        isVoiceEngineAvailable = PluginUtils.isSupportIdsInVoiceEngine(context);
        LogUtil.info(TAG, "use voice engine: " + isVoiceEngineAvailable);

        if (isVoiceEngineAvailable) {
            idsServiceClientInVoiceEngine = new unnamed.IdsServiceClient(context);
        } else {
            idsServiceClientInAiPluginEngine = new com.hihonor.aipluginengine.ids.service.IdsServiceClient(context);
        }
    }

    /**
     * Logs under the label "init" on both paths, so the log line alone does not show which engine
     * was bound.
     */
    public void bindIdsService() {
        LogUtils2.i(TAG, "init called");
        if (isVoiceEngineAvailable) {
            // The voice engine client's method is called init, while the other engine uses
            // bindIdsService.
            idsServiceClientInVoiceEngine.init();
        } else {
            idsServiceClientInAiPluginEngine.bindIdsService();
        }
    }


    @Override
    public String delete(String extraData) throws RemoteException {
        LogUtils2.i(TAG, "ids delete kv called");
        if (isVoiceEngineAvailable) {
            // On the voice engine, deletion goes through the key-value specific method; the AI
            // plugin engine uses its generic delete.
            return idsServiceClientInVoiceEngine.deleteKv(extraData);
        } else {
            return idsServiceClientInAiPluginEngine.delete(extraData);
        }
    }

    @Override
    public String deleteHotWords(String extraData) throws RemoteException {
        LogUtils2.i(TAG, "ids delete HotWords called");
        if (isVoiceEngineAvailable) {
            return idsServiceClientInVoiceEngine.deleteHotWords(extraData);
        } else {
            return idsServiceClientInAiPluginEngine.deleteHotWords(extraData);
        }
    }

    @Override
    public String destroy() throws RemoteException {
        // Unlike DmService.destroy, this returns the engine's reply string to the caller.
        LogUtils2.i(TAG, "ids  destroy called");
        if (isVoiceEngineAvailable) {
            return idsServiceClientInVoiceEngine.destroy();
        } else {
            return idsServiceClientInAiPluginEngine.destroy();
        }
    }

    /**
     * A RemoteException from either delegate propagates unchanged; there is no retry and no
     * fallback to the other engine.
     */
    @Override
    public String query(String extraData) throws RemoteException {
        LogUtils2.i(TAG, "ids query called");
        if (isVoiceEngineAvailable) {
            return idsServiceClientInVoiceEngine.query(extraData);
        } else {
            return idsServiceClientInAiPluginEngine.query(extraData);
        }
    }

    /**
     * Dialog-history reads and writes go to same-named methods on both engines, with extraData
     * passed as is.
     */
    @Override
    public String queryDialogHistory(String extraData) throws RemoteException {
        LogUtils2.i(TAG, "ids  queryDialogHistory called");
        if (isVoiceEngineAvailable) {
            return idsServiceClientInVoiceEngine.queryDialogHistory(extraData);
        } else {
            return idsServiceClientInAiPluginEngine.queryDialogHistory(extraData);
        }
    }

    /**
     * Hot-word query, update and delete each map to same-named methods on both engines.
     */
    @Override
    public String queryHotWords(String extraData) throws RemoteException {
        LogUtils2.i(TAG, "ids query HotWords called");
        if (isVoiceEngineAvailable) {
            return idsServiceClientInVoiceEngine.queryHotWords(extraData);
        } else {
            return idsServiceClientInAiPluginEngine.queryHotWords(extraData);
        }
    }

    @Override
    public String syncGeneralDataFromCloud(String extraData) throws RemoteException {
        LogUtils2.i(TAG, "ids  syncGeneralDataFromCloud called");
        if (isVoiceEngineAvailable) {
            return idsServiceClientInVoiceEngine.deleteKv(extraData);
        } else {
            return idsServiceClientInAiPluginEngine.delete(extraData);
        }
    }

    @Override
    public String update(String extraData) throws RemoteException {
        LogUtils2.i(TAG, "ids update called");
        if (isVoiceEngineAvailable) {
            return idsServiceClientInVoiceEngine.update(extraData);
        } else {
            return idsServiceClientInAiPluginEngine.update(extraData);
        }
    }

    @Override
    public String updateDialogHistory(String extraData) throws RemoteException {
        LogUtils2.i(TAG, "ids  updateDialogHistory called");
        if (isVoiceEngineAvailable) {
            return idsServiceClientInVoiceEngine.updateDialogHistory(extraData);
        } else {
            return idsServiceClientInAiPluginEngine.updateDialogHistory(extraData);
        }
    }

    @Override
    public String updateHotWords(String extraData) throws RemoteException {
        LogUtils2.i(TAG, "ids update HotWords called");
        if (isVoiceEngineAvailable) {
            return idsServiceClientInVoiceEngine.updateHotWords(extraData);
        } else {
            return idsServiceClientInAiPluginEngine.updateHotWords(extraData);
        }
    }
}
