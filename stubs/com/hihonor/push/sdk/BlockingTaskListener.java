// Stand-in for the push SDK's blocking task listener (com.hihonor.push.sdk), which no registry serves: opens its latch
// once the task it listens to is done, for a caller waiting on it.
package com.hihonor.push.sdk;

import java.util.concurrent.CountDownLatch;

public class BlockingTaskListener implements TaskListener<Object> {
    public final CountDownLatch latch = new CountDownLatch(1);

    @Override
    public void onComplete(Task task) {
        latch.countDown();
    }
}
