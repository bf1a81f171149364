/*
 * Value type that pairs a long time with a list of search engines, compared and hashed on both
 * fields.
 */
package com.hihonor.search.feature.setting.model;

import java.util.List;

import unnamed.CommonUtils;
import com.squareup.moshi.JsonClass;
import unnamed.LogBuilder;
import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class LocalSearchEngines {
    /**
     * Raw List. The JSON adapter fills it with SearchEngineRsp elements and refuses to build an
     * instance without it.
     */
    public final List data;
    public final long time;

    @Override
    public final String toString() {
        StringBuilder h = LogBuilder.newBuilder("LocalSearchEngines(time=");
        h.append(this.time);
        h.append(", data=");
        return LogBuilder.appendAndBuild(h, this.data, ')');
    }

    public LocalSearchEngines(long time, List data) {
        this.time = time;
        this.data = data;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LocalSearchEngines)) {
            return false;
        }
        LocalSearchEngines other2 = (LocalSearchEngines) other;
        if (this.time != other2.time) {
            return false;
        }
        if (!Intrinsics.areEqual(this.data, other2.data)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is the data hash plus 31 times the time hash. For example, time 1 with an empty
        // list gives 1 + 31 * 1 = 32.
        return this.data.hashCode() + (Long.hashCode(this.time) * 31);
    }
}
