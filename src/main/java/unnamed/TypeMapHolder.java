/*
 * Holds an id map, a name map and a type map from the caller, stored as given without copying, so
 * later changes to them show through.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class TypeMapHolder extends MapHolderBase {
    public final Map idMap;
    public final Map nameMap;
    public final Map typeMap;

    public TypeMapHolder(HashMap idMap, HashMap nameMap, HashMap typeMap) {
        this.idMap = idMap;
        this.nameMap = nameMap;
        this.typeMap = typeMap;
    }
}
