/*
 * Runs one set-search-switch request against a SearchServiceProxy and reports the outcome to an
 * optional OnSwitchCallBack. If the proxy is already connected, run sets the switch for pkgName
 * and reports success at once. Otherwise it starts a connect with a ConnectCallback given this
 * task and a latch, then blocks the calling thread for up to 1000 ms. Instrumentation hooks run
 * before and after the body.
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

public final class SearchSwitchTask implements Runnable {
    final SearchSwitchHelper helper;
    final String pkgName;
    final SearchServiceProxy searchProxy;
    final boolean isSwitch;
    final OnSwitchCallBack callBack;
    // Set by the first result given to the callback (connect, timeout or interrupt); later results
    // are ignored.
    final AtomicBoolean reported = new AtomicBoolean(false);
    /**
     * Per-instance instrumentation state, created by the initializer block before the constructor
     * body runs; transient keeps it out of Java serialization.
     */
    public transient NBSRunnableInspect nbsHandler;

    {
        this.nbsHandler = new NBSRunnableInspect();
    }

    public SearchSwitchTask(
            SearchSwitchHelper outer,
            SearchServiceProxy searchProxy,
            String str,
            boolean isSetSwitch,
            OnSwitchCallBack onSwitchCallBack) {
        this.helper = outer;
        this.searchProxy = searchProxy;
        this.pkgName = str;
        this.isSwitch = isSetSwitch;
        this.callBack = onSwitchCallBack;
    }

    @Override
    public void run() {
        NBSRunnableInstrumentation.preRunMethod(this);
        // The latch makes connect wait at most 1000 ms; on timeout the callback's onFailed runs and a
        // late connect result is ignored.
        final CountDownLatch countDownLatch = new CountDownLatch(1);
        if (!this.searchProxy.hasConnected()) {
            // ConnectCallback receives this task and the latch, so a connect result can count the
            // latch down and claim reported itself.
            this.searchProxy.connect(
                    new ConnectCallback(0, this, countDownLatch));
            try {
                // await returns false only when the 1000 ms pass without a countdown, and only
                // then, with reported still false, is onFailed called.
                if (!countDownLatch.await(1000L, TimeUnit.MILLISECONDS) && this.reported.compareAndSet(false, true)) {
                    OnSwitchCallBack onSwitchCallBack = this.callBack;
                    if (onSwitchCallBack != null) {
                        onSwitchCallBack.onFailed();
                    }
                }
            } catch (InterruptedException e) {
                // Interruption is logged, reported as a failure unless a result was already given, and
                // the interrupt flag is restored.
                Logger.error("SearchProxyHelper", "onConnect InterruptedException");
                Thread.currentThread().interrupt();
                OnSwitchCallBack onSwitchCallBack = this.callBack;
                if (this.reported.compareAndSet(false, true) && onSwitchCallBack != null) {
                    onSwitchCallBack.onFailed();
                }
            }
        } else {
            // On the connected path no other result can compete, so success is reported without
            // touching reported, and the countdown has no waiter.
            this.searchProxy.setSearchSwitch(this.pkgName, this.isSwitch);
            OnSwitchCallBack onSwitchCallBack2 = this.callBack;
            if (onSwitchCallBack2 != null) {
                onSwitchCallBack2.onSuccess();
            }
            countDownLatch.countDown();
        }
        NBSRunnableInstrumentation.sufRunMethod(this);
    }

    @Override
    public String toString() {
        // Returns a fixed label, not any field values.
        return "SetSearchSwitch";
    }
}
