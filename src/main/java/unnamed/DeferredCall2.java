/*
 * Runnable carrying a receiver and up to four arguments so a call can be queued and run later.
 * run() has only a default branch, so it performs the search call report for any kind. The two
 * constructors differ only in parameter order.
 */
package unnamed;

import android.content.Context;


import com.hihonor.searchservice.common.model.ClientInfo;
import com.hihonor.searchservice.common.transport.SearchResponse;
import com.hihonor.searchservice.tool.KitDataReportUtil;
import com.hihonor.smartsearch.dev.querydsl.SearchRequest;

import java.util.List;

public final class DeferredCall2 implements Runnable {
    // Selects which deferred call run() performs
    public final int kind;
    public final int arg0;
    /**
     * arg1 to arg3 are cast only when run() executes, so a wrong type fails then with
     * ClassCastException, not at construction.
     */
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object receiver;

    public DeferredCall2(Object obj, int i2, List list, Object obj2, Object obj3, int i3) {
        this.kind = i3;
        this.receiver = obj;
        this.arg0 = i2;
        this.arg1 = list;
        this.arg2 = obj2;
        this.arg3 = obj3;
    }

    /**
     * Form matching the casts in run(): receiver is the Context, obj1 the ClientInfo, obj2 the
     * SearchRequest, i2 the int and obj3 the SearchResponse.
     */
    public DeferredCall2(Object obj, Object obj1, Object obj2, int i2, Object obj3, int i3) {
        this.kind = i3;
        this.receiver = obj;
        this.arg1 = obj1;
        this.arg2 = obj2;
        this.arg0 = i2;
        this.arg3 = obj3;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Kinds 0-3 are in DeferredCall2LibraryCopies.java (nothing creates them).
            default:
                // Kind 4 (KitDataReportUtil.searchCallDataReport): the queued search call report (its lambda, c in the
                // library build).
                KitDataReportUtil.reportSearchCall((Context) this.receiver, (ClientInfo) this.arg1, (SearchRequest) this.arg2, this.arg0, (SearchResponse) this.arg3);
                return;
        }
    }
}
