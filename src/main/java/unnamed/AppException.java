/*
 * Abstract unchecked base for application errors, passing message and optional cause to
 * RuntimeException.
 */
package unnamed;

/**
 * 应用异常定义
 */
public abstract class AppException extends RuntimeException {
    private static final long serialVersionUID = 6788678896908035811L;

    public AppException(String msg) {
        super(msg);
    }

    public AppException(String msg, Throwable cause) {
        super(msg, cause);
    }
}
