/*
 * Abstract AbstractWrapper subclass that only hands its constructor argument to the superclass.
 */
package unnamed;

public abstract class ViewHolderBase extends AbstractWrapper {
    public ViewHolderBase(Object x) {
        super(x);
    }
}
