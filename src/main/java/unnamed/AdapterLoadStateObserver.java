/*
 * Watches the paging load states reported to the adapter and acts once, when the source refresh is
 * no longer loading. At that point it allows state restoration and removes itself from the state
 * holder's listener list. It reaches that list through the adapter's scope controller and worker.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class AdapterLoadStateObserver implements Function1 {
    public final BaseListAdapter adapter;
    public boolean skipFirst;

    public AdapterLoadStateObserver(BaseListAdapter baseListAdapter) {
        this.adapter = baseListAdapter;
        this.skipFirst = true;
    }

    @Override
    public final Object invoke(Object obj) {
        CombinedLoadStates combinedLoadStates = (CombinedLoadStates) obj;
        Intrinsics.checkNotNullParameter(combinedLoadStates, "loadStates");
        // The first delivery is always ignored, even when refresh is already not loading. Only a
        // later delivery can finish this observer.
        if (this.skipFirst) {
            this.skipFirst = false;
        } else if (combinedLoadStates.getSource().refresh instanceof NotLoadingState) {
            BaseListAdapter baseListAdapter = this.adapter;
            // Only a PREVENT policy that the user did not choose is lifted, so a policy the user
            // set stays as it is.
            if (baseListAdapter.getStateRestorationPolicy() == RecyclerView.Adapter.StateRestorationPolicy.PREVENT && !baseListAdapter.policySetByUser) {
                baseListAdapter.setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.ALLOW);
            }
            ScopeController scopeController = baseListAdapter.scopeController;
            scopeController.getClass();
            WorkerHandler workerHandler = scopeController.worker;
            workerHandler.getClass();
            StateHolder stateHolder = workerHandler.stateHolder;
            stateHolder.getClass();
            // Removing itself means the work above runs at most once. Each getClass() call before
            // it throws NullPointerException if that holder is null.
            stateHolder.listeners.remove(this);
        }
        return Unit.INSTANCE;
    }
}
