package com.hihonor.smartsearch.dev.querydsl;

import com.hihonor.smartsearch.dev.util.ObjectBuilder;

import java.util.Objects;
import java.util.function.Function;

/**
 * Holds both FieldValue bounds (gt/gte/lt/lte) and string bounds (from/to); the build step does
 * not check which ones are set or that they agree.
 */
public class RangeQuery extends RangeQueryBase {


    private static final long serialVersionUID = 0L;

    private final FieldValue gt;

    private final FieldValue gte;

    private final FieldValue lt;

    private final FieldValue lte;

    private final String from;

    private final String to;

    private final String format;

    private final String timeZone;

    private final Boolean isDate;

    private final String dateString;
    private RangeQuery(Builder builder) {
        super(builder);
        this.gt = builder.gt;
        this.gte = builder.gte;
        this.lt = builder.lt;
        this.lte = builder.lte;
        this.from = builder.from;
        this.to = builder.to;
        this.format = builder.format;
        this.timeZone = builder.timeZone;
        this.isDate = builder.isDate;
        this.dateString = builder.dateString;
    }

    public static RangeQuery of(Function<Builder, ObjectBuilder<RangeQuery>> spec) {
        return spec.apply(new Builder()).build();
    }

    /**
     * Does the field match this date string
     */
    public String getDateString() {
        return this.dateString;
    }

    /**
     * Format of this string
     */
    public String getFormat() {
        return this.format;
    }

    /**
     * Start of range (included)
     */
    public String getFrom() {
        return this.from;
    }

    /**
     * Lower range (out)
     */
    public FieldValue getGt() {
        return this.gt;
    }

    /**
     * Lower limit range (contained)
     */
    public FieldValue getGte() {
        return this.gte;
    }

    /**
     * Upper limit range (out)
     */
    public FieldValue getLt() {
        return this.lt;
    }

    /**
     * Upper limit range (contained)
     */
    public FieldValue getLte() {
        return this.lte;
    }

    /**
     * Specify the time zone
     */
    public String getTimeZone() {
        return this.timeZone;
    }

    /**
     * End of range (included)
     */
    public String getTo() {
        return this.to;
    }

    @Override
    public int hashCode() {
        // from and timeZone are left out of the hash, so queries differing only in those can hash
        // equally.
        return Objects.hash(
                this.format == null ? 0 : this.format,
                this.gt == null ? 0 : this.gt,
                this.gte == null ? 0 : this.gte,
                this.lt == null ? 0 : this.lt,
                this.lte == null ? 0 : this.lte,
                this.to == null ? 0 : this.to,
                this.isDate == null ? 0 : this.isDate,
                this.dateString == null ? 0 : this.dateString,
                super.hashCode()
        );
    }

    /**
     * Is it a date string
     */
    public boolean isDate() {
        // Null is read as false, so the value is not treated as a date string unless set to true.
        return this.isDate != null && this.isDate;
    }

    @Override
    public Query.Kind queryKind() {
        return Query.Kind.Range;
    }

    /**
     * Every setter overwrites; setting gt and gte both keeps both values.
     */
    public static class Builder extends RangeQueryBase.AbstractBuilder<Builder> implements ObjectBuilder<RangeQuery> {

        private String dateString;

        private String format;

        private FieldValue gt;

        private FieldValue gte;

        private Boolean isDate;

        private FieldValue lt;

        private FieldValue lte;

        private String timeZone;

        private String from;

        private String to;

        @Override
        public Builder self() {
            return this;
        }

        @Override
        public RangeQuery build() {
            // A builder can build only once.
            checkSingleUse();
            return new RangeQuery(this);
        }

        /**
         * Does the field match this date string
         *
         * @param dateString Does the field match this date string
         * @return Builder
         */
        public final Builder dateString(String dateString) {
            this.dateString = dateString;
            return this;
        }

        /**
         * Format of this string
         *
         * @param format Format of this string
         * @return Builder
         */
        public final Builder format(String format) {
            this.format = format;
            return this;
        }

        /**
         * Start of range (included)
         *
         * @param from Start of range(included)
         * @return Builder
         */
        public final Builder from(String from) {
            this.from = from;
            return this;
        }

        /**
         * Lower limit range (out)
         *
         * @param gt Lower range (out)
         * @return Builder
         */
        public final Builder gt(FieldValue gt) {
            this.gt = gt;
            return this;
        }

        /**
         * Lower limit range (contained)
         *
         * @param gte Lower limit range (contained)
         * @return Builder
         */
        public final Builder gte(FieldValue gte) {
            this.gte = gte;
            return this;
        }

        /**
         * Is it the date string
         *
         * @param isDate Is it the date string
         * @return Builder
         */
        public final Builder isDate(Boolean isDate) {
            this.isDate = isDate;
            return this;
        }

        /**
         * Upper limit range (out)
         *
         * @param lt Upper range (out)
         * @return Builder
         */
        public final Builder lt(FieldValue lt) {
            this.lt = lt;
            return this;
        }

        /**
         * Upper limit range (contained)
         *
         * @param lte Upper limit range (contained)
         * @return Builder
         */
        public final Builder lte(FieldValue lte) {
            this.lte = lte;
            return this;
        }

        /**
         * Specify the time zone
         *
         * @param timeZone Specify the time zone
         * @return Builder
         */
        public final Builder timeZone(String timeZone) {
            this.timeZone = timeZone;
            return this;
        }

        /**
         * End of range (included)
         *
         * @param to End of range (included)
         * @return Builder
         */
        public final Builder to(String to) {
            this.to = to;
            return this;
        }
    }

}
