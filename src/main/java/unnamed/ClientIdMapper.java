package unnamed;

import com.hihonor.searchservice.tool.SearchServiceTool;
import com.hihonor.smartsearch.dev.querydsl.BoolQuery;
import com.hihonor.smartsearch.dev.querydsl.ExistsQuery;
import com.hihonor.smartsearch.dev.querydsl.NestedQuery;
import com.hihonor.smartsearch.dev.querydsl.Query;
import com.hihonor.smartsearch.dev.querydsl.TermQuery;

import java.util.function.Function;

/**
 * SearchServiceTool's query-part functions without captured values; kind selects the part and
 * the builder type it takes: 0 file domain term, 1 file domain filter, 2 visible filter,
 * 3 analyzed-file bool, 4 title vector exists, 5 empty title vector, 6 title vector field,
 * 7 model version should-filters, 8 segments nested query.
 */
public final class ClientIdMapper implements Function {
    public final int kind;

    public ClientIdMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object builder) {
        switch (kind) {
            case 0:
                return SearchServiceTool.applyFileDomainTerm((TermQuery.Builder) builder);
            case 1:
                return SearchServiceTool.applyTermFilterFour((Query.Builder) builder);
            case 2:
                return SearchServiceTool.applyTermFilterTwo((Query.Builder) builder);
            case 3:
                return SearchServiceTool.boolFilterQuery((Query.Builder) builder);
            case 4:
                return SearchServiceTool.existsFilter((Query.Builder) builder);
            case 5:
                return SearchServiceTool.applyTermFilterThree((Query.Builder) builder);
            case 6:
                return SearchServiceTool.existsTitleVectorField((ExistsQuery.Builder) builder);
            case 7:
                return SearchServiceTool.addShouldFilters((BoolQuery.Builder) builder);
            default:
                return SearchServiceTool.segmentsNestedQuery((NestedQuery.Builder) builder);
        }
    }
}
