package unnamed;

/**
 * The interface AnnotationHolder implements; written from it: the methods it overrides.
 */
public interface ActionBase {
    void perform();
}
