/*
 * Tracks paging load states for refresh, prepend and append and publishes their combined value.
 * updateState re-resolves the three stored states from defaultConfig and overrideConfig. Only when
 * enabled is true does it build a CombinedLoadStates, set it on stateFlow (exposed read-only as
 * stateUpdater) and pass it to each listener. The listener list is copy-on-write, so listeners may
 * be added or removed while updateState iterates.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlin.jvm.functions.Function1;

public final class StateHolder {
    public boolean enabled;
    public LoadStates overrideConfig;
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
    public FlaggedBase primaryState = NotLoadingState.NOT_ENDED;
    public FlaggedBase secondaryState = NotLoadingState.NOT_ENDED;
    public FlaggedBase tertiaryState = NotLoadingState.NOT_ENDED;
    public LoadStates defaultConfig = LoadStates.EMPTY;
    /**
     * Holds null until the first update made while enabled.
     */
    public final MutableStateFlow stateFlow = StateFlowKt.MutableStateFlow(null);
    public final StateFlow stateUpdater = FlowKt.asStateFlow(this.stateFlow);

    // Keeps the previous VisibleLoadingState unless the new state is an ErrorLoadState or both base and override are NotLoadingState
    public static FlaggedBase resolveState(FlaggedBase flaggedBase, FlaggedBase flaggedBase2, FlaggedBase flaggedBase3, FlaggedBase flaggedBase4) {
        // With no override value, the base state is taken as is and the previous state is ignored.
        if (flaggedBase4 == null) {
            return flaggedBase3;
        }
        // For example, if the previous state is a VisibleLoadingState and both base and override
        // are NotLoadingState, the override replaces it. If the override is anything else that is
        // not an ErrorLoadState, the previous state stays.
        if ((flaggedBase instanceof VisibleLoadingState) && (!(flaggedBase2 instanceof NotLoadingState) || !(flaggedBase4 instanceof NotLoadingState)) && !(flaggedBase4 instanceof ErrorLoadState)) {
            return flaggedBase;
        }
        return flaggedBase4;
    }

    public final void updateState() {
        CombinedLoadStates combinedLoadStates;
        // All three resolves pass defaultConfig.refresh as the second argument, so only refresh's
        // type decides whether a VisibleLoadingState is kept.
        this.primaryState = resolveState(this.primaryState, this.defaultConfig.refresh, this.defaultConfig.refresh, this.overrideConfig == null ? null : this.overrideConfig.refresh);
        this.secondaryState = resolveState(this.secondaryState, this.defaultConfig.refresh, this.defaultConfig.prepend, this.overrideConfig == null ? null : this.overrideConfig.prepend);
        this.tertiaryState = resolveState(this.tertiaryState, this.defaultConfig.refresh, this.defaultConfig.append, this.overrideConfig == null ? null : this.overrideConfig.append);
        if (this.enabled) {
            combinedLoadStates = new CombinedLoadStates(this.primaryState, this.secondaryState, this.tertiaryState, this.defaultConfig, this.overrideConfig);
        } else {
            combinedLoadStates = null;
        }
        // combinedLoadStates is non-null exactly when enabled is true. While disabled, the three
        // states are still updated but nothing is published.
        if (combinedLoadStates != null) {
            this.stateFlow.setValue(combinedLoadStates);
            Iterator it = this.listeners.iterator();
            while (it.hasNext()) {
                ((Function1) it.next()).invoke(combinedLoadStates);
            }
        }
    }
}
