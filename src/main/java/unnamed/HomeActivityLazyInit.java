/*
 * A lazy factory bound to one HomeActivity whose invoke() returns a value chosen by mode: 0 gives
 * the activity-scoped HistoryViewModel, 1 a WebDetailOpenInterceptor, and 2 a HomeEventObserver2
 * built with 1.
 */
package unnamed;

import kotlin.Unit;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;

import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity;

public final class HomeActivityLazyInit implements NoArgFunction {
    // selects which value invoke() creates for the activity
    public final int mode;
    public final HomeActivity activity;

    public HomeActivityLazyInit(HomeActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        HomeActivity activity = this.activity;
        switch (mode) {
            case 0:
                // A ViewModelProvider keyed on the activity returns the same HistoryViewModel for
                // repeated calls for as long as the activity's store lives.
                return (HistoryViewModel) new ViewModelProvider(activity).get(HistoryViewModel.class);
            case 1:
                return new WebDetailOpenInterceptor(activity);
            case 2:
                return new HomeEventObserver2(activity, 1);
            default:
                // Any other mode launches a new HomeInitCoroutine on the activity's lifecycle
                // scope with MainDispatcherHolder's dispatcher on each call, and returns Unit.
                LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(activity);
                CoroutineLauncher.launch(lifecycleScope, MainDispatcherHolder.dispatcher, null, new HomeInitCoroutine(activity, null), 2);
                return Unit.INSTANCE;
        }
    }
}
