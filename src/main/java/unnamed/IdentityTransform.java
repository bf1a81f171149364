/*
 * Transform whose apply returns the same ContentPayload instance it receives, unchanged.
 */
package unnamed;

public final class IdentityTransform implements Transform {
    @Override
    public final ContentPayload apply(ContentPayload contentPayload) {
        return contentPayload;
    }
}
