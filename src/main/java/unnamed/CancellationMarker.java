/*
 * An empty subclass of BaseCancellation that adds no state or behaviour.
 */
package unnamed;

public final class CancellationMarker extends BaseCancellation {}
