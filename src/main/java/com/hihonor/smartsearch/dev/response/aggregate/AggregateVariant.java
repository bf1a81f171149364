package com.hihonor.smartsearch.dev.response.aggregate;

import com.hihonor.smartsearch.dev.util.json.JsonSerializable;

/**
 * Implemented by each concrete aggregation result. aggregateKind() must be constant per class
 * because Aggregate stores it as the tag.
 */
public interface AggregateVariant extends JsonSerializable {

    Aggregate.Kind aggregateKind();

    /**
     * Create an {@link Aggregate} variant from this.
     */
    default Aggregate toAggregate() {
        return new Aggregate(this);
    }
}
