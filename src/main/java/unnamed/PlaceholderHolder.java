/*
 * WorkRecord subclass that adds no fields or behaviour.
 */
package unnamed;

public final class PlaceholderHolder extends WorkRecord {
}
