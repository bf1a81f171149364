package unnamed;

/**
 * The AI entrance's hold on its floating capsule (AiEntranceHelper.capsuleListener; the capsule's
 * controller field): a capsule that has one belongs to the entrance, so FloatingCapsuleView
 * reports its drags to the border as entrance events.
 */
public final class CapsuleController {
    public final AiEntranceHelper helper;

    public CapsuleController(AiEntranceHelper helper) {
        this.helper = helper;
    }
}
