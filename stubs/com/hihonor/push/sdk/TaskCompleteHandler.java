// Stand-in for the push SDK's task completion hook, which no registry serves: what Task.addListener takes and calls once the task is done.
package com.hihonor.push.sdk;

public interface TaskCompleteHandler<TResult> {
    void onComplete(Task task);
}
