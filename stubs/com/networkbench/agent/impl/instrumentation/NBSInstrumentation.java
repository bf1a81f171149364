// Stand-in for the com.networkbench APM agent's URLConnection wrapper: it hands back the
// connection it is given, already opened by the caller.
package com.networkbench.agent.impl.instrumentation;

import java.net.URLConnection;

public final class NBSInstrumentation {
    private NBSInstrumentation() {
    }

    public static URLConnection openConnection(URLConnection connection) {
        return connection;
    }
}
