/*
 * IOException subtype whose three constructors pass a message, a cause or both straight to
 * IOException.
 */
package unnamed;

import java.io.IOException;

public class XmlIoException extends IOException {
    public XmlIoException(String str, Throwable th) {
        super(str, th);
    }

    public XmlIoException(Throwable th) {
        super(th);
    }

    public XmlIoException(String str) {
        super(str);
    }
}
