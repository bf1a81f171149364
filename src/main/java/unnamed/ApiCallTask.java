/*
 * Runs one API request against a connected client and routes the outcome into a
 * TaskCompletionHolder. execute calls the request's invokeService. A RemoteException becomes a
 * status failure and a RuntimeException fails the task directly, while a DeadObjectException
 * propagates to the caller. The request's target and scheduled flag answer the feature and
 * handling queries. notifyResult records the holder in a shared map and attaches a completion
 * listener.
 */
package unnamed;

import com.google.android.gms.common.api.internal.zaad;
import com.google.android.gms.common.api.internal.zabq;
import com.google.android.gms.common.api.internal.zac;
import com.google.android.gms.common.api.ResolvableApiException;
import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Status;

import java.util.Map;

public final class ApiCallTask extends zac {
    public final TaskCompletionHolder resultCallback;
    public final RequestHolder request;
    public final DateFormatter resultHolder;

    public ApiCallTask(int num, RequestHolder requestHolder, TaskCompletionHolder taskCompletionHolder, DateFormatter dateFormatter) {
        super(num);
        this.resultCallback = taskCompletionHolder;
        this.request = requestHolder;
        this.resultHolder = dateFormatter;
        // Type 2 combined with a scheduled request is rejected at construction, as the message
        // states.
        if (num == 2 && requestHolder.scheduled) {
            throw new IllegalArgumentException("Best-effort write calls cannot pass methods that should auto-resolve missing features.");
        }
    }

    @Override // unnamed.ApiCallHandler
    public final Feature[] getRequiredFeatures(zabq listenerRegistry) {
        return (Feature[]) this.request.target;
    }

    @Override // unnamed.ApiCallHandler
    public final boolean handleRequest(zabq listenerRegistry) {
        return this.request.scheduled;
    }

    @Override // unnamed.ApiCallHandler
    public final void onStatusResult(Status status) {
        Exception exception;
        // The getClass call only forces a NullPointerException if resultHolder is null, before the
        // task is failed.
        this.resultHolder.getClass();
        // A status with a resolution becomes a ResolvableApiException so callers can tell it from a
        // plain StatusApiException; both fail the same task.
        if (status.getResolution() != null) {
            exception = new ResolvableApiException(status);
        } else {
            exception = new StatusApiException(status);
        }
        this.resultCallback.setException(exception);
    }

    @Override // unnamed.ApiCallHandler
    public final void onError(RuntimeException runtimeException) {
        this.resultCallback.setException(runtimeException);
    }

    @Override // unnamed.ApiCallHandler
    public final void execute(zabq listenerRegistry) {
        try {
            RequestHolder requestHolder = this.request;
            TaskCompletionHolder taskCompletionHolder = this.resultCallback;
            try {
                requestHolder.invokeService(listenerRegistry.client, taskCompletionHolder);
            } catch (DeadObjectException e) {
                throw e;
            } catch (RemoteException e2) {
                onStatusResult(zac.toStatus(e2));
            } catch (RuntimeException e3) {
                taskCompletionHolder.setException(e3);
            }
        } catch (Throwable e4) {
            // Rethrows whatever escaped, such as the DeadObjectException, unwrapped even though it
            // is checked.
            throw ApiCallTask.<RuntimeException>rethrowUnchecked(e4);
        }
    }

    @Override // unnamed.ApiCallHandler
    public final void notifyResult(zaad apiResultHolder, boolean z) {
        TaskCompletionHolder taskCompletionHolder = this.resultCallback;
        ((Map) apiResultHolder.ownerRef).put(taskCompletionHolder, Boolean.valueOf(z));
        // ApiResultHolder is registered on the task source so it runs when this task completes.
        taskCompletionHolder.taskSource.addCompletionListener(new ApiResultHolder(apiResultHolder, taskCompletionHolder));
    }

    // Rethrows checked exceptions such as DeadObjectException without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
