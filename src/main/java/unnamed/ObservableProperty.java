/*
 * Holds a single value behind getValue and setValue, letting subclasses veto a change in
 * beforeChange and react to it in afterChange.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public abstract class ObservableProperty implements ValueSetter2 {
    private Object value;

    public abstract void afterChange(AppStateItem property, Object oldValue, Object newValue);

    /**
     * The default accepts every change.
     */
    public boolean beforeChange(AppStateItem property, Object oldValue, Object newValue) {
        Intrinsics.checkNotNullParameter(property, "property");
        return true;
    }

    public ObservableProperty(Object initialValue) {
        this.value = initialValue;
    }

    public Object getValue(Object thisRef, AppStateItem property) {
        Intrinsics.checkNotNullParameter(property, "property");
        return this.value;
    }

    /**
     * When beforeChange returns false the stored value stays as it was and afterChange is not
     * called; otherwise afterChange receives both the old and the new value. thisRef is not used.
     */
    public void setValue(Object thisRef, AppStateItem property, Object newValue) {
        Intrinsics.checkNotNullParameter(property, "property");
        Object oldValue = this.value;
        if (!beforeChange(property, oldValue, newValue)) {
            return;
        }
        this.value = newValue;
        afterChange(property, oldValue, newValue);
    }

    @Override
    public String toString() {
        return "ObservableProperty(value=" + this.value + ")";
    }
}
