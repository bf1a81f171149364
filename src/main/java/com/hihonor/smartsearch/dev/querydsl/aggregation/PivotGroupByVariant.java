/*
 * Lets a variant report its pivot group-by kind and wrap itself into a PivotGroupBy.
 */
package com.hihonor.smartsearch.dev.querydsl.aggregation;

public interface PivotGroupByVariant {
    PivotGroupBy.Kind pivotGroupByKind();

    default PivotGroupBy toPivotGroupBy() {
        return new PivotGroupBy(this);
    }
}
