package unnamed;

/**
 * The interface IdentityTransform implements, with the methods it overrides.
 */
public interface Transform {
    ContentPayload apply(ContentPayload contentPayload);
}
