/*
 * Runs one of three deferred actions selected by kind. Kinds 0 and 1 work on a LocalTagStore while
 * holding its lock. Kind 0 sends the search status. Kind 1 reads the searchable packages, sends
 * the status only when it is not yet recorded, then passes the packages to the search client. Kind
 * 2 confirms the owner's dialog when notify is false. Errors from the store and the client are
 * logged, not thrown.
 */
package unnamed;

import android.content.Context;

import com.hihonor.search.utils.LogUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class SearchKitStatusTask implements Function0 {
    public final int kind;
    public final boolean notify;
    /**
     * Typed as Object because it holds either a LocalTagStore or an AiSoProvider2; invoke casts it
     * according to kind.
     */
    public final Object owner;

    /**
     * kind should be 0 or 1 here, because invoke casts the owner to AiSoProvider2 for any other
     * value.
     */
    public SearchKitStatusTask(LocalTagStore owner, boolean notify, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.notify = notify;
    }

    public SearchKitStatusTask(AiSoProvider2 owner, boolean notify) {
        this.kind = 2;
        this.notify = notify;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                LocalTagStore owner = (LocalTagStore) this.owner;
                boolean notify = this.notify;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // Holding the store's lock keeps this update from interleaving with the kind 1
                // setup, which takes the same lock.
                synchronized (owner.lock) {
                    try {
                        // Sets both search-kit switches and stores that the status was sent.
                        owner.notifySearchStatus(notify);
                    } catch (Throwable th) {
                        LogUtils.INSTANCE.e("SearchKitMgr", "notifySearchKitStatus --> " + th.getMessage());
                    }
                }
                return Unit.INSTANCE;
            case 1:
                LocalTagStore owner2 = (LocalTagStore) this.owner;
                boolean notify2 = this.notify;
                Intrinsics.checkNotNullParameter(owner2, "this$0");
                Object obj = owner2.lock;
                synchronized (obj) {
                    // Copied into a String array; its length is logged and the same array goes to
                    // the client's isAllowed.
                    Object[] array = LocalTagStore.getSearchablePackages().toArray(new String[0]);
                    Context context = AppContextHolder2.getAppContext();
                    Intrinsics.checkNotNullParameter(context, "ctx");
                    boolean z = false;
                    try {
                        // Reads the flag from the private "app_sp_file" preferences. If the read
                        // fails, the error is logged and the flag stays false, so the status can
                        // be sent again.
                        z = context.getSharedPreferences("app_sp_file", Context.MODE_PRIVATE).getBoolean("notify_search_status", false);
                    } catch (Throwable th2) {
                        LogUtils.INSTANCE.e("SharePrefUtil", "getBoolean error:" + th2);
                    }
                    LogUtils.INSTANCE.i("SearchKitMgr", "searchDomains : " + ((String[]) array).length + " isNotified : " + z);
                    // Example: flag false and notify true sends the status. Flag true, or notify
                    // false, skips it and goes straight to the search client.
                    if (!z && notify2) {
                        owner2.notifySearchStatus(notify2);
                    }
                    try {
                        // A null client skips the call; exceptions from getting or calling the
                        // client are logged.
                        DelegatingSearchService n = owner2.getSearchClient();
                        if (n != null) {
                            n.isAllowed((String[]) array);
                        }
                    } catch (Throwable th3) {
                        LogUtils.INSTANCE.e("SearchKitMgr", "initSearch --> " + th3.getMessage());
                    }
                }
                return Unit.INSTANCE;
            default:
                AiSoProvider2 owner3 = (AiSoProvider2) this.owner;
                Intrinsics.checkNotNullParameter(owner3, "this$0");
                // Confirms only when notify is false and the owner has a dialog host.
                if (!this.notify) {
                    AisoResultViewModel aisoResultViewModel = owner3.dialogHost;
                    if (aisoResultViewModel != null) {
                        aisoResultViewModel.onConfirmYoyoAiDialog(true);
                    }
                }
                return Unit.INSTANCE;
        }
    }

}
