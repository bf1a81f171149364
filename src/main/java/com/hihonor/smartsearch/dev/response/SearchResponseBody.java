/*
 * Base for search results, adding paging (from, size), total, the hit list, max score, named
 * aggregations, extras and a task string to the common Response fields. The constructor copies
 * builder values, passing the collections through ApiTypeHelper.unmodifiable, and derives hitCount
 * from the hit list. total, hits and task can still be replaced through setters after
 * construction, while the other fields are final.
 */
package com.hihonor.smartsearch.dev.response;

import com.hihonor.smartsearch.dev.response.aggregate.Aggregate;
import com.hihonor.smartsearch.dev.util.ApiTypeHelper;
import com.hihonor.smartsearch.dev.util.ObjectBuilderBase;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class SearchResponseBody extends Response {
    private static final long serialVersionUID = 0L;
    private final Map<String, Aggregate> aggregations;
    private final Map<String, Object> extras;

    private final int from;

    private final int size;

    private final long hitCount;

    /**
     * Boxed so it can stay null when no score was set on the builder.
     */
    private final Float maxScore;

    private String task;

    private long total;
    private List<HitDoc> hits;

    public SearchResponseBody(AbstractBuilder<?> builder) {
        super(builder);
        total = builder.total;
        hits = ApiTypeHelper.unmodifiable(builder.hits);
        // hitCount is fixed here as the size of the hit list; for example, three hits give 3. The
        // builder's hitCount field is not read. The value also stays the same if setHits later
        // swaps in a list of a different size.
        hitCount = hits.size();
        maxScore = builder.maxScore;
        aggregations = ApiTypeHelper.unmodifiable(builder.aggregations);
        from = builder.from;
        size = builder.size;
        task = builder.task;
        extras = ApiTypeHelper.unmodifiable(builder.extras);
    }

    public Map<String, Aggregate> aggregations() {
        return aggregations;
    }

    public Map<String, Object> extras() {
        return extras;
    }

    public int from() {
        return from;
    }

    public long hitCount() {
        return hitCount;
    }

    public List<HitDoc> hits() {
        return hits;
    }

    public Float maxScore() {
        return maxScore;
    }

    /**
     * Stores the list as given, without the unmodifiable wrapping the constructor applies.
     */
    public void setHits(List<HitDoc> hits) {
        this.hits = hits;
    }

    public void setTask(String task) {
        this.task = task;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public int size() {
        return size;
    }

    public String task() {
        return task;
    }

    public long total() {
        return total;
    }

    @SuppressWarnings("UnusedReturnValue")
    public abstract static class AbstractBuilder<BuilderT extends AbstractBuilder<BuilderT>>
            extends Response.AbstractBuilder<BuilderT> {
        private Map<String, Aggregate> aggregations;

        private Map<String, Object> extras;

        private int from;

        private long hitCount;
        private List<HitDoc> hits;
        private Float maxScore;
        private int size;
        private String task;
        private long total;


        /**
         * Builder getters let code inspect the state gathered so far before build, for example to
         * decide whether to add more.
         */
        public Map<String, Aggregate> aggregations() {
            return this.aggregations;
        }

        public BuilderT extras(Map<String, Object> value) {
            this.extras = value;
            return self();
        }

        public List<HitDoc> hits() {
            return this.hits;
        }

        public Float maxScore() {
            return this.maxScore;
        }

        public long total() {
            return this.total;
        }

        public BuilderT aggregations(Map<String, Aggregate> map) {
            this.aggregations = map;
            return self();
        }

        /**
         * Lazily creates the map. Repeating a key replaces the earlier value.
         */
        public BuilderT extras(String key, Object value) {
            if (this.extras == null) {
                this.extras = new HashMap<>();
            }

            extras.put(key, value);
            return this.self();
        }

        /**
         * Passes null rather than the current hits as the base list, so a second call does not
         * carry over hits from the first.
         */
        public BuilderT hits(List<HitDoc> value) {
            this.hits = ObjectBuilderBase.listAddAll(null, value);
            return this.self();
        }

        public BuilderT maxScore(Float value) {
            this.maxScore = value;
            return this.self();
        }

        public BuilderT total(long value) {
            this.total = value;
            return this.self();
        }

        /**
         * Same lazy creation and overwrite-on-duplicate rule as extras(key, value).
         */
        public BuilderT aggregations(String key, Aggregate value) {
            if (this.aggregations == null) {
                this.aggregations = new HashMap<>();
            }

            aggregations.put(key, value);
            return this.self();
        }

        public BuilderT from(int from) {
            this.from = from;
            return this.self();
        }

        /**
         * True only when at least one aggregation was added; a null or empty map both give false.
         */
        public boolean hasAggs() {
            return this.aggregations != null && this.aggregations.size() > 0;
        }

        public BuilderT hitCount(long hitCount) {
            this.hitCount = hitCount;
            return this.self();
        }

        public BuilderT size(int size) {
            this.size = size;
            return this.self();
        }

        public BuilderT task(String task) {
            this.task = task;
            return this.self();
        }

    }

}
