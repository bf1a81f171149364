package unnamed;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function1;

public final class StateHolder {
    public boolean enabled;
    public LoadStates overrideConfig;
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
    public FlaggedBase primaryState = NotLoadingState.NOT_ENDED;
    public FlaggedBase secondaryState = NotLoadingState.NOT_ENDED;
    public FlaggedBase tertiaryState = NotLoadingState.NOT_ENDED;
    public LoadStates defaultConfig = LoadStates.EMPTY;
    public final MutableStateFlow stateFlow = CidResolver.newStateFlow(null);
    public final StateFlowView stateUpdater = new StateFlowView(this.stateFlow, 9);

    // Keeps the previous EmptyState unless the new state is an ErrorState or both base and override are NotLoadingState
    public static FlaggedBase resolveState(FlaggedBase flaggedBase, FlaggedBase flaggedBase2, FlaggedBase flaggedBase3, FlaggedBase flaggedBase4) {
        if (flaggedBase4 == null) {
            return flaggedBase3;
        }
        if ((flaggedBase instanceof EmptyState) && (!(flaggedBase2 instanceof NotLoadingState) || !(flaggedBase4 instanceof NotLoadingState)) && !(flaggedBase4 instanceof ErrorState)) {
            return flaggedBase;
        }
        return flaggedBase4;
    }

    public final void updateState() {
        CombinedLoadStates combinedLoadStates;
        // All three resolves pass defaultConfig.primary as the second argument, so only primary's
        // type decides whether an EmptyState is kept.
        this.primaryState = resolveState(this.primaryState, this.defaultConfig.primary, this.defaultConfig.primary, this.overrideConfig == null ? null : this.overrideConfig.primary);
        this.secondaryState = resolveState(this.secondaryState, this.defaultConfig.primary, this.defaultConfig.secondary, this.overrideConfig == null ? null : this.overrideConfig.secondary);
        this.tertiaryState = resolveState(this.tertiaryState, this.defaultConfig.primary, this.defaultConfig.tertiary, this.overrideConfig == null ? null : this.overrideConfig.tertiary);
        // When disabled nothing is published, but the three states are still updated.
        if (this.enabled) {
            combinedLoadStates = new CombinedLoadStates(this.primaryState, this.secondaryState, this.tertiaryState, this.defaultConfig, this.overrideConfig);
        } else {
            combinedLoadStates = null;
        }
        if (combinedLoadStates != null) {
            this.stateFlow.setValue(combinedLoadStates);
            // Listeners sit in a copy-on-write list, so they may unsubscribe during this loop
            // without a ConcurrentModificationException.
            Iterator it = this.listeners.iterator();
            while (it.hasNext()) {
                ((Function1) it.next()).invoke(combinedLoadStates);
            }
        }
    }
}
