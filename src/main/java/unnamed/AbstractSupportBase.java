/*
 * Declares an abstract subclass of SupportBase that adds no members of its own.
 */
package unnamed;

abstract public class AbstractSupportBase extends SupportBase {}
