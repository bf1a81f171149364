/*
 * Function that applies a stored pair of queries and a start/end range to the builder passed to
 * apply. kind 0 casts the argument to Query.Builder and calls
 * SearchServiceTool.boolFilterWithRange. Any other kind casts it to BoolQuery.Builder and calls
 * addMustFilters. The argument's type must therefore match the kind, or a ClassCastException
 * follows.
 */
package unnamed;

import com.hihonor.searchservice.tool.SearchServiceTool;
import com.hihonor.smartsearch.dev.querydsl.BoolQuery;
import com.hihonor.smartsearch.dev.querydsl.Query;

import java.util.function.Function;

public final class QueryBuilderFunction2 implements Function {
    public final int kind;
    public final Query first;
    public final Query second;
    public final long rangeStart;
    public final long rangeEnd;

    public QueryBuilderFunction2(Query query, Query query2, long j, long j2, int i) {
        this.kind = i;
        this.first = query;
        this.second = query2;
        this.rangeStart = j;
        this.rangeEnd = j2;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return SearchServiceTool.boolFilterWithRange(this.first, this.second, this.rangeStart, this.rangeEnd, (Query.Builder) obj);
            default:
                return SearchServiceTool.addMustFilters(this.first, this.second, this.rangeStart, this.rangeEnd, (BoolQuery.Builder) obj);
        }
    }
}
