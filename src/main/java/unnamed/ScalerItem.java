package unnamed;

/** An action that BaseStateViewModel.dispatch hands to the page's reducer. */
public interface ScalerItem {
}
