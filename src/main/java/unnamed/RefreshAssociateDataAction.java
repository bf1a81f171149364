/*
 * Coroutine body that merges a fetched associate list into the view model and decides which
 * refresh to run. A non-empty list is appended to associateLists. If neither the local data nor
 * the associate data has loaded successfully, the associate data is marked successful and the
 * whole UI is refreshed. Otherwise only the associate floor is refreshed. An empty list reports
 * empty associate data, unless associate data has already loaded successfully.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import androidx.lifecycle.LiveData;

import com.hihonor.search.feature.mainpage.data.local.model.LoadStatus;
import com.hihonor.search.feature.mainpage.data.local.model.SearchResultChange;
import com.hihonor.search.utils.LogUtils;

import java.util.Collection;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class RefreshAssociateDataAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public final List $fetchList;
    public final LockViewModel this$0;

    public RefreshAssociateDataAction(List list, LockViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.$fetchList = list;
        this.this$0 = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RefreshAssociateDataAction(this.$fetchList, this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance for this scope and runs its body once; the body's result is
        // ignored, and Unit is always returned.
        RefreshAssociateDataAction refreshData = (RefreshAssociateDataAction) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        refreshData.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons obj2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        LogUtils utils = LogUtils.INSTANCE;
        List fetchList = this.$fetchList;
        fetchList.size();
        Collection collection = (Collection) fetchList;
        LockViewModel viewModel = this.this$0;
        LoadStatus localData = null;
        // true ^ isEmpty() is simply !isEmpty().
        if (true ^ collection.isEmpty()) {
            viewModel.associateLists.addAll(collection);
            LiveData searchResultLive = viewModel.searchResultLive;
            SearchResultChange value = (SearchResultChange) searchResultLive.getValue();
            // A missing live value counts as not successful, so a null value leads on to the
            // associate-data check.
            if ((value == null ? null : value.getLocalData()) != LoadStatus.Success) {
                SearchResultChange value2 = (SearchResultChange) searchResultLive.getValue();
                if (value2 != null) {
                    localData = value2.getAssociateData();
                }

                // Reaching the floor refresh below needs either local data or associate data to
                // already be Success. For example, local Loading plus associate Success refreshes
                // only the floor.
                if (localData != LoadStatus.Success) {
                    // The change is recorded as Success before refreshUI runs, and the early
                    // return skips the floor refresh.
                    viewModel.refreshDataChange(2, LoadStatus.Success, false);
                    LockViewModel.refreshUI(viewModel, "refresh AssociateData !");
                    return Unit.INSTANCE;
                }
            }
            viewModel.refreshAssociateFloor();
        } else {
            SearchResultChange value3 = viewModel.searchResultLive.getValue();
            if (value3 != null) {
                localData = value3.getAssociateData();
            }

            // When an empty fetch arrives and associate data is already Success, nothing happens,
            // so the data already shown stays.
            if (localData != LoadStatus.Success) {
                viewModel.handleAssociateEmptyData("refresh empty associate data!");
            }
        }
        return Unit.INSTANCE;
    }
}
