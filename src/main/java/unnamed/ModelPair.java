/*
 * Immutable holder that pairs an AppConfigSupplierImpl with a two-argument function; neither field
 * is checked for null.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ModelPair {

    public final AppConfigSupplierImpl first;

    public final Function2 second;

    public ModelPair(AppConfigSupplierImpl appConfigSupplier, Function2 biPredicateFunction) {
        this.first = appConfigSupplier;
        this.second = biPredicateFunction;
    }

}
