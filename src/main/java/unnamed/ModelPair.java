package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Holds a supplier and a predicate function, stored as the two function types of the pair.
 */
public final class ModelPair {

    public final NoArgFunction first;

    public final Function2 second;

    public ModelPair(AppConfigSupplier appConfigSupplier, BiPredicateFunction biPredicateFunction) {
        this.first = appConfigSupplier;
        this.second = biPredicateFunction;
    }

}
