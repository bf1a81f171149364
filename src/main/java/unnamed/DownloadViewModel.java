/*
 * Holds a screen's download list as a state flow that starts empty, exposed through FlowWrapper2,
 * plus a set of task ids used to test whether every listed download is excluded. Loading and
 * restoring run as coroutines. c launches a list loader in the view model scope, and
 * restoreDownload launches a queue refresh on a scope built from the IO dispatcher.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.flow.StateFlowKt;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import java.util.LinkedHashSet;
import java.util.List;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.CoroutineScope;

public final class DownloadViewModel extends ViewModel {

    /**
     * The list's source of truth. taskListState wraps this same flow instance, so new values set
     * here are seen through it.
     */
    public final MutableStateFlow<List<Object>> taskList;
    public final FlowWrapper2 taskListState;
    /**
     * Insertion-ordered set of task ids that areAllTasksExcluded checks items against.
     */
    public final LinkedHashSet<String> excludedTaskIds;
    public boolean restored;
    public boolean paused;

    public DownloadViewModel() {
        MutableStateFlow<List<Object>> flow = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
        this.taskList = flow;
        this.taskListState = new FlowWrapper2(flow);
        this.excludedTaskIds = new LinkedHashSet<>();
    }

    public static void restoreDownload() {
        DownloadManager2 scope = CosTransferHelper.getScope();
        scope.getClass();
        Logger.debug("DownloadManager", "restoreDownload");
        CoroutineDispatcher coroutineDispatcher = CommonConstants.defaultSpec;

        // The scope is built on the IO dispatcher instead of using this view model's scope, so
        // this launch is not tied to the view model.
        CoroutineScope scopeIo = CoroutineDispatchers.createScope(IoDispatcher.INSTANCE);

        CoroutineLauncher.launch(scopeIo, null, null, new DownloadQueueRefresher(scope, null), 3);
    }

    public final void c() {
        CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(this);
        CoroutineLauncher.launch(viewModelScope, null, null, new AiSoDldListLoader(this, null), 3);
    }

    /**
     * True when the list is not empty and every download item's task id is in the set.
     */
    public final boolean areAllTasksExcluded() {
        List value = (List) this.taskList.getValue();
        // An empty list returns false rather than a vacuous true.
        if (value.isEmpty()) {
            return false;
        }
        for (Object item : value) {
            // Items that are not DownloadItem are skipped, so a non-empty list holding no
            // DownloadItem returns true. The set is converted to a new list for every item
            // checked.
            if ((item instanceof DownloadItem) && !CollectionsKt.toList(this.excludedTaskIds).contains(((DownloadItem) item).getDownloadInfo().getTaskId())) {
                return false;
            }
        }
        return true;
    }
}
