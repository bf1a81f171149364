/*
 * Function1 callback that, when invoked, schedules follow-up refresh work on the main dispatcher
 * in the hosting activity's lifecycle scope. The fragment, refresh result, UI state and swipe
 * layout are captured at construction and handed to the launched coroutine. Because the activity's
 * scope is used rather than the fragment's, the work is cancelled when the activity is destroyed.
 * Modes 0 and 1 launch a RefreshLoadCoroutine, and every other mode launches a
 * RefreshSyncCoroutine.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.hihonor.search.feature.mainpage.presentation.page.home.HomeFragment;
import com.hihonor.search.feature.mainpage.presentation.view.MySwipeRefreshLayout;
import com.hihonor.uikit.hwswiperefreshlayout.widget.HwSwipeRefreshLayout;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.jvm.functions.Function1;

/**
 * Completion callback for a refresh that relaunches work on the main dispatcher; mode picks the
 * coroutine: 0 and 1 (the app suggestion floor's reload) mark appSug done, 2 (the history floor's)
 * guessSearch, and each then tries to end the swipe refresh.
 */
public final class RefreshResultHandler implements Function1 {
    /**
     * Any value other than 0 or 1 takes the sync branch, not only 2.
     */
    public final int mode;
    public final HomeFragment fragment;
    public final RefreshResult localResult;
    public final HomeUiState uiState;
    /**
     * Stored as the HwSwipeRefreshLayout base type although the constructor takes a
     * MySwipeRefreshLayout.
     */
    public final HwSwipeRefreshLayout refreshLayout;

    public RefreshResultHandler(HomeFragment homeFragment, RefreshResult refreshResult, HomeUiState homeUiState, MySwipeRefreshLayout mySwipeRefreshLayout, int i) {
        this.mode = i;
        this.fragment = homeFragment;
        this.localResult = refreshResult;
        this.uiState = homeUiState;
        this.refreshLayout = mySwipeRefreshLayout;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.mode;
        HwSwipeRefreshLayout swipeRefreshLayout = this.refreshLayout;
        HomeUiState homeUiState = this.uiState;
        RefreshResult refreshResult = this.localResult;
        HomeFragment homeFragment = this.fragment;
        switch (i) {
            case 0:
                Throwable it = (Throwable) obj;
                Intrinsics.checkNotNullParameter(homeFragment, "$fragment");
                Intrinsics.checkNotNullParameter(refreshResult, "$localResult");
                Intrinsics.checkNotNullParameter(homeUiState, "this$0");
                // getActivity returns null once the fragment is detached; nothing is launched then
                // and the refresh state is left as it is.
                FragmentActivity activity = homeFragment.getActivity();
                if (activity != null) {
                    LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(activity);
                    if (lifecycleScope != null) {
                        CoroutineDispatcher coroutineDispatcher = CommonConstants.defaultSpec;
                        // The load coroutine gets the captured result, UI state and layout, and
                        // runs on MainDispatcherHolder.main.
                        CoroutineLauncher.launch(lifecycleScope, MainDispatcherHolder.main, null, new RefreshLoadCoroutine(refreshResult, homeUiState, swipeRefreshLayout, null), 2);
                    }
                }
                return unit;
            case 1:
                Throwable it2 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(homeFragment, "$fragment");
                Intrinsics.checkNotNullParameter(refreshResult, "$localResult");
                Intrinsics.checkNotNullParameter(homeUiState, "this$0");
                FragmentActivity activity2 = homeFragment.getActivity();
                if (activity2 != null) {
                    LifecycleCoroutineScope lifecycleScope2 = LifecycleOwnerKt.getLifecycleScope(activity2);
                    if (lifecycleScope2 != null) {
                        CoroutineDispatcher coroutineDispatcher2 = CommonConstants.defaultSpec;
                        // Same as mode 0 (the app suggestion floor's reload in the other branch).
                        CoroutineLauncher.launch(lifecycleScope2, MainDispatcherHolder.main, null, new RefreshLoadCoroutine(refreshResult, homeUiState, swipeRefreshLayout, null), 2);
                    }
                }
                return unit;
            default:
                Throwable it3 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(homeFragment, "$fragment");
                Intrinsics.checkNotNullParameter(refreshResult, "$localResult");
                Intrinsics.checkNotNullParameter(homeUiState, "this$0");
                // Same activity and scope checks as the other modes; only the coroutine that is
                // launched differs.
                FragmentActivity activity3 = homeFragment.getActivity();
                if (activity3 != null) {
                    LifecycleCoroutineScope lifecycleScope3 = LifecycleOwnerKt.getLifecycleScope(activity3);
                    if (lifecycleScope3 != null) {
                        CoroutineDispatcher coroutineDispatcher3 = CommonConstants.defaultSpec;
                        // The only branch that launches RefreshSyncCoroutine; it receives the same
                        // captured values as the load coroutine.
                        CoroutineLauncher.launch(lifecycleScope3, MainDispatcherHolder.main, null, new RefreshSyncCoroutine(refreshResult, homeUiState, swipeRefreshLayout, null), 2);
                    }
                }
                return unit;
        }
    }
}
