package com.hihonor.smartsearch.dev.querydsl;

import com.hihonor.smartsearch.dev.util.ObjectBuilder;

import java.util.Objects;
import java.util.function.Function;

public class PrefixQuery extends QueryBaseOriginal {

    private static final long serialVersionUID = 0L;

    private final Boolean isCaseInsensitive;

    private final String rewrite;
    private final String value;

    private PrefixQuery(Builder builder) {
        super(builder);

        this.rewrite = builder.rewrite;
        this.value = builder.value;
        this.isCaseInsensitive = builder.isCaseInsensitive;
    }

    public static PrefixQuery of(Function<Builder, ObjectBuilder<PrefixQuery>> spec) {
        return spec.apply(new Builder()).build();
    }

    /**Process case
     *
     * @return Whether to process ignore case
     */
    public boolean getIsCaseInsensitive() {
        // Delegates to isCaseInsensitive(), so null is reported as false here too.
        return isCaseInsensitive();
    }

    /**Method for Rewrite
     *
     * @return Method for Rewrite
     */
    public String getRewrite() {
        return this.rewrite;
    }

    /**Query field
     *
     * @return Query field
     */
    public String getValue() {
        return this.value;
    }

    @Override
    public int hashCode() {
        // A null flag, rewrite or value hashes as the integer 0, the same as any field explicitly
        // holding 0.
        return Objects.hash(
                isCaseInsensitive == null ? Integer.valueOf(0) : isCaseInsensitive,
                rewrite == null ? 0 : rewrite,
                value == null ? 0 : value,
                super.hashCode()
        );
    }

    /**Process case
     *
     * @return Whether to process ignore case
     */
    public boolean isCaseInsensitive() {
        // A null flag reads as false, so an unset builder value means case-sensitive matching.
        return isCaseInsensitive != null && isCaseInsensitive;
    }

    @Override
    public Query.Kind queryKind() {
        return Query.Kind.Prefix;
    }

    /**
     * Every field is optional; build() does no validation, so a query without a value can be
     * built.
     */
    public static class Builder extends QueryBaseOriginal.AbstractBuilder<Builder> implements ObjectBuilder<PrefixQuery> {
        private Boolean isCaseInsensitive;

        private String rewrite;

        private String value;

        @Override
        public Builder self() {
            return this;
        }

        @Override
        public PrefixQuery build() {
            // A second build() on the same builder is rejected by checkSingleUse.
            checkSingleUse();
            return new PrefixQuery(this);
        }

        /**Process case
         *
         * @param isCaseInsensitive Whether to process case
         * @return Builder
         */
        public final Builder isCaseInsensitive(Boolean isCaseInsensitive) {
            this.isCaseInsensitive = isCaseInsensitive;
            return this;
        }

        /**Method for Rewrite
         *
         * @param rewrite Method for Rewrite
         * @return Builder
         */
        public final Builder rewrite(String rewrite) {
            this.rewrite = rewrite;
            return this;
        }

        /**Query field
         *
         * @param value Query field
         * @return Builder
         */
        public final Builder value(String value) {
            this.value = value;
            return this;
        }
    }
}
