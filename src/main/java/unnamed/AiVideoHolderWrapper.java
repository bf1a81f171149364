/*
 * Immutable wrapper around one AiVideoHolder set at construction.
 */
package unnamed;

public final class AiVideoHolderWrapper {
    public final AiVideoHolder holder;

    public AiVideoHolderWrapper(AiVideoHolder holder) {
        this.holder = holder;
    }
}
