package unnamed;

/**
 * The interface AnnotationHolder implements, with the methods it overrides.
 */
public interface ActionBase {
    void perform();
}
