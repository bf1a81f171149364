/*
 * Contract for an object that supplies a view-model store and a lifecycle.
 */
package unnamed;

public interface ViewModelOwner {
    ConfigurableBuilder getViewModelStore();

    ValueType getLifecycle();
}
