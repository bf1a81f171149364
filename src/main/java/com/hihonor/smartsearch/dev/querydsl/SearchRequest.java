/*
 * Holds the parameters of one search: query, post filter, aggregations, paging, sorting, target
 * indices and per-request options. It is assembled through the nested Builder, whose fields the
 * private constructor copies in one pass. A Builder starts each request with a generated
 * requestId, and every constructed request gets its own TimeRecorder. Boolean options are nullable
 * wrappers so the getters can tell an unset option from an explicit value and apply a default.
 * Some state stays mutable after building through setters, and clone rebuilds a request through
 * the same builder path.
 */
package com.hihonor.smartsearch.dev.querydsl;

import com.hihonor.smartsearch.dev.querydsl.aggregation.Aggregation;
import com.hihonor.smartsearch.dev.querydsl.config.ExplainOptions;
import com.hihonor.smartsearch.dev.querydsl.rescore.RescoreOptions;
import com.hihonor.smartsearch.dev.querydsl.sort.SortOptions;
import com.hihonor.smartsearch.dev.util.ApiTypeHelper;
import com.hihonor.smartsearch.dev.util.ObjectBuilder;
import com.hihonor.smartsearch.dev.util.ObjectBuilderBase;
import com.hihonor.smartsearch.dev.util.ShortUidUtil;
import com.hihonor.smartsearch.dev.util.TimeRecorder;
import com.hihonor.smartsearch.dev.util.WithJsonObjectBuilderBase;
import com.hihonor.smartsearch.dev.util.json.JsonSerializable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;
import java.util.stream.Collectors;

public class SearchRequest implements JsonSerializable {

    /**
     * Named aggregations, replaceable through setAggs; when topHits was never set, whether this
     * map is empty decides topHits().
     */
    private Map<String, Aggregation> aggs;

    private Operator defaultOperator;

    private final Boolean explain;

    private ExplainOptions explainOptions;

    private final Integer from;

    /**
     * Created per instance in the constructor; no builder method sets it.
     */
    private final TimeRecorder recorder;

    /**
     * Always a new HashMap after construction, empty when the builder never received an args(key,
     * value) call.
     */
    private final Map<String, Object> args;

    private Highlight highLight;

    /**
     * The constructor always gives a non-null list; duplicates are kept here and removed only when
     * read through index().
     */
    private List<String> index;

    private final Map<String, Float> indicesBoost;

    private final Float minScore;

    private final String name;

    /**
     * Comes from the builder, where it is pre-filled with a generated short id unless
     * requestId(...) replaces it.
     */
    private final String requestId;

    private final String indexVersion;

    private final Boolean parallelSearch;

    private Query postFilter;

    private Query query;

    private String queryString;

    private final Boolean requestCache;

    private final Integer size;

    private final List<SortOptions> sort;

    private final List<String> source;

    private final Integer timeout;

    private final Boolean trackTotalHits;

    private final Boolean topHits;

    private List<RescoreOptions> rescore;

    /**
     * The initializer value is overwritten in the constructor, which maps a null builder value to
     * true.
     */
    private boolean refreshIndex = true;

    /**
     * Not carried by the builder; set only through setPostAppend, which stores the given map
     * itself.
     */
    private Map<String, Query> postAppend;

