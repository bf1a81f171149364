package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

/**
 * One delegate serving two owners chosen by kind: kind 0 publishes each new UI state to LiveData;
 * kind 1 (read-only options) has no owner in the app; its beforeChange stands in PropertyChangeDelegateLibraryCopies.java.
 */
public final class PropertyChangeDelegate extends ObservableProperty<Object> {
    public final int kind;
    public final Object owner;

    @Override
    public final void afterChange(KProperty<?> appStateItem, Object oldValue, Object newValue) {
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

    public PropertyChangeDelegate(int kind, Object initialValue, Object owner) {
        super(initialValue);
        this.kind = kind;
        this.owner = owner;
    }
}
