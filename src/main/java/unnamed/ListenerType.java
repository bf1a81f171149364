/*
 * Extends BaseListener and adds no members.
 */
package unnamed;

public interface ListenerType extends BaseListener
{
}
