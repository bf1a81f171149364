// Stand-in for the device maker's AI plugin engine NLU connection callback (com.hihonor.aipluginengine), which no registry serves: told when the NLU service connects (a code and message) or goes away.
package com.hihonor.aipluginengine.nlu;

public interface NluServiceConnectCallback {
    void onServiceConnect(int code, String message);

    void onServiceDisconnected();
}
