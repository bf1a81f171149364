/*
 * Listener that moves result delivery to the main handler: onResult checks its arguments, then
 * posts a VisibleRectTask wrapping the delegate, request and response to the mainHandler of
 * SharedInstances3.secondInstance. The delegate is not called on the caller's thread; it runs
 * later when that handler's looper processes the task.
 */
package unnamed;

import com.hihonor.search.utils.LogUtils;
import kotlin.jvm.internal.Intrinsics;

public final class RequestDispatcher implements ActionResultListener {
    public final ActionResultListener delegate;
    public final SharedInstances3 threadHolder;

    public RequestDispatcher(ActionResultListener delegate) {
        // threadHolder is fixed at construction, while the executors are read from secondInstance
        // on every call.
        SharedInstances3 threadHolder = SharedInstances3.firstInstance;
        this.delegate = delegate;
        this.threadHolder = threadHolder;
    }

    @Override
    public final void onResult(ViewHolderFactory request, UseCaseResponse response) {
        Intrinsics.checkNotNullParameter(request, "request");
        Intrinsics.checkNotNullParameter(response, "response");
        // Calling getClass here only throws if the reference is null.
        this.threadHolder.getClass();
        UseCaseExecutors useCaseExecutors = SharedInstances3.secondInstance;
        useCaseExecutors.getClass();
        LogUtils logUtils = LogUtils.INSTANCE;
        Thread.currentThread().getName();
        ActionResultListener actionResultListener = this.delegate;
        useCaseExecutors.mainHandler.post(new VisibleRectTask(4, actionResultListener, request, response));
    }
}
