/*
 * Contract for producing an object from a ComponentHolder and a TypeRegistry.
 */
package unnamed;

public interface SpanProvider {
    Object get(ComponentHolder componentHolder, TypeRegistry typeRegistry);
}
