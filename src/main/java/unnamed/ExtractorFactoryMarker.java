/*
 * Marker interface that declares nothing beyond what ItemListController already requires.
 */
package unnamed;

public interface ExtractorFactoryMarker extends ItemListController {
}
