// Stand-in for the com.networkbench APM agent's per-Runnable inspection handle, held as a
// field by instrumented Runnables; it carries no state.
package com.networkbench.agent.impl.instrumentation;

public class NBSRunnableInspect {
    public NBSRunnableInspect() {
    }
}
