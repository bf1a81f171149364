package unnamed;

import com.hihonor.searchservice.tool.SearchServiceTool;
import com.hihonor.smartsearch.dev.querydsl.BoolQuery;
import com.hihonor.smartsearch.dev.querydsl.Query;

import java.util.function.Function;

/**
 * The photo filter for a time range: kind 0 as a bool query, kind 1 as its combined clauses.
 */
public final class BoolFilterFunction implements Function {
    public final boolean boolLatitude;
    public final long minValue;
    public final long maxValue;
    public final int kind;

    public BoolFilterFunction(boolean boolLatitude, long minValue, long maxValue, int kind) {
        this.boolLatitude = boolLatitude;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.kind = kind;
    }

    @Override
    public Object apply(Object builder) {
        if (kind == 0) {
            return SearchServiceTool.boolFilter(boolLatitude, minValue, maxValue, (Query.Builder) builder);
        }
        return SearchServiceTool.addCombinedFilters(boolLatitude, minValue, maxValue, (BoolQuery.Builder) builder);
    }
}
