/*
 * Describes a terms bucket aggregation. It holds the grouped field, optional include and exclude
 * filters, ordering, size, missing-value and format settings, and inner sort or rescore maps, and
 * it reports Terms both as its aggregation kind and as its pivot group-by kind. Instances come
 * only from the nested Builder, usually through of, and build runs the base builder's single-use
 * check before the constructor copies every builder field. The field value is the one property run
 * through validation helpers there; the rest are stored as given and may be null. Most state is
 * final, but size and the two inner maps can be swapped later through setters.
 */
package com.hihonor.smartsearch.dev.querydsl.aggregation;

import com.google.gson.annotations.SerializedName;
import com.hihonor.smartsearch.dev.querydsl.FieldValue;
import com.hihonor.smartsearch.dev.querydsl.rescore.RescoreOptions;
import com.hihonor.smartsearch.dev.querydsl.sort.SortOptions;
import com.hihonor.smartsearch.dev.querydsl.sort.SortOrder;
import com.hihonor.smartsearch.dev.util.ApiTypeHelper;
import com.hihonor.smartsearch.dev.util.ObjectBuilder;
import com.hihonor.smartsearch.dev.util.ObjectBuilderBase;
import com.hihonor.smartsearch.dev.util.ValidHelper;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;

/**
 * Implementing both AggregationVariant and PivotGroupByVariant means one instance can serve as an
 * aggregation or be wrapped by the inherited toPivotGroupBy. Both kind methods return Terms.
 */
public class TermsAggregation extends BucketAggregationBase implements AggregationVariant, PivotGroupByVariant {
    private static final long serialVersionUID = 0L;

    private final TermsAggregationCollectMode collectMode;
    private final TermsExclude exclude;
    private final TermsAggregationExecutionHint executionHint;
    private final String field;
    private final String format;
    private final TermsInclude include;
    private final Integer minDocCount;
    private final FieldValue missing;
    private final String valueType;
    private final SortOrder order;
    private final ScoreSortMode scoreSortMode;
    private final String separator;
    /**
     * size, innerSort and innerRescore are the only non-final fields, because they have setters
     * that replace them after build; every other field is fixed at construction.
     */
    private Integer size;
    private Map<String, List<SortOptions>> innerSort;
    private Map<String, List<RescoreOptions>> innerRescore;
    private final Boolean topHit;

    private TermsAggregation(Builder builder) {
        // The base constructor runs first and takes the shared bucket settings from the same
        // builder before this class copies its own fields.
        super(builder);
        this.collectMode = builder.collectMode;
        this.exclude = builder.exclude;
        this.executionHint = builder.executionHint;
        // field is the only value routed through ValidHelper.validField and then
        // ApiTypeHelper.requireNonNull, labelled "agg field". The builder's field setter does no
        // checking, so whatever those helpers enforce applies only when build runs.
        this.field = ApiTypeHelper.requireNonNull(ValidHelper.validField(builder.field), this, "agg field");
        this.include = builder.include;
        this.minDocCount = builder.minDocCount;
        this.missing = builder.missing;
        this.valueType = builder.valueType;
        this.order = builder.order;
        this.scoreSortMode = builder.scoreSortMode;
        this.size = builder.size;
        this.format = builder.format;
        this.topHit = builder.topHit;
        // Both inner maps are stored as the builder's own map references; this constructor makes
        // no copy of them.
        this.innerSort = builder.innerSort;
        this.separator = builder.separator;
        this.innerRescore = builder.innerRescore;
    }

    /**
     * Creates a {@link TermsAggregation} using the given builder function.
     */
    public static TermsAggregation of(Function<Builder, ObjectBuilder<TermsAggregation>> fn) {
        // The function receives a fresh Builder and must return an ObjectBuilder; build is called
        // on whatever it returns, which is normally that same builder after chained setters.
        return fn.apply(new Builder()).build();
    }

    @Override
    public AggregationKind aggregationKind() {
        return AggregationKind.Terms;
    }

    public TermsAggregationCollectMode collectMode() {
        return this.collectMode;
    }

    /**
     * Terms to exclude
     */
    public TermsExclude exclude() {
        return this.exclude;
    }

    /**
     * Mechanism by which the aggregation should be executed.
     */
    public TermsAggregationExecutionHint executionHint() {
        return this.executionHint;
    }

    public String field() {
        return this.field;
    }

    public String format() {
        return this.format;
    }

    public Map<String, List<RescoreOptions>> getInnerRescore() {
        return innerRescore;
    }

    public Map<String, List<SortOptions>> getInnerSort() {
        return innerSort;
    }

