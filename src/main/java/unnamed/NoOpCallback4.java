/*
 * Implements Callback without declaring any members of its own.
 */
package unnamed;

public final class NoOpCallback4 implements Callback {
}
