package unnamed;

import com.hihonor.searchservice.tool.SearchServiceTool;
import com.hihonor.smartsearch.dev.querydsl.BoolQuery;
import com.hihonor.smartsearch.dev.querydsl.Query;
import com.hihonor.smartsearch.dev.querydsl.TermQuery;

import java.util.function.Function;

/**
 * SearchServiceTool's term-match functions over two captured strings: kind 0 sets a term's value
 * (first) and field (second); 1 adds a should term match of field (first) and value (second);
 * 2 is a term filter for value (second) on field (first); 3 a bool term match of field (first)
 * and value (second).
 */
public final class TermMatchFunction implements Function {
    public final int kind;
    public final String first;
    public final String second;

    public TermMatchFunction(int kind, String first, String second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object apply(Object builder) {
        switch (kind) {
            case 0:
                return SearchServiceTool.applyTermValueField(first, second, (TermQuery.Builder) builder);
            case 1:
                return SearchServiceTool.addShouldTermMatch(first, second, (BoolQuery.Builder) builder);
            case 2:
                return SearchServiceTool.termMatchFilter(second, first, (Query.Builder) builder);
            default:
                return SearchServiceTool.boolTermMatch(first, second, (Query.Builder) builder);
        }
    }
}
