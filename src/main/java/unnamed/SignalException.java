/*
 * A checked Throwable subclass with no message, cause or fields.
 */
package unnamed;

public final class SignalException extends Throwable {}
