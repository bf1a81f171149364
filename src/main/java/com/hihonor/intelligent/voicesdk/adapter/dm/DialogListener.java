package com.hihonor.intelligent.voicesdk.adapter.dm;

/**
 * Told when the dialog service that DmServiceImpl binds is ready, or that it failed (a code and a message). Written
 * from DmServiceImpl, which hands both engines' init results to it.
 */
public interface DialogListener {
    void onInited();

    void onError(int code, String message);
}
