/*
 * Abstract base joining BaseNode with NodeContract; its only constructor passes null up to
 * BaseNode.
 */
package unnamed;

public abstract class AbstractBaseNode extends BaseNode implements NodeContract {
    public static final int DEFAULT_ID = 0;
    
    protected AbstractBaseNode() {
        super(null);
    }
}
