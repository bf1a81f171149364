/*
 * Runnable that searches one package for suggestions matching a keyword set for a
 * PackageSearchRunnable and reports back through that owner's shared state. It calls the owner's
 * getRet, then checks the owner's isSearchCompleted flag. If the overall search has already
 * finished, the result is only logged. Otherwise it is added to mResultList and sorted against the
 * owner's mLimit. Both paths end by counting down the owner's mCountDownLatch, which lets the
 * waiting side see each package task return.
 */
package unnamed;

import com.hihonor.oldbrain.search.core.SortHelper;
import com.hihonor.oldbrain.search.model.SearchResultBean;
import com.hihonor.oldbrain.searchkit.util.Logger;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

import java.util.Optional;
import java.util.Set;

public final class PackageSearchTask2 implements Runnable {
    final String suggestPackage;
    /**
     * The owning search, whose flag, result list, limit and latch this task reads and updates.
     */
    final PackageSearchRunnable this$0;
    final Set keywords;

    public PackageSearchTask2(PackageSearchRunnable packageSearchRunnable, String suggestPackage, Set keywords) {
        this.this$0 = packageSearchRunnable;
        this.suggestPackage = suggestPackage;
        this.keywords = keywords;
    }

    @Override
    public void run() {
        // The instrumentation hooks bracket the body at the start and end of run.
        NBSRunnableInstrumentation.preRunMethod(this);
        Logger.info("HonorSearchManager", "start search package: " + this.suggestPackage);
        long currentTimeMillis = System.currentTimeMillis();
        Optional ret = this.this$0.getRet(this.suggestPackage, this.keywords);
        // Read after getRet returns, so a late result is logged but never added to mResultList.
        if (this.this$0.isSearchCompleted) {
            if (ret.isPresent()) {
                Logger.info("HonorSearchManager", "end search time out package: " + this.suggestPackage + " result size:" + ((SearchResultBean) ret.get()).getSuggestions().size());
            } else {
                Logger.warn("HonorSearchManager", "end search time out package: " + this.suggestPackage + " result null");
            }
        } else {
            // The query time covers only getRet, measured from the timestamp taken before that
            // call.
            Logger.info("HonorSearchManager", "query consume: %d ms", Long.valueOf(System.currentTimeMillis() - currentTimeMillis));
            if (ret.isPresent()) {
                // Added before sorting; the same bean object is then passed to
                // SortHelper.packageSort with the owner's mLimit.
                this.this$0.mResultList.add((SearchResultBean) ret.get());
                Logger.info("HonorSearchManager", "end search package: " + this.suggestPackage + " result size:" + ((SearchResultBean) ret.get()).getSuggestions().size());
                Object[] objArr = new Object[1];
                long sortStartMillis = System.currentTimeMillis();
                PackageSearchRunnable packageSearchRunnable = this.this$0;
                SortHelper.packageSort((SearchResultBean) ret.get(), packageSearchRunnable.mLimit);
                objArr[0] = Long.valueOf(System.currentTimeMillis() - sortStartMillis);
                Logger.info("HonorSearchManager", "Sort consume: %d ms", objArr);
            } else {
                Logger.warn("HonorSearchManager", "end search package: " + this.suggestPackage + " result null");
            }
        }
        // Reached on both the late and the normal path, so each task that returns decrements the
        // latch once.
        this.this$0.mCountDownLatch.countDown();
        NBSRunnableInstrumentation.sufRunMethod(this);
    }
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

    @Override
    public String toString() {
        // The label is built by StringUtils3 from the package name and the "_SearchByPackages"
        // text.
        return StringUtils3.appendPairAndBuild(new StringBuilder(), this.suggestPackage, "_SearchByPackages");
    }
}
