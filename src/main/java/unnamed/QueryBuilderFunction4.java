/*
 * Defers a filter-building call until a query builder arrives: apply casts its input according to
 * kind and passes it, with the captured flag and two long values, to a SearchServiceTool helper.
 */
package unnamed;

import com.hihonor.searchservice.tool.SearchServiceTool;
import com.hihonor.smartsearch.dev.querydsl.BoolQuery;
import com.hihonor.smartsearch.dev.querydsl.Query;

import java.util.function.Function;

public final class QueryBuilderFunction4 implements Function {

	public final int kind;

	public final boolean flag;

	public final long firstValue;

	public final long secondValue;

	public QueryBuilderFunction4(boolean flag, long firstValue, long secondValue, int kind) {
		super();
		this.kind = kind;
		this.flag = flag;
		this.firstValue = firstValue;
		this.secondValue = secondValue;
	}

	@Override
	public final Object apply(Object input) {
		// Kind 0 expects a Query.Builder and any other kind a BoolQuery.Builder; a mismatched
		// input fails with ClassCastException.
		switch (this.kind) {
			case 0:
				Query.Builder queryBuilder = (Query.Builder) input;
				return SearchServiceTool.boolFilter(this.flag, this.firstValue, this.secondValue, queryBuilder);
			default:
				BoolQuery.Builder boolQueryBuilder;
				boolQueryBuilder = (BoolQuery.Builder) input;
				return SearchServiceTool.addCombinedFilters(this.flag, this.firstValue, this.secondValue, boolQueryBuilder);
		}
	}
}
