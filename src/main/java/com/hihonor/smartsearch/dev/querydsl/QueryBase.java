/*
 * Holds the boost and query name shared by each query variant that extends it, copied from a
 * self-typed builder at construction. Subclass builders inherit boost and queryName and get their
 * own concrete type back through self, so chained calls keep the subclass's setters available.
 * Boost stays fixed after construction, while the query name can be replaced later through
 * setQueryName.
 */
package com.hihonor.smartsearch.dev.querydsl;

import com.hihonor.smartsearch.dev.util.WithJsonObjectBuilderBase;
import com.hihonor.smartsearch.dev.util.json.JsonSerializable;

import java.util.Objects;

public abstract class QueryBase implements JsonSerializable, QueryVariant {

    private static final long serialVersionUID = 0L;

    private final Float boost;

    private String queryName;

    public QueryBase(AbstractBuilder<?> builder) {
        this.boost = builder.boost;
        this.queryName = builder.queryName;
    }

    public final Float boost() {
        return this.boost;
    }

    @Override
    public int hashCode() {
        // Null fields are swapped for 0 before hashing, and queryKind is mixed in so variants with
        // equal boost and name still hash by their kind.
        return Objects.hash(
                this.boost == null ? 0 : this.boost,
                this.queryName == null ? 0 : this.queryName,
                this.queryKind()
        );
    }

    public final String queryName(){
        return queryName;
    }

    public void setQueryName(String queryName){
        this.queryName = queryName;
    }

    public static abstract class AbstractBuilder<BuilderT extends AbstractBuilder<BuilderT>> extends WithJsonObjectBuilderBase<BuilderT> {
        private Float boost;
        private String queryName;

        /**Query weight
         *
         * @param boost Query weight
         * @return Builder
         */
        public final BuilderT boost(Float boost) {
            this.boost = boost;
            return self();
        }

        /**Query name
         *
         * @param name Query name
         * @return Builder
         */
        public final BuilderT queryName(String name){
            this.queryName = name;
            return this.self();
        }

        /**Specific type
         *
         * @return Builder Type
         */
        public abstract BuilderT self();
    }
}
