package unnamed;

/**
 * The AI video card's timeline listener: the card (AiVideoHolder) whose timeline titles it serves; a
 * title tap (FeedClickListener kind 22) seeks that card's video to the tapped section.
 */
public final class FpHolder {
    public final AiVideoHolder holder;

    public FpHolder(AiVideoHolder holder) {
        this.holder = holder;
    }
}
