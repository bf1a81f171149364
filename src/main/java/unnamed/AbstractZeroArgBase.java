/*
 * Every subclass passes a fixed zero to the DecoderOutputBase constructor.
 */
package unnamed;

public abstract class AbstractZeroArgBase extends DecoderOutputBase {
    protected AbstractZeroArgBase() {
        super(0);
    }
}