    @Override
    public int hashCode() {
        // Each null field is replaced with the Integer 0 before hashing, and the base class hash
        // is mixed in last. As a result null and 0 hash the same for minDocCount or size, so a
        // size of null and a size of 0 give equal hashes. separator and innerRescore take no part,
        // so instances differing only there hash alike. Because size and innerSort have setters,
        // the hash of a built instance changes when they are reset.
        return Objects.hash(collectMode == null ? 0 : collectMode,
                exclude == null ? 0 : exclude,
                executionHint == null ? 0 : executionHint,
                field == null ? 0 : field,
                include == null ? 0 : include,
                minDocCount == null ? 0 : minDocCount,
                missing == null ? 0 : missing,
                valueType == null ? 0 : valueType,
                scoreSortMode == null ? 0 : scoreSortMode,
                order == null ? 0 : order,
                size == null ? 0 : size,
                topHit == null ? 0 : topHit,
                format == null ? 0 : format,
                innerSort == null ? 0 : innerSort,
                super.hashCode());
    }

    /**
     * Terms to include
     */
    public TermsInclude include() {
        return this.include;
    }

    public Integer minDocCount() {
        return this.minDocCount;
    }

    /**
     * Value to use for missing values.
     */
    public FieldValue missing() {
        return this.missing;
    }

    /**
     * How to order the returned buckets.
     */
    public SortOrder order() {
        return this.order;
    }

    @Override
    public PivotGroupBy.Kind pivotGroupByKind() {
        return PivotGroupBy.Kind.Terms;
    }

    public ScoreSortMode scoreSortMode() {
        return scoreSortMode;
    }

    public String separator() {
        return separator;
    }

    /**
     * Replaces the whole map after build. Unlike the builder's innerRescore methods, nothing is
     * merged with the previous entries.
     */
    public void setInnerRescore(Map<String, List<RescoreOptions>> innerRescore) {
        this.innerRescore = innerRescore;
    }

    /**
     * Replaces the whole map after build, with no merging, and changes hashCode because innerSort
     * is part of it.
     */
    public void setInnerSort(Map<String, List<SortOptions>> innerSort) {
        this.innerSort = innerSort;
    }

    /**
     * Overwrites size after construction, which also changes hashCode; null is accepted as is.
     */
    public void setSize(Integer size) {
        this.size = size;
    }

    public Integer size() {
        return this.size;
    }

    public Boolean topHit() {
        return topHit;
    }

    public String valueType() {
        return this.valueType;
    }

    public static class Builder extends BucketAggregationBase.AbstractBuilder<Builder> implements ObjectBuilder<TermsAggregation> {
        private TermsAggregationCollectMode collectMode;
        private TermsExclude exclude;
        private TermsAggregationExecutionHint executionHint;
        private String field;
        private String format;
        private TermsInclude include;
        private Integer minDocCount;
        private FieldValue missing;
        private String valueType;
        private SortOrder order;
        private ScoreSortMode scoreSortMode;
        private String separator;
        private Integer size;
        private Map<String, List<SortOptions>> innerSort;
        private Map<String, List<RescoreOptions>> innerRescore;
        private Boolean topHit;

        /**
         * Terms to exclude
         */
        public final Builder exclude(TermsExclude value) {
            this.exclude = value;
            return this;
        }

        /**
         * Terms to exclude
         */
        public final Builder exclude(Function<TermsExclude.Builder, ObjectBuilder<TermsExclude>> fn) {
            // Builds a TermsExclude from a fresh TermsExclude.Builder configured by fn, then
            // delegates to the value overload. Either overload therefore overwrites any earlier
            // exclude.
            return this.exclude(fn.apply(new TermsExclude.Builder()).build());
        }

        /**
         * Terms to include
         */
        public final Builder include(TermsInclude value) {
            this.include = value;
            return this;
        }

        /**
         * Terms to include
         */
        public final Builder include(Function<TermsInclude.Builder, ObjectBuilder<TermsInclude>> fn) {
            // Same pattern as exclude: fn configures a fresh TermsInclude.Builder, and the built
            // result replaces any earlier include.
            return this.include(fn.apply(new TermsInclude.Builder()).build());
        }

        /**
         * Adds all entries of the provided map to <code>innerRescore</code>.
         */
        public final Builder innerRescore(Map<String, List<RescoreOptions>> value) {
            // The helper's return value replaces the field, which matters on the first call while
            // innerRescore is still null. Later calls pass the accumulated map back into the
            // helper together with the new entries.
            this.innerRescore = ObjectBuilderBase.mapPutAll(this.innerRescore, value);
            return this;
        }

