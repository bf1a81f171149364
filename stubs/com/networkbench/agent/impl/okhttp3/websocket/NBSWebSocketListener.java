// Stand-in for the com.networkbench APM agent's WebSocketListener base class; it adds
// nothing to okhttp3.WebSocketListener.
package com.networkbench.agent.impl.okhttp3.websocket;

import okhttp3.WebSocketListener;

public abstract class NBSWebSocketListener extends WebSocketListener {
}
