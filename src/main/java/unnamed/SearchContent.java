/*
 * Combines MutableItemCollection and ContentElement into one type and adds nothing.
 */
package unnamed;

public interface SearchContent extends MutableItemCollection, ContentElement {
}
