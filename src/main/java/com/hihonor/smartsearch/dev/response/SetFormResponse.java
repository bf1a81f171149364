/*
 * Response for a form-setting request that adds the index name, a version number and a Result
 * outcome to the common fields. Callers use of(...), which hands a fresh Builder to a function and
 * builds whatever builder it returns. build() calls checkSingleUse from the builder base before
 * constructing.
 */
package com.hihonor.smartsearch.dev.response;

import com.hihonor.smartsearch.dev.util.ObjectBuilder;

import java.util.function.Function;

public class SetFormResponse extends Response {
    private static final long serialVersionUID = 0L;
    private final String index;
    private final int version;
    private final Result informCode;

    public SetFormResponse(Builder builder) {
        super(builder);
        index = builder.index;
        version = builder.version;
        informCode = builder.informCode;
    }

    /**
     * For example, of(b -> b.index("i").version(2)) works because Builder itself is an
     * ObjectBuilder<SetFormResponse>.
     */
    public static SetFormResponse of(Function<Builder, ObjectBuilder<SetFormResponse>> function) {
        return function.apply(new Builder()).build();
    }

    public String getIndex() {
        return index;
    }

    public Result getInformCode() {
        return informCode;
    }

    public int getVersion() {
        return version;
    }

    /**
     * Unset fields build as index null, version 0 and informCode null.
     */
    public static class Builder extends AbstractBuilder<Builder> implements ObjectBuilder<SetFormResponse> {
        private String index;
        private int version;
        private Result informCode;

        @Override
        public SetFormResponse build() {
            checkSingleUse();
            return new SetFormResponse(this);
        }

        @Override
        public Builder self() {
            return this;
        }

        /**
         * Returns this directly, which is the same object self() returns.
         */
        public Builder index(String index) {
            this.index = index;
            return this;
        }

        public Builder version(int version) {
            this.version = version;
            return this;
        }

        public Builder informCode(Result informCode) {
            this.informCode = informCode;
            return this;
        }
    }
}
