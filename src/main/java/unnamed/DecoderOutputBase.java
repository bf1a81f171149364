/*
 * Abstract TypedFlags base that adds a millisecond timeout field and a release step.
 */
package unnamed;

public abstract class DecoderOutputBase extends TypedFlags {
    public long timeoutMillis;

    public abstract void release();

    public DecoderOutputBase(int i) {
        super(i);
    }
}
