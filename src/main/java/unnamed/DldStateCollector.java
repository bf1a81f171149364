/*
 * Collects flow values for the download manager activity and turns them into calls on its
 * presenter, with kind choosing the handler. For kind 0 each value is a download state: a failure
 * without a file size removes that task, a success refreshes the list, and a waiting task
 * refreshes it only when it is not already listed. Any other kind treats the value as a list, logs
 * it and refreshes the list. Every emit returns Unit.INSTANCE directly and never suspends.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import com.hihonor.search.feature.web.domain.model.FileDld;
import com.hihonor.search.feature.web.domain.model.FileDldIng;
import com.hihonor.search.feature.web.presentation.page.dldmanager.DldManagerActivity;
import com.hihonor.search.filedld.entity.DldState;
import com.hihonor.search.filedld.entity.Fail;
import com.hihonor.search.filedld.entity.Success;
import com.hihonor.search.filedld.entity.Waiting;
import com.hihonor.search.utils.LogUtils;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class DldStateCollector implements Emitter {
    /**
     * Chooses the branch in emit: 0 handles download states, and any other value handles deletion
     * lists.
     */
    public final int kind;
    public final DldManagerActivity activity;

    public DldStateCollector(DldManagerActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // unnamed.Emitter
    public final Object emit(Object value, Continuation continuation) {
        int kind = this.kind;
        DldManagerActivity dldManagerActivity = this.activity;
        switch (kind) {
            case 0: {
                DldState dldState = (DldState) value;
                int index = DldManagerActivity.defaultIndex;
                DldManagerPresenter presenter = (DldManagerPresenter) dldManagerActivity.getPresenter();
                LogUtils.INSTANCE.i("DldManager", "handleDldState " + dldState);
                if (dldState instanceof Fail.NoFileSize) {
                    // The task whose file size is unknown is removed by its id, passed as a
                    // one-element list.
                    presenter.removeTasks(CollectionsKt.listOf(((Fail.NoFileSize) dldState).getTaskId()), false);
                } else if (dldState instanceof Success) {
                    presenter.refresh();
                } else if (dldState instanceof Waiting) {
                    String taskId = ((Waiting) dldState).getTaskId();
                    // Reads the adapter's displayed list through the presenter's view, which must
                    // be a DldManagerActivity or the cast throws.
                    List currentList = ((DldManagerActivity) presenter.view).getAdapter().differ.currentList;
                    // a waiting task already shown in the list needs no refresh
                    for (Object item : currentList) {
                        FileDld dld = (FileDld) item;
                        // Only in-progress entries are compared, so a finished entry with the same
                        // id does not stop the refresh.
                        if (dld instanceof FileDldIng && Intrinsics.areEqual(((FileDldIng) dld).getTaskId(), taskId)) {
                            return Unit.INSTANCE;
                        }
                    }
                    // Reached when no in-progress entry has this id, for example a task that was
                    // just queued.
                    presenter.refresh();
                }
                // A state that is none of the three checked types falls through here with only the
                // log line.
                return Unit.INSTANCE;
            }
            default: {
                List list = (List) value;
                LogUtils.INSTANCE.i("LifeEventActivity", KtHelpers.concat("onTaskDeleted pkgNames=", list));
                int index = DldManagerActivity.defaultIndex;
                ((DldManagerPresenter) dldManagerActivity.getPresenter()).refresh();
                return Unit.INSTANCE;
            }
        }
    }
}
