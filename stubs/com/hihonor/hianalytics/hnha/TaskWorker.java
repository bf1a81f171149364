// Stand-in for the analytics SDK's TaskWorker (com.hihonor.hianalytics), which no registry serves: a worker of the analytics task queue. Analytics is a plain
// stand-in here: nothing is recorded, stored or sent, so its work does nothing.
package com.hihonor.hianalytics.hnha;

public final class TaskWorker {
    public void execute() {
    }
}
