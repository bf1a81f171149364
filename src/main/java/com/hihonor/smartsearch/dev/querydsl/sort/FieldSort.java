/*
 * Names a document field and a SortOrder for sorting by that field. Instances come only from
 * Builder.build, reached directly or through `of`, so the builder is the one place to set both
 * parts. Either part may be null if the builder never set it.
 */
package com.hihonor.smartsearch.dev.querydsl.sort;

import com.hihonor.smartsearch.dev.util.ObjectBuilder;
import com.hihonor.smartsearch.dev.util.WithJsonObjectBuilderBase;
import com.hihonor.smartsearch.dev.util.json.JsonSerializable;

import java.util.Objects;
import java.util.function.Function;

public class FieldSort implements JsonSerializable {
    private static final long serialVersionUID = 0L;
    private final SortOrder order;
    private final String field;

    /**
     * Private, so every FieldSort passes through Builder.build and its single-use check.
     */
    private FieldSort(Builder builder) {
        this.order = builder.order;
        this.field = builder.field;
    }


    public static FieldSort of(Function<Builder, ObjectBuilder<FieldSort>> fn) {
        return fn.apply(new Builder()).build();
    }

    public final String field() {
        return this.field;
    }

    public int hashCode() {
        // Nulls are hashed as 0, so a builder left empty still yields a stable hash.
        return Objects.hash(new Object[]{this.field == null ? 0 : this.field, this.order == null ? 0 : this.order});
    }

    public final SortOrder order() {
        return this.order;
    }

    public static class Builder extends WithJsonObjectBuilderBase<Builder> implements ObjectBuilder<FieldSort> {
        private SortOrder order;
        private String field;


        @Override
        public Builder self() {
            return this;
        }

        public FieldSort build() {
            // The single-use check from the base class runs before the instance is made.
            this.checkSingleUse();
            return new FieldSort(this);
        }

        public final Builder field(String v) {
            this.field = v;
            return this;
        }

        public final Builder order(SortOrder v) {
            this.order = v;
            return this;
        }
    }
}
