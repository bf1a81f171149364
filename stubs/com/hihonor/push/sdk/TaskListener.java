// Stand-in for the push SDK's task listener, which no registry serves: the caller's callback that the SDK's forwarders hand the completed task to.
package com.hihonor.push.sdk;

public interface TaskListener<TResult> {
    void onComplete(Task task);
}
