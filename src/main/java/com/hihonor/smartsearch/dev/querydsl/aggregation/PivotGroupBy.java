/*
 * Wraps one group-by variant together with its kind. The kind is read from the variant itself at
 * construction, so kind and value agree. Kind has only Terms, so terms() is the one typed
 * accessor; it passes this union and Kind.Terms to TaggedUnionUtils.get.
 */
package com.hihonor.smartsearch.dev.querydsl.aggregation;

import com.hihonor.smartsearch.dev.util.ApiTypeHelper;
import com.hihonor.smartsearch.dev.util.TaggedUnion;
import com.hihonor.smartsearch.dev.util.TaggedUnionUtils;
import com.hihonor.smartsearch.dev.util.json.JsonSerializable;

/**
 * A group-by source of a pivot: one of the variants in Kind.
 */
public class PivotGroupBy implements TaggedUnion<PivotGroupBy.Kind, PivotGroupByVariant>, JsonSerializable {
    private static final long serialVersionUID = 0L;

    private final Kind kind;
    private final PivotGroupByVariant value;

    public PivotGroupBy(PivotGroupByVariant value) {
        // The variant reports its own kind, so a null value throws NullPointerException on this
        // call.
        this.kind = ApiTypeHelper.requireNonNull(value.pivotGroupByKind(), this, "kind");
        this.value = value;
    }

    @Override
    public final Kind kind() {
        return this.kind;
    }

    @Override
    public final PivotGroupByVariant get() {
        return this.value;
    }

    public TermsAggregation terms() {
        return TaggedUnionUtils.get(this, Kind.Terms);
    }

    public enum Kind {
        Terms("terms");

        private final String jsonValue;

        Kind(String jsonValue) {
            this.jsonValue = jsonValue;
        }

        /**
         * "terms" is the key used for this variant in the request.
         */
        public String jsonValue() {
            return this.jsonValue;
        }
    }
}
