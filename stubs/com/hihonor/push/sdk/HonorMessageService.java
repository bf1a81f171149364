// Stand-in for the device maker's Push SDK HonorMessageService, which no registry serves: the base service that the push system binds to hand over messages and tokens. No push system runs here, so nothing calls it; the callbacks do nothing by default.
package com.hihonor.push.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class HonorMessageService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(HonorPushDataMsg msg) {
    }

    public void onNewToken(String token) {
    }
}
