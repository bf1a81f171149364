/*
 * Empty subclass of VisitableElement that adds no members of its own.
 */
package unnamed;

public class BaseDefaults extends VisitableElement {}
