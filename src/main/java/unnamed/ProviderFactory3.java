/*
 * Zero-argument function that builds a new SearchDataObserver for the history floor controller on
 * every call, so callers never share an instance through it.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ProviderFactory3 implements Function0 {
    public final int kind;
    public final SearchHistoryFloorController owner;

    public ProviderFactory3(SearchHistoryFloorController searchHistoryFloorController, int i) {
        this.kind = i;
        this.owner = searchHistoryFloorController;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        SearchHistoryFloorController searchHistoryFloorController = this.owner;
        // Kind 0 builds the observer with 2, and any other kind, such as 1, builds it with 1.
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(searchHistoryFloorController, "this$0");
                return new SearchDataObserver(searchHistoryFloorController, 2);
            default:
                Intrinsics.checkNotNullParameter(searchHistoryFloorController, "this$0");
                return new SearchDataObserver(searchHistoryFloorController, 1);
        }
    }
}
