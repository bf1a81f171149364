/*
 * Sets a package's search switch through a SearchServiceProxy and reports the outcome once to an
 * optional callback. If the proxy is already connected, the switch is set immediately and
 * onSuccess is called. Otherwise a connect is started, and whichever comes first claims the shared
 * reported flag and decides the result: the connect callback, a one second timeout, or an
 * interrupt. The instrumentation pre and post hooks bracket the work.
 */
package unnamed;

import com.hihonor.nb.searchmanager.client.SearchServiceProxy;
import com.hihonor.oldbrain.search.callback.OnSwitchCallBack;
import com.hihonor.oldbrain.searchkit.util.Logger;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 设置搜索开关任务
 */
public final class SetSearchSwitchTask implements Runnable {
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    final String pkgName;
    final boolean isSwitch;
    final OnSwitchCallBack callBack;
    final SearchServiceProxy searchProxy;
    final SearchSwitchHelper helper;

    public SetSearchSwitchTask(SearchSwitchHelper helper, SearchServiceProxy searchServiceProxy,
                               String pkgName, boolean isSwitch, OnSwitchCallBack callBack) {
        this.helper = helper;
        this.searchProxy = searchServiceProxy;
        this.pkgName = pkgName;
        this.isSwitch = isSwitch;
        this.callBack = callBack;
    }

    @Override
    public void run() {
        NBSRunnableInstrumentation.preRunMethod(this);
        // The latch lets run wait for the connect callback, which may arrive on another thread.
        CountDownLatch countDownLatch = new CountDownLatch(1);
        //没有连接到searchService 先连接
        if (!searchProxy.hasConnected()) {
            // Shared by the callback and the waiting thread; only the side whose compareAndSet
            // succeeds reports a result.
            AtomicBoolean reported = new AtomicBoolean(false);
            SearchServiceProxy.OnConnectCallback connectCallback =
                new SearchServiceProxy.OnConnectCallback() {
                    @Override
                    public void onConnect(boolean connectStatus, boolean isUpgrade) {
                        // A callback that arrives after a timeout or an interrupt returns here
                        // without setting the switch.
                        if (!reported.compareAndSet(false, true)) {
                            return;
                        }
                        if (connectStatus) {
                            // The switch is set only when the connection succeeded; a failed
                            // connect leaves it unchanged.
                            searchProxy.setSearchSwitch(pkgName, isSwitch);
                            if (null != callBack) {
                                callBack.onSuccess();
                            }
                        } else {
                            if (null != callBack) {
                                callBack.onFailed();
                            }
                        }
                        countDownLatch.countDown();
                    }
                };
            searchProxy.connect(connectCallback);
            try {
                // After a one second timeout onFailed is reported and a late onConnect is
                // ignored, so the callback fires only once.
                if (!countDownLatch.await(1000L, TimeUnit.MILLISECONDS) && reported.compareAndSet(false, true)) {
                    if (null != callBack) {
                        callBack.onFailed();
                    }
                }
            } catch (InterruptedException exception) {
                // The interrupt is logged, reported as a failure unless a result was already given,
                // and the interrupt flag is restored.
                Logger.error("SearchProxyHelper", "onConnect InterruptedException");
                Thread.currentThread().interrupt();
                if (reported.compareAndSet(false, true) && null != callBack) {
                    callBack.onFailed();
                }
            }
        } else {
            //连接了直接设置
            searchProxy.setSearchSwitch(pkgName, isSwitch);
            if (null != callBack) {
                callBack.onSuccess();
            }
            // No thread waits on the latch in this branch, so this countdown has no effect on
            // control flow.
            countDownLatch.countDown();
        }
        NBSRunnableInstrumentation.sufRunMethod(this);
    }

    @Override
    public String toString() {
        return "SetSearchSwitch";
    }

}
