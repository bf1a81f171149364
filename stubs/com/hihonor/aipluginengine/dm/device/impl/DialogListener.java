// Stand-in for the device maker's AI plugin engine dialog init listener (com.hihonor.aipluginengine), which no registry serves: told when the dialog service is ready or failed.
package com.hihonor.aipluginengine.dm.device.impl;

public interface DialogListener {
    void onInited();

    void onError(int code, String message);
}
