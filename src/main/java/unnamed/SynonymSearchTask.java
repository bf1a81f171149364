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
 * Searches the launcher package for one keyword of the query's synonym set (used by its caller,
 * SearchTask.getSearchResultBySynonym, as PackageSearchTask searches one package): the suggestions
 * found join the shared list, and the shared latch always counts down so the waiting search can finish.
 */
public final class SynonymSearchTask implements Runnable {
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

    final SearchTask searchTask;

    final String keyword;

    final SearchableInfo searchableInfo;

    final String suggestPackage;

    final List<Suggestion> suggestions;

    final CountDownLatch countDownLatch;

    public SynonymSearchTask(SearchTask searchTask, String keyword, SearchableInfo searchableInfo, String suggestPackage,
            List<Suggestion> suggestions, CountDownLatch countDownLatch) {
        this.searchTask = searchTask;
        this.keyword = keyword;
        this.searchableInfo = searchableInfo;
        this.suggestPackage = suggestPackage;
        this.suggestions = suggestions;
        this.countDownLatch = countDownLatch;
    }

    @Override
    public void run() {
        NBSRunnableInstrumentation.preRunMethod(this);
        try {
            Optional<SearchResultBean> ret = this.searchTask.getSearchResult(this.suggestPackage, this.searchTask.mLimit,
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
