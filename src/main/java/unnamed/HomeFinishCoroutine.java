/*
 * Suspend lambda that may close the top activity while the privacy terms are not agreed. It acts
 * only if the captured fragment is not paused and the captured BooleanHolder is still false.
 * create copies both captures into a new instance for each start, and invoke starts it with Unit.
 * invokeSuspend does all the work in one pass with no suspension point and returns Unit.
 */
package unnamed;

import android.app.Activity;
import android.widget.PopupWindow;

import com.hihonor.search.feature.mainpage.presentation.base.BaseFragment;
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity;

import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class HomeFinishCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BaseFragment this$0;
    /**
     * Read once per run; when its value is true the whole body is skipped.
     */
    public final BooleanHolder $exposeSearchboxHolder;

    public HomeFinishCoroutine(BaseFragment baseFragment, BooleanHolder booleanHolder, Continuation continuation) {
        super(2, continuation);
        this.this$0 = baseFragment;
        this.$exposeSearchboxHolder = booleanHolder;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new HomeFinishCoroutine(this.this$0, this.$exposeSearchboxHolder, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((HomeFinishCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any UI work.
        ResultKt.throwOnFailure(obj);
        BaseFragment baseFragment = this.this$0;
        boolean paused = baseFragment.paused;
        BooleanHolder booleanHolder = this.$exposeSearchboxHolder;
        if (!paused && !booleanHolder.value) {
            CopyOnWriteArrayList copyOnWriteArrayList = ActivityStack.activities;
            Activity topActivity2 = ActivityStack.getTopActivity();
            // Anything other than a HomeActivity on top, or an empty stack, ends the run with no
            // effect.
            HomeActivity homeActivity = topActivity2 instanceof HomeActivity ? (HomeActivity) topActivity2 : null;
            if (homeActivity != null) {
                SearchBoxView searchBoxView = homeActivity.searchBar;
                // A missing search bar counts as no popup showing.
                PopupWindow popWindow = searchBoxView != null ? searchBoxView.getPopWindow() : null;
                // Finish the top activity only when no popup is showing and privacy terms are not agreed yet
                if ((popWindow == null || !popWindow.isShowing()) && !ServiceLocator2.getPrivacyControlManager().agreed) {
                    PrivacyControlManager privacyControlManager = ServiceLocator2.getPrivacyControlManager();
                    baseFragment.getContext();
                    // The flag is set before finishing, and the top activity is fetched again with
                    // a null check, so whatever is on top at this point is the one finished.
                    privacyControlManager.setBlankClick(true);
                    Activity topActivity3 = ActivityStack.getTopActivity();
                    if (topActivity3 != null) {
                        topActivity3.finish();
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
