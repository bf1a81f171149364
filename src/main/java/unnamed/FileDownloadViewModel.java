/*
 * Holds a download page's file list and selection state. itemsFlow carries the current items,
 * itemsWrapper wraps that same flow, and selectedTaskIds keeps the chosen task ids in insertion
 * order. areAllFilesSelected checks the items against that set.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import androidx.lifecycle.ViewModel;

import com.hihonor.search.feature.web.domain.model.FileDld;
import com.hihonor.search.feature.web.domain.model.IFile;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import kotlin.collections.SetsKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlin.collections.EmptyList;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class FileDownloadViewModel extends ViewModel {

    public final MutableStateFlow<List<?>> itemsFlow = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
    public final FlowWrapper2<List<?>> itemsWrapper = new FlowWrapper2<>(itemsFlow);
    public final LinkedHashSet<String> selectedTaskIds = new LinkedHashSet<>();
    public boolean isAllSelected;
    /** The selected task ids after each selection change (DldPresenter sets it, the page's rows follow it). */
    public final MutableStateFlow<Set<String>> selectionChanges = StateFlowKt.MutableStateFlow(SetsKt.emptySet());
    /** The formatted total size of the selected files, for the bottom bar; nothing computes it here yet. */
    public final MutableSharedFlow<String> totalSizeFlow = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);

    /**
     * An empty list gives false, so an empty page never counts as all selected. Otherwise each
     * item that is an IFile must have its task id in selectedTaskIds. Other items are skipped, so
     * a list with no IFile items counts as fully selected.
     */
    public final boolean areAllFilesSelected() {
        List list = (List) itemsFlow.getValue();
        boolean z;
        if (!list.isEmpty()) {
            List<FileDld> list2 = list;
            if (!(list2 instanceof Collection) || !list2.isEmpty()) {
                for (FileDld fileDld : list2) {
                    // The selection is copied into a new set for each item checked; matching is by
                    // task id string.
                    if ((fileDld instanceof IFile) && !CollectionsKt.toSet(selectedTaskIds).contains(((IFile) fileDld).getTaskId())) {
                        return false;
                    }
                }
            }
            z = true;
        } else {
            z = false;
        }
        return z;
    }
}
