/*
 * Describes sorting by relevance score, and carries only a SortOrder. It is built like FieldSort:
 * `of` applies the caller's function to a fresh Builder, then build runs the single-use check and
 * calls the private constructor. The order stays null if the builder never set it.
 */
package com.hihonor.smartsearch.dev.querydsl.sort;

import com.hihonor.smartsearch.dev.util.ObjectBuilder;
import com.hihonor.smartsearch.dev.util.WithJsonObjectBuilderBase;
import com.hihonor.smartsearch.dev.util.json.JsonSerializable;

import java.util.Objects;
import java.util.function.Function;

public class ScoreSort implements JsonSerializable {
    private static final long serialVersionUID = 0L;
    private final SortOrder order;

    private ScoreSort(Builder builder) {
        this.order = builder.order;
    }


    public static ScoreSort of(Function<Builder, ObjectBuilder<ScoreSort>> fn) {
        return fn.apply(new Builder()).build();
    }


    public int hashCode() {
        // A null order is hashed as 0.
        return Objects.hash(new Object[]{this.order == null ? 0 : this.order});
    }


    public final SortOrder order() {
        return this.order;
    }



    public static class Builder extends WithJsonObjectBuilderBase<Builder> implements ObjectBuilder<ScoreSort> {
        private SortOrder order;

        public Builder() {
        }
        @Override
        public Builder self() {
            return this;
        }

        public ScoreSort build() {
            this.checkSingleUse();
            return new ScoreSort(this);
        }


        /**
         * Setters return the builder so calls chain inside the function given to `of`.
         */
        public final Builder order(SortOrder v) {
            this.order = v;
            return this;
        }

    }
}
