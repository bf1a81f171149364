/*
 * Reports the outcome of connecting to the search service. On failure it builds a failed Message
 * from a fixed text and the String in reason, then passes it to the OnSearchCallBack in
 * searchCallback. On success it hands the PackageSearchRunnable in pendingTasks to the Scheduler
 * singleton's startThreadExecute. No int constructor puts those types in these fields, so this use
 * needs the four-argument constructor.
 */
package unnamed;

import com.hihonor.oldbrain.search.callback.OnInitCallBack;
import com.hihonor.oldbrain.search.callback.OnSearchCallBack;
import com.hihonor.oldbrain.search.common.Scheduler;
import com.hihonor.oldbrain.search.model.Message;
import com.hihonor.oldbrain.searchkit.util.Logger;
import com.dorbebex.updater.upsdk.BuildConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Shared holder whose four untyped fields take different types per use: here the search connect
 * callback (the dependency-graph sort, animator registry and media event forwarding uses are in
 * CompositeCallback2LibraryCopies). Casts in each method assume the matching constructor was used.
 */
public final class CompositeCallback2 implements OnInitCallBack {
    public Object listener;
    public Object reason;
    public Object searchCallback;
    public Object pendingTasks;

    public CompositeCallback2() {
    }

    /**
     * 1 leaves every field null; 5 sets listener to an empty list; 6 starts an empty pendingTasks
     * list and makes listener an ActionTask bound to this; any other value, 3 and 4 included,
     * creates two AtomicInteger counters and a plain Object in listener, then logs the version
     * code.
     */
    public CompositeCallback2(int i) {
        switch (i) {
            case 1:
                break;
            case 3:
            case 4:
            default:
                this.searchCallback = new AtomicInteger();
                this.reason = new AtomicInteger();
                this.listener = new Object();
                AppLog.info("CallAPIImpl", "version=" + BuildConfig.versionCode);
                break;
            case 5:
                this.listener = Collections.emptyList();
                break;
            case 6:
                this.pendingTasks = new ArrayList();
                this.searchCallback = null;
                this.reason = null;
                // Built last, so pendingTasks is already assigned when ActionTask receives this.
                this.listener = new ActionTask(this, 6);
                break;
        }
    }

    /**
     * Arguments come in the order pendingTasks, searchCallback, reason, listener, the reverse of
     * the field declarations.
     */
    public CompositeCallback2(Object obj, Object obj2, Object obj3, Object obj4) {
        this.pendingTasks = obj;
        this.searchCallback = obj2;
        this.reason = obj3;
        this.listener = obj4;
    }

    @Override // com.hihonor.oldbrain.search.callback.OnInitCallBack
    public final void onFailed() {
        Logger.warn("HonorSearchManager", "search connectService onFailed");
        ((OnSearchCallBack) this.searchCallback).onFailed(Message.failed("search connectService onFailed", (String) this.reason));
    }

    @Override // com.hihonor.oldbrain.search.callback.OnInitCallBack
    public final void onSuccess() {
        Logger.info("HonorSearchManager", "search connectService onSuccess!");
        Scheduler.getInstance().startThreadExecute((PackageSearchRunnable) this.pendingTasks);
    }

}
