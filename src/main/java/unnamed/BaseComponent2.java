/*
 * Abstract subclass of ResourcesBase that adds no members.
 */
package unnamed;

public abstract class BaseComponent2 extends ResourcesBase {
}
