package com.hihonor.brain;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import unnamed.LogUtil;
import unnamed.ReceiverBinder;

public abstract class AbstractReceiverService extends Service {
    public abstract void handleRequest();

    /**
     * Lifecycle callbacks are final; subclasses supply behaviour only through handleRequest.
     */
    @Override
    public final IBinder onBind(Intent intent) {
        LogUtil.info("BrainReceiverService", "onBind");
        // A new ReceiverBinder wrapping this service is returned on every bind.
        return new ReceiverBinder(this);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        LogUtil.info("BrainReceiverService", "onCreate");
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        LogUtil.info("BrainReceiverService", "onDestroy");
    }

    @Override
    public final boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }
}
