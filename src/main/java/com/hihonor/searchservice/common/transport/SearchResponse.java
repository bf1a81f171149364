/*
 * Extends the search library's response body with device id, client id and two timing values, and
 * is built only through the nested Builder. A caller typically starts from SearchResponse.of,
 * copies a library SearchResponse into the builder with from, adds the extra fields, and then
 * build passes the builder to the constructor, which copies all four values. The
 * execution-variable map inherited from the body is exposed through a generic lookup that returns
 * null instead of failing on a missing map or empty key.
 */
package com.hihonor.searchservice.common.transport;

import com.hihonor.smartsearch.dev.response.SearchResponseBody;
import com.hihonor.smartsearch.dev.util.ObjectBuilder;
import com.hihonor.smartsearch.dev.util.TextUtils;

import java.util.function.Function;

public class SearchResponse extends SearchResponseBody {

    private static final long serialVersionUID = 0L;

    private final String deviceId;

    private final String clientId;

    private int rankTime;

    private int recallTime;

    public SearchResponse(Builder builder) {
        super(builder);
        this.deviceId = builder.deviceId;
        this.clientId = builder.clientId;
        this.rankTime = builder.rankTime;
        this.recallTime = builder.recallTime;
    }

    /**
     * Creates a fresh Builder, lets fn configure it and return it, then builds; for example of(b
     * -> b.from(resp).deviceId(id).rankTime(5)) yields a response with resp's hits and rankTime 5.
     */
    public static SearchResponse of(Function<Builder, ObjectBuilder<SearchResponse>> fn) {
        return fn.apply(new Builder()).build();
    }

    /**
     * return deviceId
     *
     * @return String
     */
    public String deviceId() {
        return deviceId;
    }

    /**
     * return execution vars
     *
     * @return execution vars
     */
    @SuppressWarnings("unchecked")
    public <T> T getExecutionVar(String exec) {
        // Returns null when there is no variable map or the key is empty, so callers must handle
        // null as well as an absent key.
        if (executionVars() == null || TextUtils.isEmpty(exec)) {
            return null;
        }
        // The cast is unchecked: a stored value of another type is only detected as a
        // ClassCastException where the caller uses the result as T.
        return (T) executionVars().get(exec);
    }

    public int rankTime() {
        return rankTime;
    }

    public int recallTime() {
        return recallTime;
    }

    /**
     * return session id
     *
     * @return String
     */
    public String sessionId() {
        // The session id is the client id given to the builder; no separate session field exists.
        return clientId;
    }

    public static class Builder extends AbstractBuilder<Builder> implements
            ObjectBuilder<SearchResponse> {

        private String deviceId;

        private String clientId;

        private int rankTime;

        private int recallTime;

        public Builder() {
        }

        /**
         * build search response
         *
         * @return search response
         */
        @Override
        public SearchResponse build() {
            // The inherited single-use check runs before construction, so the builder is validated
            // before its values are copied into a response.
            checkSingleUse();
            return new SearchResponse(this);
        }

        /**
         * set client id
         *
         * @param clientId client id
         * @return this object
         */
        public Builder clientId(String clientId) {
            this.clientId = clientId;
            return this;
        }

        public Builder deviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        /**
         * copy fields from a search response
         *
         * @param searchResponse search response
         * @return this object
         */
        public Builder from(
                com.hihonor.smartsearch.dev.response.SearchResponse searchResponse) {
            // Copies only the fields the library response carries; deviceId, clientId, rankTime
            // and recallTime stay at their builder values (null or 0 unless set) and must be set
            // separately.
            this.aggregations(searchResponse.aggregations());
            this.hits(searchResponse.hits());
            this.hitCount(searchResponse.hitCount());
            this.maxScore(searchResponse.maxScore());
            this.total(searchResponse.total());
            this.successful(searchResponse.successful());
            this.code(searchResponse.code());
            this.message(searchResponse.message());
            this.took(searchResponse.took());
            this.timeOut(searchResponse.timeOut());
            // Takes the value returned by searchResponse.from(), which is a different argument
            // from the SearchResponse passed to this method.
            this.from(searchResponse.from());
            this.size(searchResponse.size());
            this.extras(searchResponse.extras());
            this.executionVars(searchResponse.executionVars());
            return this;
        }

        /**
         * set rank time
         *
         * @param rankTime rank time
         * @return this object
         */
        public Builder rankTime(int rankTime) {
            this.rankTime = rankTime;
            return this;
        }

        /**
         * set recall time
         *
         * @param recallTime recall time
         * @return this object
         */
        public Builder recallTime(int recallTime) {
            this.recallTime = recallTime;
            return this;
        }

        @Override
        public Builder self() {
            return this;
        }

    }
}
