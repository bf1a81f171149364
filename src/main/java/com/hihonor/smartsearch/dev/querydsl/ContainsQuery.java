/*
 * Query on a string value, with an optional case-insensitivity flag and a Support setting taken
 * from the enum below. Its fields are copied from a Builder that extends QueryBaseOriginal's
 * builder rather than QueryBase's. No field is required, so any of them may be null after build.
 */
package com.hihonor.smartsearch.dev.querydsl;

import com.hihonor.smartsearch.dev.util.ObjectBuilder;

import java.util.Objects;
import java.util.function.Function;

/**
 * ContainsQuery.
 *
 */
public class ContainsQuery extends QueryBaseOriginal {

    private static final long serialVersionUID = 0L;

    private final String value;
    private final Boolean isCaseInsensitive;
    private final Support support;

    private ContainsQuery(ContainsQuery.Builder builder) {
        // Copies the three values without checks or defaults.
        super(builder);
        this.value = builder.value;
        this.isCaseInsensitive = builder.isCaseInsensitive;
        this.support = builder.support;
    }

    public static ContainsQuery of(Function<ContainsQuery.Builder, ObjectBuilder<ContainsQuery>> fn) {
        return fn.apply(new ContainsQuery.Builder()).build();
    }

    /**
     * getIsCaseInsensitive.
     *
     * @return Boolean
     */
    public Boolean getIsCaseInsensitive() {
        return this.isCaseInsensitive;
    }

    /**
     * getSupport.
     *
     * @return Support
     */
    public Support getSupport() {
        return this.support;
    }

    /**
     * getValue.
     *
     * @return String
     */
    public String getValue() {
        return this.value;
    }

    @Override
    public int hashCode() {
        // Hashes the case flag, the value, the support setting and the superclass hash, with null
        // fields as 0.
        return Objects.hash(new Object[]{this.isCaseInsensitive == null ? 0 : this.isCaseInsensitive, this.value == null ? 0 :
            this.value, this.support == null ? 0 : this.support, super.hashCode()});
    }

    /**
     * Returns the same Boolean as getIsCaseInsensitive, which may be null, so unboxing it directly
     * can throw NullPointerException.
     */
    public final Boolean isCaseInsensitive() {
        return this.isCaseInsensitive;
    }

    @Override
    public Query.Kind queryKind() {
        return Query.Kind.Contains;
    }

    /**
     * Builder for {@link ContainsQuery}.
     *
     */
    public static class Builder extends QueryBaseOriginal.AbstractBuilder<ContainsQuery.Builder> implements ObjectBuilder<ContainsQuery> {
        private String value;
        private Boolean isCaseInsensitive;
        private Support support;

        public Builder() {
        }

        public final ContainsQuery.Builder value(String value) {
            this.value = value;
            return this;
        }

        public final ContainsQuery.Builder isCaseInsensitive(Boolean value) {
            this.isCaseInsensitive = value;
            return this;
        }

        /**
         * Null leaves support unset. The query object does not substitute a default.
         */
        public final ContainsQuery.Builder support(Support value) {
            this.support = value;
            return this;
        }

        /**
         * self.
         *
         * @return Builder
         */
        @Override
        public ContainsQuery.Builder self() {
            return this;
        }

        /**
         * build.
         *
         * @return ContainsQuery
         */
        @Override
        public ContainsQuery build() {
            // Single-use check, then construction. The constructor validates nothing.
            this.checkSingleUse();
            return new ContainsQuery(this);
        }
    }

    /**
     * 支持的类型.
     */
    public enum Support {
        /**
         * Possible support settings. NORMAL comes first, but nothing here applies it when support
         * is left unset.
         */
        NORMAL, NUMBER_ONLY, LETTER_ONLY, CHINESE_ONLY, NOT_CHINESE;

        private static final long serialVersionUID = 0L;
    }
}
