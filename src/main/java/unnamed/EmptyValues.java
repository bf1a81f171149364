/*
 * Holds one shared CompositeCallback2, built with argument 0.
 */
package unnamed;

public abstract class EmptyValues {

    public static final CompositeCallback2 EMPTY_COLLECTION = new CompositeCallback2(0);
}
