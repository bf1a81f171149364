/*
 * Applies one captured list to a query builder, choosing one of six helper routines by the type
 * code given at construction. Codes 0, 2 and 4 expect a BoolQuery.Builder and codes 1 and 3 expect
 * a Query.Builder. Every other code, negatives included, falls to the default, which also expects
 * a Query.Builder.
 */
package unnamed;

import com.hihonor.searchservice.kit.SearchServiceClient;
import com.hihonor.searchservice.tool.SearchServiceTool;
import com.hihonor.smartsearch.dev.index.NestedFieldForm;
import com.hihonor.smartsearch.dev.querydsl.BoolQuery;
import com.hihonor.smartsearch.dev.querydsl.Query;

import java.util.List;
import java.util.function.Function;

public final class QueryBuilderFunction implements Function {
    public final int type;
    public final List list;

    public QueryBuilderFunction(List list, int i) {
        this.type = i;
        this.list = list;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.type;
        List list = this.list;
        // If the builder type does not match the code, the cast throws ClassCastException; for
        // example, type 7 takes the default and needs a Query.Builder.
        switch (i) {
            case 0:
                return SearchServiceClient.applyBoolQuery(list, (BoolQuery.Builder) obj);
            case 1:
                return SearchServiceClient.applyQuery(list, (Query.Builder) obj);
            case 2:
                return SearchServiceTool.addShouldList(list, (BoolQuery.Builder) obj);
            case 3:
                return SearchServiceTool.boolListQuery(list, (Query.Builder) obj);
            case 4:
                return NestedFieldForm.applyBoolQuery(list, (BoolQuery.Builder) obj);
            default:
                return NestedFieldForm.applyQuery(list, (Query.Builder) obj);
        }
    }
}