    @Override
    public SearchRequest clone() {
        // Builds a fresh request through the builder, so the copy gets a new TimeRecorder. Because the
        // builder keeps the requestId passed here, the clone has the same id as this request.
        SearchRequest copy = SearchRequest.of(b -> {
            // These two are written straight into the builder's fields: args has only a per-entry
            // builder method, and parallelSearch(boolean) would throw on unboxing if this nullable
            // value were null.
            b.parallelSearch = this.parallelSearch;
            b.args = this.args;
            // The constructor copies index and rescore into new lists, so the clone owns those,
            // while query, postFilter, highLight and explainOptions are the same objects this
            // request holds.
            return b.aggregations(this.aggs)
                .defaultOperator(this.defaultOperator)
                .explain(this.explain)
                .from(this.from)
                .highLight(this.highLight)
                .index(this.index)
                .indicesBoost(this.indicesBoost)
                .minScore(this.minScore)
                .postFilter(this.postFilter)
                .query(this.query)
                .queryString(this.queryString)
                .requestCache(this.requestCache)
                .size(this.size)
                .sort(this.sort)
                .storedFields(this.source)
                .timeout(this.timeout)
                .trackTotalHits(this.trackTotalHits)
                .name(this.name)
                .rescore(this.rescore)
                .indexVersion(this.indexVersion)
                .requestId(this.requestId)
                .refreshIndex(this.refreshIndex)
                .topHits(this.topHits)
                .explainOptions(this.explainOptions);
        });
        // postAppend has no builder method, so it is attached after building, and the clone and
        // this request then share one map instance.
        copy.setPostAppend(this.postAppend);
        return copy;
    }

    /**
     * Hands a new Builder to fn and calls build() on whatever builder fn returns.
     */
    public static SearchRequest of(Function<Builder, ObjectBuilder<SearchRequest>> fn) {
        return fn.apply(new Builder()).build();
    }

    public final Map<String, Aggregation> aggregations() {
        return this.aggs;
    }

    public final Operator defaultOperator() {
        return this.defaultOperator;
    }

    public final boolean explain() {
        // Only an explicit true enables explain; null and false both give false.
        return this.explain != null && this.explain;
    }

    public ExplainOptions explainOptions() {
        return this.explainOptions;
    }

    public final Integer from() {
        return this.from;
    }

    public Map<String, Object> getArgs() {
        return args;
    }

    /**
     * Uses a subset of the hashCode fields that leaves out from, size, highLight, stored fields
     * and timeout. Requests differing only in those share a key: from=0 and from=10 give equal
     * cache keys but different hashCode values. Each null is replaced by 0 before hashing, so a
     * null field hashes like the Integer 0.
     */
    public int getCacheKey() {
        return Objects.hash(this.aggs == null ? 0 : this.aggs, this.defaultOperator == null ? 0 : this.defaultOperator,
                this.explain == null ? 0 : this.explain, this.index == null ? 0 : this.index,
                this.indicesBoost == null ? 0 : this.indicesBoost, this.minScore == null ? 0 : this.minScore,
                this.postFilter == null ? 0 : this.postFilter, this.query == null ? 0 : this.query, this.queryString == null ? 0 : this.queryString,
                this.requestCache == null ? 0 : this.requestCache, this.sort == null ? 0 : this.sort,
                this.trackTotalHits == null ? 0 : this.trackTotalHits, this.rescore == null ? 0 : this.rescore, this.indexVersion == null ? 0 : this.indexVersion);
    }

    public String getIndexVersion() {
        return indexVersion;
    }

    public TimeRecorder getRecorder() {
        return recorder;
    }

    public String getRequestId() {
        return requestId;
    }

    public List<RescoreOptions> getRescore() {
        return rescore;
    }

    @Override
    public int hashCode() {
        // Besides the cache-key fields, this adds from, highLight, size, stored fields and
        // timeout. name, requestId, explainOptions, topHits, parallelSearch, args, refreshIndex
        // and postAppend are in neither hash. Because null becomes 0, a null from and from=0 hash
        // alike, and setters called after construction change the result.
        return Objects.hash(this.aggs == null ? 0 : this.aggs, this.defaultOperator == null ? 0 : this.defaultOperator,
                this.explain == null ? 0 : this.explain, this.from == null ? 0 : this.from,
                this.highLight == null ? 0 : this.highLight, this.index == null ? 0 : this.index,
                this.indicesBoost == null ? 0 : this.indicesBoost, this.minScore == null ? 0 : this.minScore,
                this.postFilter == null ? 0 : this.postFilter, this.query == null ? 0 : this.query, this.queryString == null ? 0 : this.queryString,
                this.requestCache == null ? 0 : this.requestCache, this.size == null ? 0 : this.size,
                this.sort == null ? 0 : this.sort, this.source == null ? 0 : this.source,
                this.timeout == null ? 0 : this.timeout, this.trackTotalHits == null ? 0 : this.trackTotalHits, this.rescore == null ? 0 : this.rescore,
                this.indexVersion == null ? 0 : this.indexVersion);
    }

