/*
 * Request for a count over one or more indices. It carries a query or a query string, a post
 * filter, a minimum score, a default operator, a timeout and a name, and it implements
 * JsonSerializable. It is assembled by a Builder, or by CountRequest.of with a lambda, and built
 * once. After that every field is fixed except query and queryString, which setQuery and
 * setQueryString can replace.
 */
package com.hihonor.smartsearch.dev.querydsl;

import com.hihonor.smartsearch.dev.querydsl.aggregation.Aggregation;
import com.hihonor.smartsearch.dev.util.ApiTypeHelper;
import com.hihonor.smartsearch.dev.util.ObjectBuilder;
import com.hihonor.smartsearch.dev.util.ObjectBuilderBase;
import com.hihonor.smartsearch.dev.util.WithJsonObjectBuilderBase;
import com.hihonor.smartsearch.dev.util.json.JsonSerializable;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;

/**
 * CountRequest.
 *
 */
public class CountRequest implements JsonSerializable {
    private static final long serialVersionUID = 0L;

    private String queryString;
    private Query query;

    private CountRequest(Builder builder) {
        this.defaultOperator = builder.defaultOperator;
        // Only the index list is wrapped with ApiTypeHelper.unmodifiable. The other values,
        // including the Query objects, are stored as the builder held them.
        this.index = ApiTypeHelper.unmodifiable(builder.index);
        this.minScore = builder.minScore;
        this.postFilter = builder.postFilter;
        this.queryString = builder.queryString;
        this.query = builder.query;
        this.timeout = builder.timeout;
        this.name = builder.name;
    }

    public static CountRequest of(Function<CountRequest.Builder, ObjectBuilder<CountRequest>> fn) {
        return fn.apply(new CountRequest.Builder()).build();
    }

    /**
     * defaultOperator.
     *
     * @return Operator
     */
    public final Operator defaultOperator() {
        return this.defaultOperator;
    }

    @Override
    public int hashCode() {
        // Null fields hash as 0, minScore hashes by its float value and timeout by its int value.
        // Because query and queryString are mutable, the hash changes after setQuery or
        // setQueryString.
        return Objects.hash(new Object[]{this.defaultOperator == null ? 0 : this.defaultOperator, this.index == null ? 0 :
            this.index, this.minScore == null ? 0 : this.minScore.floatValue(), this.postFilter == null ? 0 : this.postFilter,
            this.query == null ? 0 : this.query, this.queryString == null ? 0 : this.queryString,
            this.timeout == null ? 0 : this.timeout.intValue()});
    }

    /**
     * index.
     *
     * @return List
     */
    public final List<String> index() {
        return this.index;
    }

    /**
     * minScore.
     *
     * @return Float
     */
    public final Float minScore() {
        return this.minScore;
    }

    /**
     * name.
     *
     * @return String
     */
    public final String name() {
        return name;
    }

    /**
     * postFilter.
     *
     * @return Query
     */
    public final Query postFilter() {
        return this.postFilter;
    }

    /**
     * query.
     *
     * @return Query
     */
    public final Query query() {
        return this.query;
    }

    /**
     * queryString.
     *
     * @return String
     */
    public final String queryString() {
        return this.queryString;
    }

    /**
     * Replaces the query after build, so one request can be reused with a different query.
     */
    public void setQuery(Query query) {
        this.query = query;
    }

    /**
     * Replaces the query string after build. It is held alongside query, and neither setter clears
     * the other.
     */
    public void setQueryString(String queryString) {
        this.queryString = queryString;
    }

    /**
     * timeout.
     *
     * @return Integer
     */
    public final Integer timeout() {
        return this.timeout;
    }

    private final Operator defaultOperator;

    private final List<String> index;

    private final Float minScore;

    private final String name;

    private final Query postFilter;

    private final Integer timeout;

    /**
     * Builder for {@link CountRequest}.
     *
     */
    public static class Builder extends WithJsonObjectBuilderBase<CountRequest.Builder> implements
        ObjectBuilder<CountRequest> {
        private Operator defaultOperator;
        private List<String> index;
        private Float minScore;
        private String name;
        private Query postFilter;
        private Query query;
        private Integer timeout;
        private String queryString;
        private Map<String, Aggregation> aggs;

        public Builder() {
        }

        public final CountRequest.Builder index(List<String> value) {
            // Passes the current index list, which is null on first use, to
            // ObjectBuilderBase.listAddAll and keeps the list it returns.
            this.index = ObjectBuilderBase.listAddAll(this.index, value);
            return this;
        }

        public final CountRequest.Builder index(String value, String... values) {
            // The signature requires at least one index name, and more can follow as varargs.
            this.index = ObjectBuilderBase.listAdd(this.index, value, values);
            return this;
        }

        public final CountRequest.Builder postFilter(Query value) {
            this.postFilter = value;
            return this;
        }

        public final CountRequest.Builder postFilter(Function<Query.Builder, ObjectBuilder<Query>> fn) {
            // Builds the post filter from a fresh Query.Builder at call time. A later call
            // replaces it.
            return this.postFilter(fn.apply(new Query.Builder()).build());
        }

        public final CountRequest.Builder query(Query value) {
            this.query = value;
            return this;
        }

        public final CountRequest.Builder query(Function<Query.Builder, ObjectBuilder<Query>> fn) {
            // Builds the query from a fresh Query.Builder at call time. A later call replaces it,
            // as setQuery does after build.
            return this.query(fn.apply(new Query.Builder()).build());
        }

        /**
         * defaultOperator.
         *
         * @param value value
         * @return Builder
         */
        public final CountRequest.Builder defaultOperator(Operator value) {
            this.defaultOperator = value;
            return this;
        }

        /**
         * minScore.
         *
         * @param value value
         * @return Builder
         */
        public final CountRequest.Builder minScore(Float value) {
            // Stored as given. Null leaves the minimum score unset.
            this.minScore = value;
            return this;
        }

        /**
         * name.
         *
         * @param value value
         * @return Builder
         */
        public final CountRequest.Builder name(String value) {
            this.name = value;
            return this;
        }

        /**
         * queryString.
         *
         * @param value value
         * @return Builder
         */
        public final CountRequest.Builder queryString(String value) {
            // Kept independent of query. Setting one does not clear the other.
            this.queryString = value;
            return this;
        }

        /**
         * timeout.
         *
         * @param value value
         * @return Builder
         */
        public final CountRequest.Builder timeout(Integer value) {
            // Stored as an Integer. Null leaves the timeout unset and it then hashes as 0.
            this.timeout = value;
            return this;
        }

        /**
         * self.
         *
         * @return Builder
         */
        @Override
        public CountRequest.Builder self() {
            return this;
        }

        /**
         * build.
         *
         * @return CountRequest
         */
        public CountRequest build() {
            // checkSingleUse runs before construction. No field is checked for presence.
            this.checkSingleUse();
            return new CountRequest(this);
        }
    }
}
