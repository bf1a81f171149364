/*
 * Declares a coroutine context element subtype that adds no members.
 */
package unnamed;

public interface CoroutineMarker extends CoroutineContextElement {
}
