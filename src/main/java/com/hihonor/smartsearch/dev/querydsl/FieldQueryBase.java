/*
 * Base for queries that target one named field: the builder collects the field name, and the
 * constructor checks it once and stores it. Every subclass built through this builder therefore
 * carries a field that has passed ValidHelper.validField and requireNonNull.
 */
package com.hihonor.smartsearch.dev.querydsl;

import com.hihonor.smartsearch.dev.util.ApiTypeHelper;
import com.hihonor.smartsearch.dev.util.ValidHelper;

import java.util.Objects;

public abstract class FieldQueryBase extends QueryBase {
    private static final long serialVersionUID = 0L;

    private final String field;

    /**
     * The field name first goes through ValidHelper.validField, and the result is then checked
     * with requireNonNull under the name "field". A subclass builder therefore has to call
     * field(...) before build().
     */
    public FieldQueryBase(AbstractBuilder<?> builder) {
        super(builder);
        this.field = ApiTypeHelper.requireNonNull(ValidHelper.validField(builder.field),
            this, "field");
    }

    public String field() {
        return this.field;
    }

    @Deprecated
    public String getField() {
        return this.field();
    }

    @Override
    public int hashCode() {
        return Objects.hash(field == null ? 0 : field, super.hashCode());
    }

    public abstract static class AbstractBuilder<
        BuilderT extends FieldQueryBase.AbstractBuilder<BuilderT>>
        extends QueryBase.AbstractBuilder<BuilderT> {

        private String field;

        @Override
        public abstract BuilderT self();

        public final BuilderT field(String field) {
            this.field = field;
            return this.self();
        }

    }

}
