/*
 * Marker interface that only extends RepositoryBase and adds no members.
 */
package unnamed;

public interface SearchListener extends RepositoryBase {
}
