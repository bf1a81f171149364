package unnamed;

import com.hihonor.nb.searchmanager.client.SearchServiceProxy;
import com.hihonor.oldbrain.search.callback.OnInitCallBack;
import com.hihonor.oldbrain.search.callback.OnSearchCallBack;
import com.hihonor.oldbrain.search.callback.OnSwitchCallBack;
import com.hihonor.oldbrain.search.common.Scheduler;
import com.hihonor.oldbrain.search.model.Message;
import com.hihonor.oldbrain.searchkit.util.Logger;

import java.util.concurrent.CountDownLatch;

/**
 * Callbacks of the connection to the device search service.
 * As an OnInitCallBack it runs the pending search once connected, or fails it with the keyword.
 * As the service's connect callback, kind selects what a connection result does: kind 0 sets the
 * search switch of a SearchSwitchTask (target) and releases its latch (extra), unless the task has
 * already reported a result; kind 1 hands the result to an OnInitCallBack (extra).
 */
public final class ConnectCallback implements SearchServiceProxy.OnConnectCallback, OnInitCallBack {
    public final int kind;
    public final Object target;
    public final Object extra;

    public HonorSearchManager searchManager;
    public Runnable searchRunnable;
    public OnSearchCallBack searchCallBack;
    public String keyword;

    public ConnectCallback() {
        this(-1, null, null);
    }

    public ConnectCallback(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public void onConnect(boolean connected, boolean isUpgrade) {
        switch (kind) {
            case 0: {
                SearchSwitchTask task = (SearchSwitchTask) target;
                if (!task.reported.compareAndSet(false, true)) {
                    return;
                }
                OnSwitchCallBack callBack = task.callBack;
                if (connected) {
                    task.searchProxy.setSearchSwitch(task.pkgName, task.isSwitch);
                    if (callBack != null) {
                        callBack.onSuccess();
                    }
                } else if (callBack != null) {
                    callBack.onFailed();
                }
                ((CountDownLatch) extra).countDown();
                return;
            }
            case 1: {
                OnInitCallBack callBack = (OnInitCallBack) extra;
                if (connected) {
                    callBack.onSuccess();
                } else {
                    callBack.onFailed();
                }
                return;
            }
            default:
                if (connected) {
                    onSuccess();
                } else {
                    onFailed();
                }
        }
    }

    @Override
    public void onSuccess() {
        Logger.info("HonorSearchManager", "search connectService onSuccess!");
        if (searchRunnable != null) {
            Scheduler.getInstance().startThreadExecute(searchRunnable);
        }
    }

    @Override
    public void onFailed() {
        Logger.warn("HonorSearchManager", "search connectService onFailed");
        if (searchCallBack != null) {
            searchCallBack.onFailed(Message.failed("search connectService onFailed", keyword));
        }
    }
}
