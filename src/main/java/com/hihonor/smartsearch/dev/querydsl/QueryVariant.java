package com.hihonor.smartsearch.dev.querydsl;

public interface QueryVariant {

    /**Query type
     *
     * @return Query type
     */
    Query.Kind queryKind();

    /**Convert to query structure
     *
     * @return Query structure
     */
    default Query toQuery() {
        // Wraps this variant in a new Query each call.
        return new Query(this);
    }

}
