package unnamed;

import android.app.SearchableInfo;

import com.hihonor.oldbrain.search.model.SearchResultBean;
import com.hihonor.oldbrain.search.model.Suggestion;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

import java.util.List;
import java.util.Optional;
import java.util.concurrent.CountDownLatch;

/**
 * PackageSearchRunnable's search of one synonym keyword (used by its caller, synonymSearchBody,
 * as SynonymSearchTask does for SearchTask): the package's suggestions for the keyword join the shared
 * list, and the shared latch always counts down.
 */
public final class SynonymSearchTask2 implements Runnable {
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

    final PackageSearchRunnable runnable;

    final String suggestPackage;

    final SearchableInfo searchableInfo;

    final String keyword;

    final List<Suggestion> suggestions;

    final CountDownLatch countDownLatch;

    public SynonymSearchTask2(PackageSearchRunnable runnable, String suggestPackage, SearchableInfo searchableInfo,
            String keyword, List<Suggestion> suggestions, CountDownLatch countDownLatch) {
        this.runnable = runnable;
        this.suggestPackage = suggestPackage;
        this.searchableInfo = searchableInfo;
        this.keyword = keyword;
        this.suggestions = suggestions;
        this.countDownLatch = countDownLatch;
    }

    @Override
    public void run() {
        NBSRunnableInstrumentation.preRunMethod(this);
        try {
            Optional<SearchResultBean> ret = this.runnable.getSearchResult(this.suggestPackage, this.runnable.mLimit,
                    this.searchableInfo, this.keyword);
            if (ret.isPresent() && ret.get().getSuggestions() != null) {
                // Several keywords run at once and share one list.
                synchronized (this.suggestions) {
                    this.suggestions.addAll(ret.get().getSuggestions());
                }
            }
        } finally {
            this.countDownLatch.countDown();
        }
        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
