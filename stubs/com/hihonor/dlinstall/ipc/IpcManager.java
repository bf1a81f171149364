// Stand-in for the device maker's app market download-install SDK IpcManager (com.hihonor.dlinstall), which no registry serves: the channel that sends a command (an AbstractAbility) to the market service. The
// market service is a device app and is not rebuilt: the manager keeps the app context, and a command it executes is
// logged and not sent, so its answer stays unset.
package com.hihonor.dlinstall.ipc;

import android.content.Context;
import com.hihonor.dlinstall.ability.base.AbstractAbility;
import com.hihonor.dlinstall.page.DlLogger;

public final class IpcManager {
    private static final IpcManager INSTANCE = new IpcManager();

    private volatile Context appContext;

    private IpcManager() {
    }

    public static IpcManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        if (context != null) {
            appContext = context.getApplicationContext();
        }
    }

    public void execute(Context context, AbstractAbility<?, ?> ability) {
        DlLogger.w("IpcManager", "no market service to run " + ability.commandStr());
    }
}
