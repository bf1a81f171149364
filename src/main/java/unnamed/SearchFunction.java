package unnamed;

import com.hihonor.searchservice.tool.SearchServiceTool;
import com.hihonor.smartsearch.dev.querydsl.SearchRequest;

import java.util.function.Function;
import kotlin.jvm.internal.Intrinsics;

/**
 * Function that dispatches on caseIndex to a fixed query-building call, always passing domain as
 * the first argument; obj must match the builder type expected by that case or the cast throws
 * ClassCastException. The tree creates kinds 0 (SearchServiceImpl) and 23 (SearchServiceTool); kinds 1 to 22,
 * which nothing creates, are in SearchFunctionLibraryCopies.java.
 */
public final class SearchFunction implements Function {
    public final int caseIndex;
    public final String domain;

    public SearchFunction(String domain, int caseIndex) {
        this.caseIndex = caseIndex;
        this.domain = domain;
    }

    /**
     * caseIndex is fixed per instance, so one class serves as many distinct lambdas.
     */
    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        String str = this.domain;
        switch (this.caseIndex) {
            case 0:
                SearchRequest.Builder sr = (SearchRequest.Builder) obj;
                Intrinsics.checkNotNullParameter(str, "$domain");
                Intrinsics.checkNotNullParameter(sr, "sr");
                // Case 0 queries the given index with the result size capped at 10000.
                return sr.query(new MappingFunction(6)).index(str).size(10000);
            // Any other caseIndex (the tree creates 23) expects obj to be a String: one value's term query.
            default:
                return SearchServiceTool.termQueryOf(str, (String) obj);
        }
    }
}
