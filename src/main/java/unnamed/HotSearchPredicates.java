package unnamed;

import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchAppClient;
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchWordsClient;
import kotlin.jvm.functions.Function1;

/**
 * Tests on the hot floor's lists (ItemClickDispatcher kind 15 passes kind 5). Kind 5: a list with
 * content, words or apps, as against the floor's space and empty placeholders; the rank page opens
 * on the first such list from the first visible row.
 */
public final class HotSearchPredicates implements Function1 {
    public final int kind;

    public HotSearchPredicates(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object item) {
        return item instanceof HotSearchWordsClient || item instanceof HotSearchAppClient;
    }
}
