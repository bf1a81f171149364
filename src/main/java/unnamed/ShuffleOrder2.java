package unnamed;

/**
 * The shuffle order ConcatenatedTimeline2 and ConcatenatedTimeline walk (ExoPlayer's
 * DefaultShuffleOrder as the timelines read it): shuffled[i] is the child at shuffled position i, indexInShuffled[c]
 * the position of child c.
 */
public final class ShuffleOrder2 {
    public final int[] shuffled;
    public final int[] indexInShuffled;

    public ShuffleOrder2(int[] shuffled) {
        this.shuffled = shuffled;
        this.indexInShuffled = new int[shuffled.length];
        for (int i = 0; i < shuffled.length; i++) {
            this.indexInShuffled[shuffled[i]] = i;
        }
    }
}
