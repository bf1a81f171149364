/*
 * An ErrorBase subtype that carries a single integer error code, set once at construction.
 */
package unnamed;

public final class ErrorCodeException2 extends ErrorBase {

    public final int errorCode;

    public ErrorCodeException2(int errorCode) {
        this.errorCode = errorCode;
    }
}
