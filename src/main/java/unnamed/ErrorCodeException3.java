/*
 * IOException that carries an int error code alongside the usual message and cause; each
 * constructor sets the code and passes the rest on to IOException.
 */
package unnamed;

import java.io.IOException;

public class ErrorCodeException3 extends IOException {
    public static final int DEFAULT_CODE = 0;
    public final int errorCode;

    public ErrorCodeException3(int i) {
        super();
        this.errorCode = i;
    }

    public ErrorCodeException3(String str, int i) {
        super(str);
        this.errorCode = i;
    }

    public ErrorCodeException3(int i, String str, Throwable th) {
        super(str, th);
        this.errorCode = i;
    }

    public ErrorCodeException3(int i, Throwable th) {
        super(th);
        this.errorCode = i;
    }
}
