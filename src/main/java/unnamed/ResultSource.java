/*
 * Interface that resolves a Symbol from a Location2 and LookupContext, and collects a Collection
 * under a KindFilter with a callback.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import java.util.Collection;

public interface ResultSource {

   Symbol resolve(Location2 what, LookupContext context);

   Collection collectResults(KindFilter from, Function1 yield);

}