    public final Highlight highlight() {
        return this.highLight;
    }

    public final List<String> index() {
        // Builds a new list on every call, dropping duplicates in first-seen order, e.g. [a, b, a]
        // becomes [a, b]; edits to the returned list do not reach the stored one.
        return index.stream().distinct().collect(Collectors.toList());
    }

    public final Map<String, Float> indicesBoost() {
        return this.indicesBoost;
    }

    public boolean isRefreshIndex() {
        return refreshIndex;
    }

    public final Float minScore() {
        return this.minScore;
    }

    public final String name() {
        return this.name;
    }

    public final boolean parallelSearch() {
        // Opposite default to explain(): only an explicit false disables it, and null counts as
        // true.
        return this.parallelSearch == null || this.parallelSearch;
    }

    public final Map<String, Query> postAppend() {
        return this.postAppend;
    }

    public final Query postFilter() {
        return this.postFilter;
    }

    public final Query query() {
        return this.query;
    }

    public final String queryString() {
        return this.queryString;
    }

    public final boolean requestCache() {
        // Enabled unless explicitly set to false; null counts as true.
        return this.requestCache == null || this.requestCache;
    }

    public final List<RescoreOptions> rescore() {
        return this.rescore;
    }

    /**
     * The setters store the given object as is, without the copying or null-to-empty defaults the
     * constructor applies.
     */
    public void setAggs(Map<String, Aggregation> aggs) {
        this.aggs = aggs;
    }

    public void setDefaultOperator(Operator defaultOperator) {
        this.defaultOperator = defaultOperator;
    }

    public void setHighLight(Highlight highLight) {
        this.highLight = highLight;
    }

    public void setIndex(List<String> index) {
        this.index = index;
    }

    public void setPostAppend(Map<String, Query> postAppend) {
        this.postAppend = postAppend;
    }

    public void setPostFilter(Query postFilter) {
        this.postFilter = postFilter;
    }

    public void setQuery(Query query) {
        this.query = query;
    }

    public void setQueryString(String queryString) {
        this.queryString = queryString;
    }

    public void setRefreshIndex(boolean refreshIndex) {
        this.refreshIndex = refreshIndex;
    }

    public void setRescore(List<RescoreOptions> rescore) {
        this.rescore = rescore;
    }

    public final Integer size() {
        return this.size;
    }

    public final List<SortOptions> sort() {
        return this.sort;
    }

    /**
     * Backed by the source field, which the builder's storedFields methods fill.
     */
    public final List<String> storedFields() {
        return this.source;
    }

    public final Integer timeout() {
        return this.timeout;
    }

    public boolean topHits() {
        // With topHits never set, it follows the aggregations: true when there are none, false
        // once any exist; an explicit value overrides this.
        return this.topHits == null ? this.aggs.isEmpty() : this.topHits;
    }

    public final boolean trackTotalHits() {
        // Same null-as-true rule as requestCache().
        return this.trackTotalHits == null || this.trackTotalHits;
    }

    private static final long serialVersionUID = 0L;

