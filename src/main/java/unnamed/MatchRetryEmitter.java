/*
 * Flow collector that reacts to each Boolean emitted for a MatchFragment. It decides whether to
 * re-request ads and associate results for the current query. It only logs while the fragment is
 * hidden, within 50 ms of the last retry time, or when the query is empty.
 */
package unnamed;

import com.hihonor.search.feature.mainpage.presentation.page.match.MatchFragment;
import com.hihonor.search.utils.LogUtils;

import java.util.Collection;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class MatchRetryEmitter implements FlowCollector {
    public final MatchFragment this$0;

    public MatchRetryEmitter(MatchFragment matchFragment) {
        this.this$0 = matchFragment;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        boolean value = ((Boolean) obj).booleanValue();
        MatchFragment matchFragment = this.this$0;
        if (matchFragment.isHidden()) {
            LogUtils.INSTANCE.i("MatchFragment", StringFormat.concat("matchfragment isHidden:", matchFragment.isHidden()));
        } else {
            matchFragment.prepareRetry();
            // The comparison uses lastRetryTime as it stands after prepareRetry has run.
            if (System.currentTimeMillis() - matchFragment.lastRetryTime < ((long) 50)) {
                LogUtils.INSTANCE.i("MatchFragment", "last is connected, don't need retry");
            } else {
                LogUtils logUtils = LogUtils.INSTANCE;
                AdapterList adapterList = matchFragment.concatAdapter;
                logUtils.i("MatchFragment", "retry " + value + " " + (adapterList != null ? adapterList.getItems() : null));
                if (matchFragment.getMatchViewModel().currentQuery().length() == 0) {
                    logUtils.i("MatchFragment", "mSearchLocalDataVM.query.isEmpty, don't need retry");
                } else {
                    logUtils.i("MatchFragment", StringFormat.concat("associateDataIsEmpty:", MatchFragment.isAllResultsEmpty(matchFragment)));
                    // With an empty adapter the retry happens regardless of the cached results
                    boolean itemsEmpty = false;
                    // A false value never counts as empty items. A true value counts as empty when
                    // the adapter, its items or the item collection is null or empty.
                    if (value) {
                        AdapterList adapterList2 = matchFragment.concatAdapter;
                        Collection collection = (Collection) (adapterList2 != null ? adapterList2.getItems() : null);
                        itemsEmpty = collection == null || collection.isEmpty();
                    }
                    // Skips the requests only when items are present and not all results are
                    // empty. For example, true with an empty adapter retries, while false with
                    // cached results returns early.
                    if (!itemsEmpty && !MatchFragment.isAllResultsEmpty(matchFragment)) {
                        return Unit.INSTANCE;
                    }
                    // Requests the online data again (ads, then associates) for the same text.
                    matchFragment.getMatchViewModel().requestAd(matchFragment.getMatchViewModel().currentQuery());
                    matchFragment.getMatchViewModel().queryAssociateList(matchFragment.getMatchViewModel().currentQuery());
                }
            }
        }
        return Unit.INSTANCE;
    }
}
