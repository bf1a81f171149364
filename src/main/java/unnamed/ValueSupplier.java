/*
 * Supplies a single value as a plain Object on each get call.
 */
package unnamed;

public interface ValueSupplier {

    Object get();
}
