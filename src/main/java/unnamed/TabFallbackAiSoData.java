/*
 * Fallback type carrying one AiSoItem. Equality, hash and string form depend on that item alone.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class TabFallbackAiSoData extends FallBackType {

    public final AiSoItem aisoData;

    public TabFallbackAiSoData(AiSoItem aisoData) {
        super();
        this.aisoData = aisoData;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Only the same class can be equal, so other fallback types never match.
        if (!(o instanceof TabFallbackAiSoData)) {
            return false;
        }

        TabFallbackAiSoData that = (TabFallbackAiSoData) o;
        // areEqual treats two null items as equal.
        if (!Intrinsics.areEqual(aisoData, that.aisoData)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return aisoData.hashCode();
    }

    @Override
    public String toString() {
        // The label reads TabFallBackAiSo rather than the class name.
        return "TabFallBackAiSo(aisoData=" + aisoData + ")";
    }
}
