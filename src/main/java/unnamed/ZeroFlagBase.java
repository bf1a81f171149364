/*
 * Abstract BinderStub2 base that implements RemoteInterface and passes null to its superclass
 * constructor.
 */
package unnamed;

public abstract class ZeroFlagBase extends BinderStub2 implements RemoteInterface {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    protected ZeroFlagBase() {
        super(null);
    }
}
