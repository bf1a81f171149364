// Stand-in for the com.networkbench APM agent's Runnable hooks (called at the start and
// end of instrumented run() methods); they change nothing.
package com.networkbench.agent.impl.instrumentation;

public final class NBSRunnableInstrumentation {
    private NBSRunnableInstrumentation() {
    }

    public static void preRunMethod(Object runnable) {
    }

    public static void sufRunMethod(Object runnable) {
    }
}
