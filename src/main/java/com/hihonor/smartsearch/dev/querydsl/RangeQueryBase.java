package com.hihonor.smartsearch.dev.querydsl;

import java.util.Objects;

/**
 * Base for range queries; adds the relation used for range fields.
 */
public abstract class RangeQueryBase extends FieldQueryBase {

    private static final long serialVersionUID = 0L;

    private final RangeRelation relation;

    public RangeQueryBase(RangeQueryBase.AbstractBuilder<?> builder) {
        super(builder);
        this.relation = builder.relation;
    }

    /**Relation for range fields
     *
     * @return Relation for range fields
     */
    public RangeRelation getRelation() {
        return this.relation;
    }

    @Override
    public int hashCode() {
        // A null relation hashes as 0.
        return Objects.hash(
                this.relation == null ? 0 : this.relation,
                super.hashCode()
        );
    }

    /**My builder, generate different query construction objects according to different type parameters*/
    public static abstract class AbstractBuilder<BuilderT extends AbstractBuilder<BuilderT>>
            extends FieldQueryBase.AbstractBuilder<BuilderT> {
        private RangeRelation relation;

        /**Relation for range fields
         *
         * @param relation Relation for range fields
         * @return Specific type
         */
        public final BuilderT relation(RangeRelation relation) {
            // Null leaves the relation unset.
            this.relation = relation;
            return self();
        }
    }

}
