// Stand-in for the push SDK's result callback (shrunk class in package unnamed), which no registry serves: the
// caller's side of a push-client call, told the result or the error code and message.
package unnamed;

import com.hihonor.push.sdk.HonorPushCallback;

public interface PushResultCallback extends HonorPushCallback {
    void onSuccess(Object result);

    void onError(int code, String message);
}