    /**
     * Copies index, rescore and args into new mutable collections, using empty ones when the
     * builder left them null. aggs, indicesBoost, sort and source are passed through
     * ApiTypeHelper.unmodifiable instead, and scalar and query values are copied by reference.
     */
    private SearchRequest(Builder builder) {
        this.aggs = ApiTypeHelper.unmodifiable(builder.aggs);
        this.defaultOperator = builder.defaultOperator;
        this.explain = builder.explain;
        this.from = builder.from;
        this.index = builder.index == null ? new ArrayList<>() : new ArrayList<>(builder.index);
        this.indicesBoost = ApiTypeHelper.unmodifiable(builder.indicesBoost);
        this.minScore = builder.minScore;
        this.postFilter = builder.postFilter;
        this.queryString = builder.queryString;
        this.query = builder.query;
        this.requestCache = builder.requestCache;
        this.size = builder.size;
        this.sort = ApiTypeHelper.unmodifiable(builder.sort);
        this.source = ApiTypeHelper.unmodifiable(builder.source);
        this.timeout = builder.timeout;
        this.trackTotalHits = builder.trackTotalHits;
        this.highLight = builder.highLight;
        this.name = builder.name;
        this.rescore = builder.rescore == null ? new ArrayList<>() : new ArrayList<>(builder.rescore);
        this.topHits = builder.topHits;
        this.requestId = builder.requestId;
        this.indexVersion = builder.indexVersion;
        this.refreshIndex = builder.refreshIndex == null || builder.refreshIndex;
        this.explainOptions = builder.explainOptions;
        this.recorder = new TimeRecorder();
        this.parallelSearch = builder.parallelSearch;
        this.args = builder.args == null ? new HashMap<>() : new HashMap<>(builder.args);
    }

