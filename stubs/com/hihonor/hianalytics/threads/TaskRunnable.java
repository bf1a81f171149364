// Stand-in for the analytics SDK's TaskRunnable (com.hihonor.hianalytics), which no registry serves: runs one Task on
// the thread or handler it is handed to.
package com.hihonor.hianalytics.threads;

public class TaskRunnable implements Runnable {
    private final Task task;

    public TaskRunnable(Task task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.run();
    }
}
