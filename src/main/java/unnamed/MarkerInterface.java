/*
 * Extends BaseMarker and adds no members.
 */
package unnamed;

public interface MarkerInterface extends BaseMarker
{
}
