package androidx.databinding;

/**
 * The app's generated data-binding component. Every binding adapter of the app is static, so the
 * component has no getters.
 */
public interface DataBindingComponent {
}
