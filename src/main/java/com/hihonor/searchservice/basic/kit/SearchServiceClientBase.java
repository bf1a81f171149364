/*
 * Provides an abstract search-service client: subclasses implement search(SearchRequest) and the
 * remaining abstract operations, while this class adds convenience entry points on top of them.
 * The builder-function overloads create a fresh builder, let the caller fill it in, build the
 * request and pass it on. count is implemented as a search, so every count, like every global
 * search, ends in the subclass's search(SearchRequest). The global search helpers all go through
 * one overload that supplies explain, highlighting and a "domain" terms aggregation, and default
 * to 10 results and an empty name.
 */
package com.hihonor.searchservice.basic.kit;

import com.hihonor.searchservice.basic.kit.listener.IIndexChangeListener;
import com.hihonor.searchservice.basic.kit.search.GlobalSearchResponse;
import com.hihonor.searchservice.common.model.SwitchType;
import com.hihonor.searchservice.common.transport.SearchResponse;
import com.hihonor.smartsearch.dev.index.IndexData;
import com.hihonor.smartsearch.dev.index.IndexForm;
import com.hihonor.smartsearch.dev.querydsl.CountRequest;
import com.hihonor.smartsearch.dev.querydsl.Highlight;
import com.hihonor.smartsearch.dev.querydsl.Query;
import com.hihonor.smartsearch.dev.querydsl.SearchRequest;
import com.hihonor.smartsearch.dev.querydsl.aggregation.Aggregation;
import com.hihonor.smartsearch.dev.querydsl.aggregation.TermsAggregation;
import com.hihonor.smartsearch.dev.response.CountResponse;
import com.hihonor.smartsearch.dev.response.CreateResponse;
import com.hihonor.smartsearch.dev.response.DeleteFormResponse;
import com.hihonor.smartsearch.dev.response.DeleteResponse;
import com.hihonor.smartsearch.dev.response.GetFormResponse;
import com.hihonor.smartsearch.dev.response.MigrateResponse;
import com.hihonor.smartsearch.dev.response.SetFormResponse;
import com.hihonor.smartsearch.dev.response.UpdateResponse;
import com.hihonor.smartsearch.dev.util.ObjectBuilder;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

import unnamed.MappingFunction;

public abstract class SearchServiceClientBase {
    /**
     * The built request goes to count(CountRequest), which turns it into a search.
     */
    public CountResponse count(Function<CountRequest.Builder, ObjectBuilder<CountRequest>> fn) {
        return count(fn.apply(new CountRequest.Builder()).build());
    }

    public SearchResponse search(Function<SearchRequest.Builder, ObjectBuilder<SearchRequest>> fn) {
        return search(fn.apply(new SearchRequest.Builder()).build());
    }

    /**
     * Only the criteria fields listed below are copied, so any other setting on the CountRequest
     * has no effect on the result.
     */
    public CountResponse count(CountRequest request) {
        // a count is a search of size 0 with the request's criteria
        SearchResponse searchResponse = search(b -> b.queryString(request.queryString())
                .index(request.index())
                .name(request.name())
                .timeout(request.timeout())
                .query(request.query())
                .size(0)
                .postFilter(request.postFilter())
                .defaultOperator(request.defaultOperator())
                .minScore(request.minScore()));
        // Only the total is carried over from the search response; hits and aggregations are
        // dropped.
        return CountResponse.of(builder -> builder.total(searchResponse.total()));
    }

    public GlobalSearchResponse search(String queryString, String[] index) {
        return search(queryString, index, 10);
    }

    public GlobalSearchResponse search(String queryString, String[] index, int pageSize) {
        return search(queryString, "", index, pageSize);
    }

    public GlobalSearchResponse search(String queryString, String name, String[] index) {
        return search(queryString, name, index, 10);
    }

