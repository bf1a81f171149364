/*
 * A write response whose builder starts with its result set to Migrated. The of method hands that
 * preset Builder to a caller function and builds what it returns.
 */
package com.hihonor.smartsearch.dev.response;

import com.hihonor.smartsearch.dev.util.ObjectBuilder;

import java.util.function.Function;

/**
 * Response of a migrate operation
 */
public class MigrateResponse extends WriteResponseBase {
    private static final long serialVersionUID = 0L;

    /**
     * Accepts any WriteResponseBase builder, not only this class's Builder, and leaves all state
     * to the base class.
     */
    public MigrateResponse(WriteResponseBase.AbstractBuilder<?> builder) {
        super(builder);
    }

    /**
     * of
     *
     * @param fn FN
     * @return MigrateResponse
     */
    public static MigrateResponse of(
            Function<MigrateResponse.Builder, ObjectBuilder<MigrateResponse>> fn)
    {
        return fn.apply(new MigrateResponse.Builder()).build();
    }

    public static class Builder extends WriteResponseBase.AbstractBuilder<MigrateResponse.Builder>
            implements ObjectBuilder<MigrateResponse> {

        /**
         * Creates a builder whose result is Migrated
         */
        public Builder(){
            // The result is set before any caller configuration, so a response built without
            // further calls still reports Migrated.
            result(Result.Migrated);
        }
        @Override
        public Builder self() {
            return this;
        }
        @Override
        public MigrateResponse build() {
            checkSingleUse();
            return new MigrateResponse(this);
        }
    }
}
