/*
 * Marker interface that adds no members to ConfigFetcher.
 */
package unnamed;

public interface SourceMarker extends ConfigFetcher {}