    /**
     * Passing a null index array throws from Arrays.asList before any search is made.
     */
    public GlobalSearchResponse search(String queryString, String name, String[] index, int pageSize) {
        // explain is always on, and the four text fields are highlighted so callers get marked-up
        // snippets.
        SearchResponse searchResponse = search(b -> b
                .queryString(queryString)
                .explain(Boolean.TRUE)
                .name(name)
                .size(pageSize)
                .index(Arrays.asList(index))
                .highLight(new Highlight(Arrays.asList("title", "subTitle", "description", "content")))
                .aggregations("global_search", aBuilder -> aBuilder.terms(tBuilder -> tBuilder.field("domain"))));
        return GlobalSearchResponse.of(builder -> builder.from(searchResponse));
    }

    public abstract DeleteFormResponse clearIndexData(String indexFormName);

    public abstract DeleteFormResponse clearIndexData(String indexFormName, String idField);

    public abstract DeleteFormResponse clearIndexForm(String indexFormName);

    public abstract boolean connect();

    public abstract DeleteResponse delete(String formName, String idField, List<IndexData> data);

    public abstract DeleteResponse delete(String formName, List<IndexData> data);

    public abstract DeleteResponse deleteByQuery(String indexFormName, Query query);

    public abstract DeleteResponse deleteByQuery(String indexFormName, String idField, Query query);

    public abstract void docClick(String hotWord, String resId, int weight, String clipFlag);

    public abstract void floorExposure(String floorId, String hotWord);

    public abstract void floorOperation(String floorId, String clipFlag, String hotWord);

    public abstract List<String> getAccessDomains();

    public abstract String getClientVersion();

    public abstract List<String> getCloudCrawler(String formName);

    public abstract GetFormResponse getIndexForm(String formName);

    public abstract long getServerVersion();

    public abstract String hashForFile(File file);

    public abstract boolean initSearch(String[] indexFormNames);

    public abstract CreateResponse insert(String formName, String idField, List<IndexData> data);

    public abstract CreateResponse insert(String formName, List<IndexData> data);

    public abstract boolean isClipSearchAvailable(String floorId, String path, String filterRes);

    public abstract boolean isIndexCompatible(String indexFormName);

    public abstract boolean isSupportAbility(int ability);

    public abstract boolean isSupportSearchService();

    public abstract void itemClick(String resId, String fileName, String hotWord, String clipFlag);

    public abstract MigrateResponse migrateIndex(String formName, String formVersion, String forAppId, boolean isUpdateFin);

    public abstract void pageExposure();

    public abstract void registerIndexChangeListener(String indexForm, IIndexChangeListener indexChangeListener);

    public abstract void released();

    /**
     * Every search and count path in this class ends in this overload, so a subclass's
     * implementation decides how requests are actually sent.
     */
    public abstract SearchResponse search(SearchRequest request);

    public abstract void setCloudCrawler(String formName, List<String> crawlerList);

    public abstract SetFormResponse setIndexForm(String formName, List<IndexForm> indexForms, int cmd);

    public abstract boolean setSearchSwitch(SwitchType type, boolean on);

    public abstract void unRegisterIndexChangeListener(String indexForm, IIndexChangeListener indexChangeListener);

    public abstract UpdateResponse update(String formName, String idField, List<IndexData> data);

    public abstract UpdateResponse update(String formName, List<IndexData> data);

    public abstract UpdateResponse updatePart(String formName, String idField, List<IndexData> data);

    @Deprecated
    public abstract UpdateResponse updatePart(String formName, String idField, List<IndexData> data, boolean isVersionMigrate);

    public abstract UpdateResponse updatePart(String formName, List<IndexData> data);

    /**
     * Sets the same "domain" terms field as the inline aggregation in the global search, for
     * callers that need it as a static function.
     */
    public static ObjectBuilder buildTermsAggregation(TermsAggregation.Builder builder) {
        return builder.field("domain");
    }

    /**
     * Hands the terms step a MappingFunction instance rather than a lambda and returns whatever
     * builder terms produces.
     */
    public static ObjectBuilder buildAggregation(Aggregation.Builder builder) {
        return builder.terms(new MappingFunction(7));
    }
}
