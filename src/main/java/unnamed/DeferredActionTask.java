/*
 * Function0 that runs one of two deferred actions picked by kind and always returns Unit. Kind 0
 * logs a floor operation and forwards it to the store's search client; any other kind clears a
 * hot-search fragment's cache flag, sets a row background and installs touch listeners on two
 * views.
 */
package unnamed;

import android.view.View;

import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchAppInfoClient;
import com.hihonor.search.utils.LogUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Deferred action; kind picks what the four stored objects mean, and the constructors fill the
 * slots in different orders. Kind 0 (LocalTagStore's floor report) and kind 2 (the hot search
 * pop layer's show callback) are the kinds files create; kinds 1, 3, 4 and 5 and their
 * constructors are in DeferredActionTaskLibraryCopies.java.
 */
public final class DeferredActionTask implements Function0 {

    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * The first argument goes to third, the second to first and the third to second, so kind 0
     * receives floorId, floorPosition, action and the store in argument order.
     */
    public DeferredActionTask(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.kind = i;
        this.third = obj;
        this.first = obj2;
        this.second = obj3;
        this.fourth = obj4;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        Object obj = this.fourth;
        Object obj2 = this.second;
        Object obj3 = this.first;
        Object obj4 = this.third;
        switch (i) {
            case 0:
                String floorId = (String) obj4;
                String floorPosition = (String) obj3;
                String action = (String) obj2;
                LocalTagStore this$0 = (LocalTagStore) obj;
                Intrinsics.checkNotNullParameter(floorId, "$floorId");
                Intrinsics.checkNotNullParameter(floorPosition, "$floorPosition");
                Intrinsics.checkNotNullParameter(action, "$action");
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                LogUtils logUtils = LogUtils.INSTANCE;
                StringBuilder u = new StringBuilder(StringFormat.concat("floorOperationReportJit, floorId : ", floorId, " floorPosition : ", floorPosition, " action : "));
                u.append(action);
                u.append(" searchClient: ");
                // Logs whether a search client is set; when it is null the operation is only
                // logged and not forwarded.
                u.append(this$0.searchClient != null);
                logUtils.i("SearchKitMgr", u.toString());
                // Any throwable from the delegate is caught and logged, so invoke still returns
                // Unit.
                try {
                    DelegatingSearchService searchClient2 = this$0.searchClient;
                    if (searchClient2 != null) {
                        searchClient2.delegate.floorOperation(floorId, floorPosition, action);
                    }
                } catch (Throwable th) {
                    LogUtils.INSTANCE.e("SearchKitMgr", StringFormat.concat("floorOperation --> ", th.getMessage()));
                }
                return unit;
            default:
                HotSearchFragment this$03 = (HotSearchFragment) obj4;
                HotSearchAppInfoClient hotSearchAppInfoClient = (HotSearchAppInfoClient) obj3;
                View root = (View) obj2;
                ExposureAdapter exposureAdapter = (ExposureAdapter) obj;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                Intrinsics.checkNotNullParameter(root, "$root");
                ((HotSearchViewModel) this$03.lazyState.getValue()).setHasCache(false);
                // A null client gets the selector background, as does a client without icon style;
                // only icon-style clients keep their current background.
                if (hotSearchAppInfoClient == null || !hotSearchAppInfoClient.isIconStyle()) {
                    root.setBackgroundResource(R.drawable.bg_hot_search_item_selector);
                }
                // The adapter's recycler view and the fragment's own view each get a
                // SwallowTouchListener, with different kind values, only when present.
                if (exposureAdapter != null) {
                    View R = exposureAdapter.getRecyclerView();
                    if (R != null) {
                        R.setOnTouchListener(new SwallowTouchListener(2));
                    }
                }
                View view = this$03.recyclerView;
                if (view != null) {
                    view.setOnTouchListener(new SwallowTouchListener(3));
                }
                return unit;
        }
    }
}
