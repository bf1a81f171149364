/*
 * Probes one IP address for reachability and records how long the check took, returning the
 * address, a reachable flag and the delay as an IpProbeResult. call() is the Callable entry point,
 * so an executor can run several tasks side by side and compare them. It delegates to call_2,
 * which does the probe between instrumentation pre/suf hooks. A timeout or an IOException both
 * report a fixed 1000 ms delay.
 */
package unnamed;

import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

import java.io.IOException;
import java.net.InetAddress;
import java.util.concurrent.Callable;

/**
 * 单条线路的tcp/ip竞速任务
 */
public final class IpRaceTask implements Callable {
    private static final String TASK_TAG = "IPRaceTask";
    /**
     * Timeout in milliseconds passed to isReachable, and also the delay recorded for a failed
     * probe.
     */
    private static final int REACH_TIMEOUT = 1000;
    private final String ip;

    public IpRaceTask(String ip) {
        this.ip = ip;
    }

    public IpProbeResult call_2() {
        NBSRunnableInstrumentation.preRunMethod(this);
        IpProbeResult result = new IpProbeResult();
        result.label = ip;
        try {
            long startTime = System.currentTimeMillis();
            // The measured time covers both getByName and the reachability check.
            boolean reachable = InetAddress.getByName(ip).isReachable(REACH_TIMEOUT);
            long delay = System.currentTimeMillis() - startTime;
            result.enabled = reachable;
            result.timestamp = delay;
            // A timed-out check may measure slightly more than the limit, for example 1003 ms, so
            // it is pinned to exactly 1000 and all unreachable results compare equal.
            if (!reachable) {
                result.timestamp = REACH_TIMEOUT;
            }
            NetLogger.info(TASK_TAG, "IP:" + this.ip + "," + "success:" + result.enabled + "," + "delayMs:" + result.timestamp);
        } catch (IOException e) {
            // Covers lookup and network errors; the result gets the same disabled, 1000 ms values
            // as a timeout.
            NetLogger.error(TASK_TAG, "IP (" + ip + ") 竞速失败: " + e);
            result.enabled = false;
            result.timestamp = 1000L;
        }
        NBSRunnableInstrumentation.sufRunMethod(this);
        return result;
    }

    @Override
    public Object call() throws Exception {
        NBSRunnableInstrumentation.preRunMethod(this);
        IpProbeResult call_2 = call_2();
        NBSRunnableInstrumentation.sufRunMethod(this);
        return call_2;
    }

    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
}
