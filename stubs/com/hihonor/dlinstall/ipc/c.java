// Stand-in for the device maker's app market download-install SDK shrunk class com.hihonor.dlinstall.ipc.c, which no
// registry serves: the connection to the market service that takes the service's binder (CallableTask calls its
// static a with the binder). The market is not present here, so no interface is made from a binder and a gives null.
package com.hihonor.dlinstall.ipc;

import android.os.IBinder;

public final class c {
    public static Object a(c connection, IBinder binder) {
        return null;
    }
}
