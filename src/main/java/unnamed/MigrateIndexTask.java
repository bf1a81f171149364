/*
 * One object that serves as several callback types. kind chooses what accept and invoke do, and
 * each typed constructor decides which objects sit in target and arg1 to arg3. Each interface
 * method casts those slots to the types it needs, so it must only be called on an instance built
 * for it; otherwise the cast throws ClassCastException. Kind 0 holds an AdsLoader for execute,
 * kind 3 an EventSender for apply, and kind 4 a SearchServiceClient for accept.
 */
package unnamed;

import ads_mobile_sdk.AdsLoader;

import com.hihonor.hianalytics.hnha.EventSender;
import com.hihonor.hianalytics.threads.Function1;
import com.hihonor.searchservice.common.util.ConsumerEx;
import com.hihonor.searchservice.kit.SearchServiceClient;
import com.hihonor.searchservice.listener.ISearchResultCallback;

import java.io.Serializable;
import java.util.List;

public final class MigrateIndexTask implements Executable, Consumer2, Consumer0, Function1, ConsumerEx {
    public final int kind;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final boolean flag;
    public final Object target;

    @Override
    public final Object execute(ExecutionContext executionContext) {
        // Needs the kind 0 layout: arg1 and arg2 as strings, arg3 as a byte array.
        return ((AdsLoader) this.target).load((String) this.arg1, this.flag, (String) this.arg2, (byte[]) this.arg3, executionContext);
    }

    public MigrateIndexTask(Object obj, Object obj2, Object obj3, Serializable serializable, boolean z, int i) {
        this.kind = i;
        this.target = obj;
        this.arg1 = obj2;
        this.arg2 = obj3;
        this.arg3 = serializable;
        this.flag = z;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        Object obj2 = this.arg3;
        Object obj3 = this.arg2;
        Object obj4 = this.arg1;
        Object obj5 = this.target;
        // Kind 4 passes arg3 as the list and arg2 as the second string; every other kind reads all
        // three args as strings for migrateIndexSafely.
        switch (i) {
            case 4:
                SearchServiceClient searchServiceClient = (SearchServiceClient) obj5;
                String str = (String) obj4;
                List list = (List) obj2;
                String str2 = (String) obj3;
                boolean z = this.flag;
                SearchServiceClient.updatePartSemanticSafely(searchServiceClient, (ISearchResultCallback) obj, str, str2, list, z);
                break;
            default:
                SearchServiceClient.migrateIndexSafely((SearchServiceClient) obj5, (String) obj4, (String) obj3, (String) obj2, this.flag, (ISearchResultCallback) obj);
                break;
        }
    }

    @Override
    public final Object apply() {
        return EventSender.send((EventSender) this.target, (String) this.arg1, (String) this.arg2, this.flag, (String) this.arg3);
    }

    @Override
    public final void invoke(Object obj) {
        int i = this.kind;
        Object obj2 = this.arg2;
        // Kind 1 copies the value from the MediaLoadContext in arg2 into a PlaybackMetricsTracker;
        // any other kind writes it into a ViewState instead.
        switch (i) {
            case 1:
                ((PlaybackMetricsTracker) ((ViewHolderEvent) obj)).value = ((MediaLoadContext) obj2).value;
                break;
            default:
                ((ViewState) ((Target2) obj)).value = ((MediaLoadContext) obj2).value;
                break;
        }
    }

    /**
     * The list goes in arg3 and the second string in arg2, the slots accept reads for kind 4.
     */
    public MigrateIndexTask(SearchServiceClient searchServiceClient, String str, List list, String str2, boolean z) {
        this.kind = 4;
        this.target = searchServiceClient;
        this.arg1 = str;
        this.arg3 = list;
        this.arg2 = str2;
        this.flag = z;
    }

    public MigrateIndexTask(EventSender eventSender, String str, String str2, boolean z, String str3) {
        this.kind = 3;
        this.target = eventSender;
        this.arg1 = str;
        this.arg2 = str2;
        this.flag = z;
        this.arg3 = str3;
    }

    public MigrateIndexTask(AdsLoader adsLoader, String str, boolean z, String str2, byte[] bArr) {
        this.kind = 0;
        this.target = adsLoader;
        this.arg1 = str;
        this.flag = z;
        this.arg2 = str2;
        this.arg3 = bArr;
    }
}
