/*
 * Adds no members, so calls get Callback2's own default behavior.
 */
package unnamed;

public final class NoOpCallback2 implements Callback2 {
}
