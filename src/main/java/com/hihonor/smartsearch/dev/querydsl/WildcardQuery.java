/*
 * Carries the settings of a wildcard query: two separate strings, value and wildcard, a rewrite
 * string and an optional case-insensitivity flag. All four are copied unchanged from the nested
 * Builder, and the query reports itself as Query.Kind.Wildcard. Neither value nor wildcard is
 * required, both may be set at once, and each Builder setter overwrites its field, so the last
 * call wins.
 */
package com.hihonor.smartsearch.dev.querydsl;

import com.hihonor.smartsearch.dev.util.ObjectBuilder;

import java.util.Objects;
import java.util.function.Function;

public class WildcardQuery extends QueryBaseOriginal {

    private static final long serialVersionUID = 0L;
    /**
     * Nullable with no default, so unlike the TermsQuery flag it can remain null on a built query.
     */
    private final Boolean isCaseInsensitive;

    /**
     * Stored as a plain string; nothing in this class parses or checks it.
     */
    private final String rewrite;

    private final String value;

    private final String wildcard;

    private WildcardQuery(Builder builder) {
        super(builder);

        this.isCaseInsensitive = builder.isCaseInsensitive;
        this.rewrite = builder.rewrite;
        this.value = builder.value;
        this.wildcard = builder.wildcard;

    }

    public static WildcardQuery of(Function<Builder, ObjectBuilder<WildcardQuery>> fn) {
        return fn.apply(new Builder()).build();
    }

    /**
     * Kept only as an alias that delegates to isCaseInsensitive().
     */
    @Deprecated
    public Boolean getIsCaseInsensitive() {
        return isCaseInsensitive();
    }

    public String getRewrite() {
        return rewrite;
    }

    public String getValue() {
        return value;
    }

    public String getWildcard() {
        return wildcard;
    }

    @Override
    public int hashCode() {
        // All four local fields join the parent's hash, each null replaced by 0. Order matters, so
        // value "x" with no wildcard and wildcard "x" with no value generally hash differently.
        return Objects.hash(this.isCaseInsensitive == null ? 0 : this.isCaseInsensitive, this.rewrite == null ? 0 : this.rewrite,
                this.value == null ? 0 : this.value, this.wildcard == null ? 0 : this.wildcard, super.hashCode());
    }

    public Boolean isCaseInsensitive() {
        return isCaseInsensitive;
    }

    @Override
    public Query.Kind queryKind() {
        return Query.Kind.Wildcard;
    }

    public static class Builder extends AbstractBuilder<Builder>
            implements ObjectBuilder<WildcardQuery> {

        private Boolean isCaseInsensitive;

        private String rewrite;

        private String value;

        private String wildcard;

        @Override
        public Builder self() {
            return this;
        }

        @Override
        public WildcardQuery build() {
            checkSingleUse();

            return new WildcardQuery(this);
        }

        public final Builder caseInsensitive(Boolean value) {
            this.isCaseInsensitive = value;
            return this;
        }

        public final Builder rewrite(String value) {
            this.rewrite = value;
            return this;
        }

        public final Builder value(String value) {
            this.value = value;
            return this;
        }

        public final Builder wildcard(String value) {
            this.wildcard = value;
            return this;
        }
    }
}