    /**
     * Collects values for one SearchRequest: collection methods add to what earlier calls put in
     * rather than replace it, while scalar setters overwrite.
     */
    public static class Builder extends WithJsonObjectBuilderBase<Builder>
            implements ObjectBuilder<SearchRequest> {

        private Map<String, Aggregation> aggs;

        private Operator defaultOperator;

        private Boolean explain;

        private ExplainOptions explainOptions;

        private Integer from;

        private Map<String, Object> args;

        private Highlight highLight;

        private List<String> index;

        /**
         * Pre-created, unlike the other collections, because both indicesBoost methods write into
         * it directly; a key given twice keeps its last value.
         */
        private Map<String, Float> indicesBoost = new HashMap<>();

        private Float minScore;

        private String name;

        /**
         * Public and generated when the builder is created, so each request has an id even if
         * requestId(...) is never called.
         */
        public String requestId = ShortUidUtil.generateShortUuid();

        private String indexVersion;

        public Boolean parallelSearch;

        private Query postFilter;

        private Query query;

        private String queryString;

        private Boolean requestCache;

        private Integer size;

        private List<SortOptions> sort;

        private List<String> source;

        private Integer timeout;

        private Boolean trackTotalHits;

        private Boolean topHits;

        private List<RescoreOptions> rescore;

        private Boolean refreshIndex;

        public final Builder aggregations(Map<String, Aggregation> map) {
            // Merges the given entries with any added earlier through mapPutAll.
            this.aggs = ObjectBuilderBase.mapPutAll(this.aggs, map);
            return this;
        }

        public final Builder index(List<String> list) {
            this.index = ObjectBuilderBase.listAddAll(this.index, list);
            return this;
        }

        public final Builder indicesBoost(Map<String, Float> map) {
            // Copies the entries into the pre-created HashMap, so a null map throws from putAll.
            this.indicesBoost.putAll(map);
            return this;
        }

        public final Builder rescore(List<RescoreOptions> list) {
            this.rescore = ObjectBuilderBase.listAddAll(this.rescore, list);
            return this;
        }

        public final Builder sort(List<SortOptions> list) {
            this.sort = ObjectBuilderBase.listAddAll(this.sort, list);
            return this;
        }

        public final Builder storedFields(List<String> list) {
            this.source = ObjectBuilderBase.listAddAll(this.source, list);
            return this;
        }

        public final Builder aggregations(String key, Aggregation value) {
            this.aggs = ObjectBuilderBase.mapPut(this.aggs, key, value);
            return this;
        }

        public final Builder indicesBoost(String key, Float value) {
            this.indicesBoost.put(key, value);
            return this;
        }

        public final Builder index(String value, String... value2) {
            // Adds value and then each of value2 to the stored list; duplicates survive until
            // index() reads them.
            this.index = ObjectBuilderBase.listAdd(this.index, value, value2);
            return this;
        }

        public final Builder rescore(RescoreOptions value, RescoreOptions... value2) {
            this.rescore = ObjectBuilderBase.listAdd(this.rescore, value, value2);
            return this;
        }

        public final Builder sort(SortOptions value, SortOptions... value2) {
            this.sort = ObjectBuilderBase.listAdd(this.sort, value, value2);
            return this;
        }

        public final Builder storedFields(String value, String... value2) {
            this.source = ObjectBuilderBase.listAdd(this.source, value, value2);
            return this;
        }

        public final Builder aggregations(String key,
                                          Function<Aggregation.Builder, ObjectBuilder<Aggregation>> fn) {
            // Builds the aggregation from a fresh Aggregation.Builder and stores it under key like
            // the two-argument overload.
            return aggregations(key, fn.apply(new Aggregation.Builder()).build());
        }

        public final Builder postFilter(Query value) {
            this.postFilter = value;
            return this;
        }

        public final Builder postFilter(Function<Query.Builder, ObjectBuilder<Query>> fn) {
            return postFilter(fn.apply(new Query.Builder()).build());
        }

        public final Builder query(Query value) {
            this.query = value;
            return this;
        }

        public final Builder query(Function<Query.Builder, ObjectBuilder<Query>> fn) {
            return query(fn.apply(new Query.Builder()).build());
        }

        public final Builder rescore(Function<RescoreOptions.Builder, ObjectBuilder<RescoreOptions>> fn) {
            return rescore(fn.apply(new RescoreOptions.Builder()).build());
        }

        public final Builder sort(Function<SortOptions.Builder, ObjectBuilder<SortOptions>> fn) {
            return sort(fn.apply(new SortOptions.Builder()).build());
        }

        public final Builder args(String key, Object value) {
            this.args = ObjectBuilderBase.mapPut(this.args, key, value);
            return this;
        }

        public final Builder defaultOperator(Operator value) {
            this.defaultOperator = value;
            return this;
        }

        public final Builder explain(Boolean value) {
            this.explain = value;
            return this;
        }

        public final Builder explainOptions(ExplainOptions value) {
            this.explainOptions = value;
            return this;
        }

        public final Builder from(Integer value) {
            this.from = value;
            return this;
        }

        public final Builder highLight(Highlight value) {
            this.highLight = value;
            return this;
        }

        public final Builder indexVersion(String value) {
            this.indexVersion = value;
            return this;
        }

        public final Builder minScore(Float value) {
            this.minScore = value;
            return this;
        }

        public final Builder name(String value) {
            this.name = value;
            return this;
        }

        public final Builder parallelSearch(boolean value) {
            this.parallelSearch = value;
            return this;
        }

        public final Builder queryString(String value) {
            this.queryString = value;
            return this;
        }

        public final Builder refreshIndex(Boolean refreshIndex) {
            this.refreshIndex = refreshIndex;
            return this;
        }

        public final Builder requestCache(Boolean value) {
            this.requestCache = value;
            return this;
        }

        public final Builder requestId(String value) {
            this.requestId = value;
            return this;
        }

        public final Builder size(Integer value) {
            this.size = value;
            return this;
        }

        public final Builder timeout(Integer value) {
            this.timeout = value;
            return this;
        }

        public final Builder topHits(Boolean value) {
            this.topHits = value;
            return this;
        }

        public final Builder trackTotalHits(Boolean value) {
            this.trackTotalHits = value;
            return this;
        }

        @Override
        public Builder self() {
            return this;
        }

        @Override
        public SearchRequest build() {
            // Runs checkSingleUse from the base class first; of() and clone each create a new
            // Builder, so they never reuse one.
            checkSingleUse();

            return new SearchRequest(this);
        }
    }

}
