/*
 * Holds four memory readings that Gson serializes under the snake_case names given in
 * SerializedName, with equals, hashCode and toString built from all four values. Every field is
 * boxed and may be null, and a null counts as equal to another null and hashes as 0.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

/**
 * 内存指标
 *
 * @property runtimeFreeMemory runtime剩余内存
 * @property runtimeMaxMemory  runtime最大内存
 * @property runtimeTotalMemory  runtime总内存
 * @property webviewCount 网页webview正在使用的数量
 */
public final class MemorySignals {

    @SerializedName("runtime_free")
    public Long runtimeFreeMemory;
    @SerializedName("runtime_max")
    public Long runtimeMaxMemory;
    @SerializedName("runtime_total")
    public Long runtimeTotalMemory;
    @SerializedName("web_view_count")
    public Integer webviewCount;

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MemorySignals)) return false;

        MemorySignals that = (MemorySignals) other;
        // Intrinsics.areEqual compares with equals and treats two nulls as equal, so a pair of
        // unset readings matches.
        if (!Intrinsics.areEqual(this.runtimeFreeMemory, that.runtimeFreeMemory)) return false;
        if (!Intrinsics.areEqual(this.runtimeMaxMemory, that.runtimeMaxMemory)) return false;
        if (!Intrinsics.areEqual(this.runtimeTotalMemory, that.runtimeTotalMemory)) return false;
        if (!Intrinsics.areEqual(this.webviewCount, that.webviewCount)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Example: with every field null the hash is 0; fields are folded in declaration order,
        // each step multiplying the running total by 31, so field order matters to the result.
        int result = 0;
        result = 31 * result + (runtimeFreeMemory != null ? runtimeFreeMemory.hashCode() : 0);
        result = 31 * result + (runtimeMaxMemory != null ? runtimeMaxMemory.hashCode() : 0);
        result = 31 * result + (runtimeTotalMemory != null ? runtimeTotalMemory.hashCode() : 0);
        result = 31 * result + (webviewCount != null ? webviewCount.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "MemorySignals(" +
                "runtimeFreeMemory=" + runtimeFreeMemory + ", " +
                "runtimeMaxMemory=" + runtimeMaxMemory + ", " +
                "runtimeTotalMemory=" + runtimeTotalMemory + ", " +
                "webviewCount=" + webviewCount + ")";
    }
}
