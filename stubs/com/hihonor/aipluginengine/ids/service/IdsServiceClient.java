// Stand-in for the device maker's AI plugin engine intelligent data service client (com.hihonor.aipluginengine), which no registry serves. The plugin engine host is not present here: binding does nothing and every call answers null (no service replied).
package com.hihonor.aipluginengine.ids.service;

import android.content.Context;

public class IdsServiceClient {
    public IdsServiceClient(Context context) {
    }

    public void bindIdsService() {
    }

    public String delete(String extraData) {
        return null;
    }

    public String deleteHotWords(String extraData) {
        return null;
    }

    public String destroy() {
        return null;
    }

    public String query(String extraData) {
        return null;
    }

    public String queryDialogHistory(String extraData) {
        return null;
    }

    public String queryHotWords(String extraData) {
        return null;
    }

    public String update(String extraData) {
        return null;
    }

    public String updateDialogHistory(String extraData) {
        return null;
    }

    public String updateHotWords(String extraData) {
        return null;
    }
}
