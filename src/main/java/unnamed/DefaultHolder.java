/*
 * Holds one shared AmsQueryWithoutLoginService, created when the class is initialized.
 */
package unnamed;

public abstract class DefaultHolder {
    public static final AmsQueryWithoutLoginService instance = new AmsQueryWithoutLoginService();
}
