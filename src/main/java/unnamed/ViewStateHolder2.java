/*
 * A BaseViewModel2 whose only member is a mutable BundleResultCallback state field.
 */
package unnamed;

public final class ViewStateHolder2 extends BaseViewModel2 {
    public BundleResultCallback state;
}
