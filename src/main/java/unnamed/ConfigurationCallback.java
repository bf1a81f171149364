/*
 * Wraps a SearchTagAdapter call as a one-argument Kotlin function. Whatever the index, invoking it
 * calls owner.observeHead(receiver) and returns Unit. The index only decides the argument's
 * expected type: PaddingData for 0 and Configuration for any other value. The argument is not read
 * beyond that cast.
 */
package unnamed;

import android.content.res.Configuration;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class ConfigurationCallback implements Function1 {
    public final int index;
    public final HomeViewModel2 receiver;
    public final SearchTagAdapter owner;

    public ConfigurationCallback(SearchTagAdapter searchTagAdapter, HomeViewModel2 homeViewModel2, int i) {
        this.index = i;
        this.owner = searchTagAdapter;
        this.receiver = homeViewModel2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.index;
        HomeViewModel2 homeViewModel2 = this.receiver;
        SearchTagAdapter searchTagAdapter = this.owner;
        switch (i) {
            case 0:
                // The cast runs before the null checks, so an argument of the wrong type throws
                // ClassCastException first.
                PaddingData config = (PaddingData) obj;
                Intrinsics.checkNotNullParameter(searchTagAdapter, "this$0");
                Intrinsics.checkNotNullParameter(homeViewModel2, "$this_apply");
                searchTagAdapter.observeHead(homeViewModel2);
                break;
            default:
                Configuration configuration = (Configuration) obj;
                Intrinsics.checkNotNullParameter(searchTagAdapter, "this$0");
                Intrinsics.checkNotNullParameter(homeViewModel2, "$this_apply");
                searchTagAdapter.observeHead(homeViewModel2);
                break;
        }
        return unit;
    }
}
