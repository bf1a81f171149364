package unnamed;

import android.app.SearchableInfo;

import com.hihonor.oldbrain.search.model.Suggestion;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.function.Consumer;

/**
 * Starts the launcher search of each keyword of the query's synonym set (used by its caller,
 * PackageSearchRunnable.getSearchResultBySynonym, kind 1, the only one made): one SynonymSearchTask2
 * per keyword through the runnable's synonymSearchBody.
 */
public final class SynonymSearchConsumer implements Consumer<String> {
    public final PackageSearchRunnable runnable;
    public final String suggestPackage;
    public final SearchableInfo searchableInfo;
    public final List<Suggestion> suggestions;
    public final CountDownLatch countDownLatch;
    public final int kind;

    public SynonymSearchConsumer(PackageSearchRunnable runnable, String suggestPackage, SearchableInfo searchableInfo,
            List<Suggestion> suggestions, CountDownLatch countDownLatch, int kind) {
        this.runnable = runnable;
        this.suggestPackage = suggestPackage;
        this.searchableInfo = searchableInfo;
        this.suggestions = suggestions;
        this.countDownLatch = countDownLatch;
        this.kind = kind;
    }

    @Override
    public void accept(String keyword) {
        this.runnable.synonymSearchBody(this.suggestPackage, this.searchableInfo, this.suggestions, this.countDownLatch, keyword);
    }
}
