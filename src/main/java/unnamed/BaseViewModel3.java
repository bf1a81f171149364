package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Lazy;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlin.LazyKt;

/**
 * Base view model that publishes its state through LiveData and creates its repository lazily.
 */
public abstract class BaseViewModel3 extends ViewModel {
    public final String simpleName = getClass().getSimpleName();
    public final MutableLiveData mutableState = new MutableLiveData<>();
    /**
     * This is the same object as mutableState, exposed under a second name for readers.
     */
    public final MutableLiveData state = this.mutableState;
    public final Lazy lazyRepository = LazyKt.lazy(new LazyViewFactory(this, 4));

    public boolean isEnabled() {
        MainPageConfigManager.INSTANCE.getClass();
        return MainPageConfigManager.isServiceAgreed();
    }

    public final SuspendFunctionRunner getRepository() {
        return (SuspendFunctionRunner) this.lazyRepository.getValue();
    }

    public Object fetchSuspend(SearchRequestParams request, Continuation continuation) {
        // The state is set on the main thread (SetStateCoroutine).
        Object result = BuildersKt.withContext(Dispatchers.getMain(), new SetStateCoroutine(this, request, null), continuation);
        // Returns the suspension marker unchanged, so the caller suspends. Any other result is
        // replaced with Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public void onMessage(String message) {
    }

    public abstract SuspendFunctionRunner createRepository();

    public Job launchTask(Object... args) {
        Intrinsics.checkNotNullParameter(args, "args");
        kotlinx.coroutines.CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(this);
        CoroutineContext errorHandler = new CoroutineErrorHandler(17);
        // Runs in the view model scope with an error handler, so a failure in the task does not
        // escape the scope uncaught. The load itself is FloorDataLoadCoroutineKt.loadFloorData.
        return BuildersKt.launch(viewModelScope, errorHandler.plus(Dispatchers.getIO()), CoroutineStart.DEFAULT,
                (scope, continuation) -> FloorDataLoadCoroutineKt.loadFloorData(this, args, continuation));
    }

    public void handleList(List list) {
        Intrinsics.checkNotNullParameter(list, "list");
    }
}
