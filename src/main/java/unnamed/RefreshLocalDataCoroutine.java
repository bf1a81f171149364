/*
 * Coroutine body that rewrites the view model's local result list and publishes it. Each entry is
 * replaced by a deep copy. Copies whose package name is the one fixed package get their locked
 * flag set to collapseAll and, when collapseAll is true, are also collapsed. The new list replaces
 * matchLocalData and is sent through getRefreshLocalData with localList, the current local load
 * status and the query.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import com.hihonor.search.feature.mainpage.data.local.model.LoadStatus;
import com.hihonor.search.feature.mainpage.data.local.model.RefreshLocalDataBean;
import com.hihonor.search.feature.mainpage.data.local.model.SearchResultChange;
import com.hihonor.search.feature.mainpage.data.local.model.SearchResultData;

import java.util.ArrayList;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class RefreshLocalDataCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LockViewModel viewModel;
    public final boolean collapseAll;

    public RefreshLocalDataCoroutine(LockViewModel matchDataViewModel, boolean z, Continuation continuation) {
        super(2, continuation);
        this.viewModel = matchDataViewModel;
        this.collapseAll = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RefreshLocalDataCoroutine(this.viewModel, this.collapseAll, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RefreshLocalDataCoroutine coroutine = (RefreshLocalDataCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        LockViewModel matchDataViewModel = this.viewModel;
        Iterable localData = (Iterable) matchDataViewModel.matchLocalData;
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(localData, 10));
        for (SearchResultData searchResultData : (Iterable<SearchResultData>) localData) {
            // Every entry is copied, not just the matching one, so the objects of the previous
            // list are left unmodified.
            SearchResultData searchResultDataDeepCopy = searchResultData.deepCopy();
            if (Intrinsics.areEqual(searchResultData.getPkgName(), "com.hihonor.collectcenter")) {
                boolean z = this.collapseAll;
                // With collapseAll false, the copy keeps its copied collapse flag, so an already
                // collapsed entry stays collapsed while it is unlocked.
                if (z) {
                    searchResultDataDeepCopy.setCollapse(true);
                }
                searchResultDataDeepCopy.setLocked(z);
            }
            arrayList.add(searchResultDataDeepCopy);
        }
        ArrayList updatedData = (ArrayList) (matchDataViewModel.matchLocalData = CollectionsKt.toMutableList(arrayList));
        SearchResultChange change = matchDataViewModel.searchResultPublic.getValue();
        LoadStatus localStatus;
        // Without a current SearchResultChange or local status, LoadStatus.None is sent.
        if (change == null || (localStatus = change.getLocalData()) == null) {
            localStatus = LoadStatus.None;
        }
        // LiveData.setValue must be called on the main thread, so this body has to run on a
        // main-thread dispatcher.
        matchDataViewModel.getRefreshLocalData().setValue(new RefreshLocalDataBean(updatedData, matchDataViewModel.localList, localStatus, matchDataViewModel.currentQuery(), true));
        return Unit.INSTANCE;
    }
}
