/*
 * Declares a service that cannot run: binding returns no binder, and onCreate throws, so any
 * attempt to start it fails.
 */
package com.dorbebex.updater.upsdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class MarkAppCanUpdateService extends Service {
    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final void onCreate() {
        throw new RuntimeException("MarkAppCanUpdateService Can not start");
    }
}
