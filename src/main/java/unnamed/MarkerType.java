/*
 * Marker interface that adds no members to SearchListener.
 */
package unnamed;

public interface MarkerType extends SearchListener {}
