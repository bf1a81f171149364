/*
 * Provides shared TRUE and FALSE instances, each handing its boolean to FlaggedBase.
 */
package unnamed;

public final class ConstantBoolean extends FlaggedBase {
    public static final ConstantBoolean FALSE = new ConstantBoolean(false);
    public static final ConstantBoolean TRUE = new ConstantBoolean(true);

    public ConstantBoolean(boolean value) {
        super(value);
    }
}
