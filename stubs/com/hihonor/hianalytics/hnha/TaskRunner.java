// Stand-in for the analytics SDK's TaskRunner (com.hihonor.hianalytics), which no registry serves: a runner of the analytics task queue. Analytics is a plain
// stand-in here: nothing is recorded, stored or sent, so a run does nothing.
package com.hihonor.hianalytics.hnha;

public final class TaskRunner {
    public static void runTask(TaskRunner runner) {
    }
}