        /**
         * Adds named {@link RescoreOptions} to <code>innerRescore</code>.
         */
        public final Builder innerRescore(String key, List<RescoreOptions> value) {
            // The single-entry form uses the same reassign-from-helper pattern, so it can be mixed
            // with the map form in any order.
            innerRescore = ObjectBuilderBase.mapPut(innerRescore, key, value);
            return this;
        }

        /**
         * Adds all entries of the provided map to <code>innerSort</code>.
         */
        public final Builder innerSort(Map<String, List<SortOptions>> value) {
            // Same accumulation as innerRescore: the current map goes into the helper, null on
            // first use, and the helper's result is kept.
            this.innerSort = ObjectBuilderBase.mapPutAll(this.innerSort, value);
            return this;
        }

        /**
         * Adds named {@link SortOptions} to <code>innerSort</code>.
         */
        public final Builder innerSort(String key, List<SortOptions> value) {
            innerSort = ObjectBuilderBase.mapPut(innerSort, key, value);
            return this;
        }

        /**
         * Value to use for missing values.
         */
        public final Builder missing(FieldValue value) {
            this.missing = value;
            return this;
        }

        /**
         * Value to use for missing values.
         */
        public final Builder missing(Function<FieldValue.Builder, ObjectBuilder<FieldValue>> fn) {
            // fn configures a fresh FieldValue.Builder, and the built value goes through the
            // FieldValue overload, replacing any earlier missing value.
            return this.missing(fn.apply(new FieldValue.Builder()).build());
        }

        /**
         * Value to use for missing values.
         */
        public final Builder missing(String value) {
            // Each typed overload wraps the value with FieldValue.of and overwrites missing. With
            // missing("n/a") followed by missing(0L), only the long value survives.
            this.missing = FieldValue.of(value);
            return this;
        }

        /**
         * Value to use for missing values.
         */
        public final Builder missing(long value) {
            this.missing = FieldValue.of(value);
            return this;
        }

        /**
         * Value to use for missing values.
         */
        public final Builder missing(double value) {
            this.missing = FieldValue.of(value);
            return this;
        }

        /**
         * Value to use for missing values.
         */
        public final Builder missing(boolean value) {
            this.missing = FieldValue.of(value);
            return this;
        }

        /**
         * Set the value for the {@link #collectMode collectMode} property.
         */
        public final Builder collectMode(TermsAggregationCollectMode value) {
            this.collectMode = value;
            return this;
        }

        /**
         * Set the value for the {@link #executionHint executionHint} property.
         */
        public final Builder executionHint(TermsAggregationExecutionHint value) {
            this.executionHint = value;
            return this;
        }

        /**
         * Set the value for the {@link #field field} property.
         */
        public final Builder field(String value) {
            // No validation happens here; the value is checked only when build passes it to the
            // constructor.
            this.field = value;
            return this;
        }

        /**
         * Set the value for the {@link #format format} property.
         */
        public final Builder format(String value) {
            this.format = value;
            return this;
        }

        /**
         * Set the value for the {@link #minDocCount minDocCount} property.
         */
        public final Builder minDocCount(Integer value) {
            // Stored as given with no range check, and null leaves the property unset.
            this.minDocCount = value;
            return this;
        }

        /**
         * Set the value for the {@link #order order} property.
         */
        public final Builder order(SortOrder value) {
            this.order = value;
            return this;
        }

        public final Builder scoreSortMode(ScoreSortMode value) {
            this.scoreSortMode = value;
            return this;
        }

        public final Builder separator(String value) {
            this.separator = value;
            return this;
        }

        /**
         * Set the value for the {@link #size size} property.
         */
        public final Builder size(Integer value) {
            // This sets the initial size only; the built aggregation can still change it later
            // through setSize.
            this.size = value;
            return this;
        }

        /**
         * Set the value for the {@link #topHit topHit} property.
         */
        public final Builder topHit(Boolean value) {
            // topHit is a nullable Boolean, so leaving it unset keeps it null rather than false.
            this.topHit = value;
            return this;
        }

        /**
         * Set the value for the {@link #valueType valueType} property.
         */
        public final Builder valueType(String value) {
            this.valueType = value;
            return this;
        }

        @Override
        public Builder self() {
            return this;
        }

        @Override
        public TermsAggregation build() {
            // checkSingleUse from the base builder runs before construction, and the constructor
            // reads every field of this builder, including those of the base class.
            this.checkSingleUse();
            return new TermsAggregation(this);
        }
    }

    /**
     * The SerializedName annotations make Gson write and read these constants as the lowercase
     * names max, avg and sum instead of the Java constant names.
     */
    public enum ScoreSortMode {
        @SerializedName("max")
        MAX,
        @SerializedName("avg")
        AVG,
        @SerializedName("sum")
        SUM,
    }
}
