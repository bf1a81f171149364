// Stand-in for the device maker's AI plugin engine NLU service client (com.hihonor.aipluginengine), which no registry serves. The plugin engine host is not present here: the client never binds, so init reports false and no query is answered.
package com.hihonor.aipluginengine.nlu;

import android.content.Context;

public class NluServiceClient {
    /** Binding to the plugin engine's NLU service; false: the engine is not installed here, the callback is not called. */
    public boolean init(Context context, NluServiceConnectCallback callback) {
        return false;
    }

    /** Word segmentation of a contact query; null: no service answers. */
    public String participleContact(String query) {
        return null;
    }

    public void destroy() {
    }
}
