/*
 * Marker subtype of CoroutineContextElement that adds no members.
 */
package unnamed;

public interface ScopedCoroutineElement extends CoroutineContextElement {
}
