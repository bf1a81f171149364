/*
 * Runnable that searches one package for a keyword set and reports into the SearchTask it shares
 * with other tasks. It calls getRet and then checks isSearchCompleted. If the overall search has
 * already ended, the result is only logged as a late result. Otherwise a present result is added
 * to mResultList and then passed with mLimit to SortHelper.packageSort. Either way the shared
 * latch is counted down once.
 */
package unnamed;

import com.hihonor.oldbrain.search.core.SortHelper;
import com.hihonor.oldbrain.search.model.SearchResultBean;
import com.hihonor.oldbrain.searchkit.util.Logger;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

import java.util.Optional;
import java.util.Set;

public final class PackageSearchTask implements Runnable {
    /**
     * Instrumentation hook object, and run brackets its body with preRunMethod and sufRunMethod.
     */
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

    final String suggestPackage;

    final Set keywords;

    final SearchTask searchTask;

    public PackageSearchTask(SearchTask searchTask, String packageName, Set keywords) {
        this.searchTask = searchTask;
        this.suggestPackage = packageName;
        this.keywords = keywords;
    }

    @Override
    public void run() {
        NBSRunnableInstrumentation.preRunMethod(this);
        Logger.info("HonorSearchManager", "start search package: " + this.suggestPackage);
        long start = System.currentTimeMillis();
        Optional<SearchResultBean> ret = this.searchTask.getRet(this.suggestPackage,
                this.keywords);
        // A completed flag means this task finished after the search ended, so its result is
        // logged as timed out and never added to mResultList.
        if (this.searchTask.isSearchCompleted) {
            if (ret.isPresent()) {
                Logger.info("HonorSearchManager",
                        "end search time out package: " + this.suggestPackage
                                + " result size:" + ret.get().getSuggestions().size());
            } else {
                Logger.warn("HonorSearchManager",
                        "end search time out package: " + this.suggestPackage + " result null");
            }
        } else {
            Logger.info("HonorSearchManager", "query consume: %d ms",
                    Long.valueOf(System.currentTimeMillis() - start));
            if (ret.isPresent()) {
                // The result is added before it is sorted, so the list holds the same object that
                // packageSort receives.
                this.searchTask.mResultList.add(ret.get());
                Logger.info("HonorSearchManager",
                        "end search package: " + this.suggestPackage + " result size:"
                                + ret.get().getSuggestions().size());
                long startValue = System.currentTimeMillis();
                SortHelper.packageSort(ret.get(), this.searchTask.mLimit);
                String name = "Sort consume: %d ms";
                Logger.info("HonorSearchManager", name,
                        Long.valueOf(System.currentTimeMillis() - startValue));
            } else {
                Logger.warn("HonorSearchManager",
                        "end search package: " + this.suggestPackage + " result null");
            }
        }
        // Reached on every normal path through run, whether the task is late or on time and
        // whether a result was found, so each task releases one latch count.
        this.searchTask.mCountDownLatch.countDown();
        NBSRunnableInstrumentation.sufRunMethod(this);
    }


    @Override
    public String toString() {
        // Example: for package "a.b" this returns "a.b_SearchByPackages".
        return suggestPackage + "_SearchByPackages";
    }
}
