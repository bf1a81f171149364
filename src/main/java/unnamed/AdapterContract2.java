/*
 * Marker interface that only extends ExtractorFactoryMarker and adds no members.
 */
package unnamed;

public interface AdapterContract2 extends ExtractorFactoryMarker {
}
