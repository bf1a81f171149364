package com.hihonor.brain;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import unnamed.Logger;
import unnamed.ReceiverBinder;

/**
 * Base class for a bound service. Its lifecycle methods are final and only log, so subclasses
 * supply just handleRequest. The work is reached through the ReceiverBinder returned on bind.
 */
public abstract class AbstractReceiverService extends Service {
    public abstract void handleRequest();

    @Override
    public final IBinder onBind(Intent intent) {
        Logger.info("BrainReceiverService", "onBind");
        // Each bind call builds a new binder that holds this service.
        return new ReceiverBinder(this);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        Logger.info("BrainReceiverService", "onCreate");
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Logger.info("BrainReceiverService", "onDestroy");
    }

    @Override
    public final boolean onUnbind(Intent intent) {
        // Returns the default result from Service, so no rebind is requested.
        return super.onUnbind(intent);
    }
}
