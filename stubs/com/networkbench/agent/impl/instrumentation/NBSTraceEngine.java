// Stand-in for the com.networkbench APM agent's trace engine; no trace is kept.
package com.networkbench.agent.impl.instrumentation;

public final class NBSTraceEngine {
    private NBSTraceEngine() {
    }

    public static void startTracingInFragment(String fragmentName) {
    }
}
