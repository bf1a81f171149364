package unnamed;

/**
 * Marker joining page config and callback into one type.
 */
public interface CompositeCallback extends HasPageConfig, Callback {
}
