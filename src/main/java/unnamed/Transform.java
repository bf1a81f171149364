package unnamed;

/**
 * The interface IdentityTransform implements; written from it: the methods it overrides.
 */
public interface Transform {
    ContentPayload apply(ContentPayload contentPayload);
}
