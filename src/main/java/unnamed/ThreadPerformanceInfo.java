/*
 * Read-only UI-thread timing data: blocking start-up locations, and total and worst per-task time
 * in milliseconds, as nullable Longs.
 */
package unnamed;

import java.util.List;

public interface ThreadPerformanceInfo {
    List getBlockingStartUpLocations();
    Long getMaxTimePerTaskInUiThreadMillis();
    Long getTotalTimeInUiThreadMillis();
}
