package unnamed;

import com.hihonor.searchservice.tool.SearchServiceTool;
import com.hihonor.smartsearch.dev.querydsl.BoolQuery;
import com.hihonor.smartsearch.dev.querydsl.Query;

import java.util.function.Function;

/**
 * Wraps a captured query: kind 0 makes it a bool query, kind 1 adds it as a should clause.
 */
public final class BoolQueryFunction implements Function {
    public final Query query;
    public final int kind;

    public BoolQueryFunction(Query query, int kind) {
        this.query = query;
        this.kind = kind;
    }

    @Override
    public Object apply(Object builder) {
        if (kind == 0) {
            return SearchServiceTool.boolQueryOf(query, (Query.Builder) builder);
        }
        return SearchServiceTool.addShouldQuery(query, (BoolQuery.Builder) builder);
    }
}
