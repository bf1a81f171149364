/*
 * Kotlin no-arg callback holding an adapter and an id that picks its action. For any id other than
 * 0 it reaches the adapter's fragment floor manager and calls onAttached on each floor module in
 * order, then returns Unit. Id 0 throws UnsupportedOperationException instead of returning.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import java.util.ArrayList;
import java.util.Iterator;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AppSuggestCallback implements Function0 {
    public final int id;
    public final AppSuggestAdapter adapter;

    public AppSuggestCallback(AppSuggestAdapter appSuggestAdapter, int id) {
        this.id = id;
        this.adapter = appSuggestAdapter;
    }

    @Override
    public final Object invoke() {
        int id = this.id;
        AppSuggestAdapter appSuggestAdapter = this.adapter;
        // Ids other than 0 notify the modules; id 0 (a scroll exposure listener, which no file creates)
        // is in AppSuggestCallbackLibraryCopies.java.
        switch (id) {
            default: {
                HomeCardManager homeCardManager = appSuggestAdapter.fragment.floorManager;
                Unit unit = Unit.INSTANCE;
                // Without a floor manager nothing is notified, and the call returns Unit at once.
                if (homeCardManager == null) {
                    return unit;
                }
                ArrayList<FloorModule> arrayList = homeCardManager.floors;
                // Presized to the floor count and given one Unit per notified floor; it is not
                // returned, since invoke yields Unit either way.
                ArrayList<Unit> results = new ArrayList<Unit>(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
                Iterator<FloorModule> iterator = arrayList.iterator();
                while (iterator.hasNext()) {
                    iterator.next().onAttached();
                    results.add(unit);
                }
                return unit;
            }
            case 0:
                throw new UnsupportedOperationException("AppSuggestCallback id " + id + " is not built");
        }
    }
}
