package unnamed;

import java.util.Collection;

/**
 * Resolves single symbols by location and collects results through a callback.
 */
public interface ResultSource {

   Symbol resolve(Location2 what, LookupContext context);

   Collection collectResults(KindFilter from, Callback3 yield);

}
