package com.hihonor.smartsearch.dev.querydsl.aggregation;

/**
 * Variant of an Aggregation; jsonValue is its key in the request.
 */
public enum AggregationKind {
    DateHistogram("date_histogram"),

    Histogram("histogram"),

    Terms("terms");

    private final String jsonValue;

    AggregationKind(String jsonValue) {
        this.jsonValue = jsonValue;
    }

    public String jsonValue() {
        return this.jsonValue;
    }
}
