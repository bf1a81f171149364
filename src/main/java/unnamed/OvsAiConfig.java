/*
 * Holds one flag, localChangeQuery, which alone decides equality. toString prints fromLocalTab as
 * a constant, and hashCode folds a constant true in its place. Instances with the same flag
 * therefore compare and hash alike.
 */
package unnamed;

/**
 * OVS AI 配置类,fromLocalTab 恒为 true。
 */
public final class OvsAiConfig {
    public final boolean localChangeQuery;

    public OvsAiConfig(boolean localChangeQuery) {
        this.localChangeQuery = localChangeQuery;
    }

    @Override
    public String toString() {
        return "OvsAiCfg(fromLocalTab=true, localChangeQuery=" + localChangeQuery + ")";
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OvsAiConfig)) {
            return false;
        }
        OvsAiConfig ovsAiConfig = (OvsAiConfig) obj;
        return localChangeQuery == ovsAiConfig.localChangeQuery;
    }

    @Override
    public int hashCode() {
        // Gives 1231*31 + 1237 = 39398 for false and 38161 + 1231 = 39392 for true.
        return (((Boolean.hashCode(true) * 31) + Boolean.hashCode(localChangeQuery)));
    }
}
