/*
 * A Function that applies a from/to range to a query builder, choosing one of four
 * SearchServiceTool helpers by mode. Modes 0 and 2 expect a RangeQuery.Builder, while mode 1 and
 * any other value expect a Query.Builder; passing the wrong builder type throws
 * ClassCastException. The helper's result is returned unchanged.
 */
package unnamed;

import com.hihonor.searchservice.tool.SearchServiceTool;
import com.hihonor.smartsearch.dev.querydsl.Query;
import com.hihonor.smartsearch.dev.querydsl.RangeQuery;

import java.util.function.Function;

public final class RangeMapper implements Function {
    public final long from;
    public final long to;
    public final int mode;

    public RangeMapper(long from, long to, int mode) {
        this.mode = mode;
        this.from = from;
        this.to = to;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        switch (this.mode) {
            case 0:
                return SearchServiceTool.modifyDateRange(this.from, this.to, (RangeQuery.Builder) obj);
            case 1:
                return SearchServiceTool.rangeOrMatchAll(this.from, this.to, (Query.Builder) obj);
            case 2:
                return SearchServiceTool.showDateTakenRange(this.from, this.to, (RangeQuery.Builder) obj);
            default:
                return SearchServiceTool.rangeFilter(this.from, this.to, (Query.Builder) obj);
        }
    }
}
