package unnamed;

import kotlinx.coroutines.Job;

/**
 * Used by ScreenActionReceiver$registerScreenReceiver$1: the pending screen-off
 * job, kept across broadcasts so a later one can cancel it.
 */
public final class ScreenJobHolder {
    public Job job;
}
