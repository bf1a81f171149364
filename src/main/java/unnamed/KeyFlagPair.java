/*
 * Immutable pair of a TtsSpeaker key and a boolean flag.
 */
package unnamed;

public final class KeyFlagPair {
    public final TtsSpeaker key;
    public final boolean flag;

    public KeyFlagPair(TtsSpeaker key, boolean flag) {
        this.key = key;
        this.flag = flag;
    }
}
