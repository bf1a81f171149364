/*
 * Holds one query-builder or report call per kind value and runs it on the single argument passed
 * to apply. apply casts the argument to the type the chosen case expects, so a
 * SearchBuilderFunction built with one kind and given a different type of object throws
 * ClassCastException. The value returned is whatever the chosen SearchServiceTool or
 * KitDataReportUtil call returns.
 */
package unnamed;

import com.hihonor.searchservice.kit.SearchServiceClient;
import com.hihonor.searchservice.tool.KitDataReportUtil;
import com.hihonor.searchservice.tool.SearchServiceTool;
import com.hihonor.smartsearch.dev.querydsl.BoolQuery;
import com.hihonor.smartsearch.dev.querydsl.ExistsQuery;
import com.hihonor.smartsearch.dev.querydsl.MatchQuery;
import com.hihonor.smartsearch.dev.querydsl.Query;
import com.hihonor.smartsearch.dev.querydsl.TermQuery;
import com.hihonor.smartsearch.dev.querydsl.aggregation.Aggregation;
import com.hihonor.smartsearch.dev.response.CreateResponse;
import com.hihonor.smartsearch.dev.response.DeleteFormResponse;
import com.hihonor.smartsearch.dev.response.DeleteResponse;
import com.hihonor.smartsearch.dev.response.MigrateResponse;
import com.hihonor.smartsearch.dev.response.Response;
import com.hihonor.smartsearch.dev.response.StatisticsResponse;
import com.hihonor.smartsearch.dev.response.UpdateResponse;

import java.util.function.Function;

/**
 * Maps each kind to one fixed builder or fallback call so a single class can stand for many
 * functions; any kind above 28 uses the relation status term. The tree creates kinds 13 to 29; kinds 0 to 12,
 * which nothing creates, are in SearchBuilderFunctionLibraryCopies.java.
 */
public final class SearchBuilderFunction implements Function {
    /**
     * Set once in the constructor and never changed, so an instance runs the same call every time
     * it is applied.
     */
    public final int kind;

    public SearchBuilderFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        // Only 13 to 28 have their own cases, so every other value, including 0 to 12 and negative
        // numbers, takes the default branch.
        switch (this.kind) {
            case 13:
                // Kind 13 is the only case that takes a Response rather than a query builder.
                return KitDataReportUtil.formatCostTime((Response) obj);
            case 14:
                return SearchServiceTool.addExcludeFilters((BoolQuery.Builder) obj);
            case 15:
                return SearchServiceTool.applyVisibleTerm((TermQuery.Builder) obj);
            case 16:
                return SearchServiceTool.applyEmptyTitleVectorTerm((TermQuery.Builder) obj);
            case 17:
                return SearchServiceTool.applyPhotosDomainTerm((TermQuery.Builder) obj);
            case 18:
                // Kinds 18 to 20, 22 to 25 and 14 take general Query or BoolQuery builders, while
                // the others take a more specific query builder type.
                return SearchServiceTool.existsFilterTwo((Query.Builder) obj);
            case 19:
                return SearchServiceTool.existsFilterThree((Query.Builder) obj);
            case 20:
                return SearchServiceTool.nestedFilter((Query.Builder) obj);
            case 21:
                return SearchServiceTool.applyIsVisibleFlag((TermQuery.Builder) obj);
            case 22:
                return SearchServiceTool.applyTermFilterOne((Query.Builder) obj);
            case 23:
                return SearchServiceTool.applyTermFilterFive((Query.Builder) obj);
            case 24:
                return SearchServiceTool.addTermFilter((Query.Builder) obj);
            case 25:
                return SearchServiceTool.matchFilter((Query.Builder) obj);
            case 26:
                return SearchServiceTool.modelVersionFieldName((ExistsQuery.Builder) obj);
            case 27:
                return SearchServiceTool.modelVersionExists((ExistsQuery.Builder) obj);
            case 28:
                return SearchServiceTool.albumNameMatch((MatchQuery.Builder) obj);
            // Expects a TermQuery.Builder, so any kind that reaches this branch must be given one.
            default:
                return SearchServiceTool.applyRelationStatusTerm((TermQuery.Builder) obj);
        }
    }
}
