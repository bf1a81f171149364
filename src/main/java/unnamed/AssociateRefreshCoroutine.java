/*
 * Coroutine body that applies an associate-query response to a LockViewModel. create copies the
 * response and view model into a fresh instance, invoke starts that instance, and invokeSuspend
 * does all the work without ever suspending. When AreaControl.isDr1() holds, it rebuilds the view
 * model's associateLists and marks local data loaded, or short-circuits an empty response to
 * handleAssociateEmptyData; otherwise it hands off to refreshAssociateFloor.
 */
package unnamed;

import com.hihonor.search.feature.mainpage.data.local.model.LoadStatus;
import com.hihonor.search.feature.mainpage.data.local.model.SearchResultChange;
import com.hihonor.search.feature.mainpage.data.remote.model.QueryAssociateRsp;
import com.hihonor.search.utils.LogUtils;

import java.util.Collection;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class AssociateRefreshCoroutine extends SuspendLambda
        implements Function2<Object, Object, Object> {

    public final QueryAssociateRsp response;

    public final LockViewModel viewModel;

    public AssociateRefreshCoroutine(QueryAssociateRsp qar, LockViewModel viewModel, Continuation continuation) {
        super(2,
              continuation);
        this.response = qar;
        this.viewModel = viewModel;
    }

    /**
     * Builds a new instance holding the same response and view model, bound to the given
     * completion; the value argument is ignored.
     */
    @Override
    public final Continuation create(Object value,
                               Continuation completion) {
        return new AssociateRefreshCoroutine(this.response,this.viewModel, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((AssociateRefreshCoroutine)create((kotlinx.coroutines.CoroutineScope)p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failed result; a normal start passes Unit,
        // so nothing is thrown then.
        ResultKt.throwOnFailure(result);
        // The empty path is taken only when the app card has no apps, the word list is null or
        // empty, local data is not already Success (a null live value counts as not Success), and
        // isDr1 holds.
        if (response.getAppCard() == null || ((Collection)response.getAppCard().getAppList()) == null || ((Collection)response.getAppCard().getAppList()).isEmpty()) {
            Collection a = (Collection)response.getList();
            if (a == null || a.isEmpty()) {
                SearchResultChange va = viewModel.searchResultLive.getValue();
                if ((va == null ? null : va.getLocalData()) != LoadStatus.Success) {
                    if (AreaControl.isDr1()) {
                        viewModel.handleAssociateEmptyData("refresh empty associate data!");
                        return Unit.INSTANCE;
                    }
                }
            }
        }

        if (AreaControl.isDr1()) {
            viewModel.associateLists.clear();
            List is = response.getList();
            if (is != null) {

                Collection a = (Collection)is;
                if (!a.isEmpty()) {

                } else {
                    // A non-null but empty list is treated like null, so nothing is logged or
                    // added and associateLists stays cleared.
                    is=null;
                }

                if(is!=null){
                    LogUtils.INSTANCE.i("MatchDataVM", CommonUtils.concatInt("associate word：",((Collection)is).size()));
                    viewModel.associateLists.addAll((Collection)is);
                }


            }
            SearchResultChange x=viewModel.searchResultLive.getValue();
            LoadStatus a=null;
            if(x!=null){
                a=x.getLocalData();

            }
            // The list is rebuilt regardless, but the load-state change and UI refresh are skipped
            // when local data already reads Success.
            if (a != LoadStatus.Success) {
                viewModel.refreshDataChange(2,LoadStatus.Success,false);
                LockViewModel.refreshUI(viewModel, "refresh AssociateData !");
            }

        } else {
            viewModel.refreshAssociateFloor();
        }

        return Unit.INSTANCE;
    }
}
