/*
 * Checked exception offering only Exception's no-argument and cause constructors.
 */
package unnamed;

public final class AppException3 extends Exception {
    public AppException3() {
        super();
    }

    public AppException3(Throwable cause) {
        super(cause);
    }
}
