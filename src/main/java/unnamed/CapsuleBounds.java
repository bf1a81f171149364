package unnamed;

/**
 * Where a floating capsule animation ends: the capsule state it moves to, the capsule's width and
 * height and its corner offset, in pixels. Written from its callers (FloatingCapsule and
 * FloatingCapsuleView build it from the state, the parent size and the corner radius;
 * AnimatorManager reads state, width, height and offset).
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
