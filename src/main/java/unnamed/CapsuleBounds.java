package unnamed;

/**
 * The floating capsule's size in one state, as AnimatorManager and the capsule's transitions read
 * it: the state, the capsule's width and height, and the corner offset (the capsule's corner radius)
 * that hidden and half-hidden widths leave out. Used by its callers (FloatingCapsule,
 * FloatingCapsuleView and AiEntranceHelper pass the state, parentWidth, parentHeight and
 * cornerRadiusDip).
 */
public final class CapsuleBounds {
    public final CapsuleState state;
    public final int width;
    public final int height;
    public final int offset;

    public CapsuleBounds(CapsuleState state, int width, int height, int offset) {
        this.state = state;
        this.width = width;
        this.height = height;
        this.offset = offset;
    }
}
