package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * One delegate serving two owners chosen by kind: kind 0 publishes each new UI state to LiveData;
 * kind 1 blocks writes once options are read-only.
 */
public final class PropertyChangeDelegate extends ObservableProperty {
    public final int kind;
    public final Object owner;

    @Override
    public final void afterChange(AppStateItem appStateItem, Object oldValue, Object newValue) {
        int kind = this.kind;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(appStateItem, "property");
                UiState newState = (UiState) newValue;
                UiState oldState = (UiState) oldValue;
                ((BaseStateViewModel) owner).stateLiveData.setValue(newState);
                Intrinsics.areEqual(newState, oldState);
                return;
            default:
                Intrinsics.checkNotNullParameter(appStateItem, "property");
                return;
        }
    }

    @Override
    public final boolean beforeChange(AppStateItem appStateItem, Object oldValue, Object newValue) {
        switch (this.kind) {
            case 1:
                Intrinsics.checkNotNullParameter(appStateItem, "property");
                // Kind 1 rejects every change after the owner is marked read-only, instead of
                // silently keeping the old value.
                if (!((DescriptorOptions) this.owner).isReadOnly) {
                    return true;
                }
                throw new IllegalStateException("Cannot modify readonly DescriptorRendererOptions");
            default:
                return super.beforeChange(appStateItem, oldValue, newValue);
        }
    }

    public PropertyChangeDelegate(int kind, Object initialValue, Object owner) {
        super(initialValue);
        this.kind = kind;
        this.owner = owner;
    }
}
