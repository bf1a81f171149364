package com.hihonor.smartsearch.dev.querydsl;

import java.util.Objects;

/**
 * Adds the original flag to the analysis flags of QueryBaseEx.
 */
public abstract class QueryBaseOriginal extends QueryBaseEx {

    private static final long serialVersionUID = 0L;

    private final Boolean isOriginal;

    public QueryBaseOriginal(QueryBaseOriginal.AbstractBuilder<?> builder) {
        super(builder);
        this.isOriginal = builder.isOriginal;
    }

    /**Is it the original or not
     *
     * @return Is it the original or not
     */
    @Deprecated
    public Boolean getIsOriginal() {
        // Same value as isOriginal(), so null is reported as true.
        return this.isOriginal();
    }

    @Override
    public int hashCode() {
        // Null is hashed as the integer 0.
        return Objects.hash(
                this.isOriginal == null ? Integer.valueOf(0) : this.isOriginal,
                super.hashCode()
        );
    }

    /**Is it the original
     *
     * @return Is it the original
     */
    public Boolean isOriginal() {
        // Null is read as true, so the original flag is on unless the builder set it to false.
        return this.isOriginal == null || this.isOriginal;
    }

    /**My builder, generate different query construction objects according to different type parameters*/
    public static abstract class AbstractBuilder<BuilderT extends AbstractBuilder<BuilderT>>
            extends QueryBaseEx.AbstractBuilder<BuilderT> {

        private Boolean isOriginal;

        /**Is it the original
         *
         * @param original Is it the original
         * @return Builder
         */
        public final BuilderT original(Boolean original) {
            this.isOriginal = original;
            return self();
        }

        /**Specific type
         *
         * @return Specific type
         */
        @Override
        public abstract BuilderT self();
    }
}
