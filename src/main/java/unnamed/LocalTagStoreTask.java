/*
 * Deferred action on a LocalTagStore's search client, chosen by mode. Mode 0 resets the client and
 * any other mode reports a page exposure. Both paths skip a null client, log any throwable instead
 * of propagating it, and return Unit.
 */
package unnamed;

import com.hihonor.search.utils.LogUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class LocalTagStoreTask implements Function0 {
    public final int mode;
    public final LocalTagStore owner;

    public LocalTagStoreTask(LocalTagStore owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int i = this.mode;
        LocalTagStore owner = this.owner;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                try {
                    // The client is read from the owner when the task runs, not when it is built,
                    // so a client set or cleared later is seen.
                    DelegatingSearchService searchService = owner.searchClient;
                    if (searchService != null) {
                        searchService.reset();
                    }
                } catch (Throwable th) {
                    LogUtils.INSTANCE.e("SearchKitMgr", StringFormat.concat("released --> ", th.getMessage()));
                }
                return unit;
            default:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // Unlike the reset path, this path logs an info line before calling the client.
                LogUtils.INSTANCE.i("SearchKitMgr", "pageExposure");
                try {
                    DelegatingSearchService searchService2 = owner.searchClient;
                    if (searchService2 != null) {
                        searchService2.pageExposure();
                    }
                } catch (Throwable th2) {
                    LogUtils.INSTANCE.e("SearchKitMgr", StringFormat.concat("pageExposure --> ", th2.getMessage()));
                }
                return unit;
        }
    }
}
