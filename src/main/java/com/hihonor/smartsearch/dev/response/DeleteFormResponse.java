/*
 * Represents the reply to a form deletion. It adds the index name to whatever the base Response
 * holds. Builder collects the index, and build runs the single-use check before handing itself to
 * the constructor, which copies the value.
 */
package com.hihonor.smartsearch.dev.response;

import com.hihonor.smartsearch.dev.util.ObjectBuilder;

import java.util.function.Function;

// 删除表单的响应参数
public class DeleteFormResponse  extends Response {
    private static final long serialVersionUID = 0L;
    private final String index;

    public DeleteFormResponse(Builder builder) {
        super(builder);
        // The index stays null if the builder's index method was never called.
        this.index = builder.index;
    }

    public static DeleteFormResponse of(Function<Builder, ObjectBuilder<DeleteFormResponse>> fn) {
        return fn.apply(new Builder()).build();
    }

    public String getIndex() {
        return index;
    }

    public static class Builder extends Response.AbstractBuilder<Builder> implements ObjectBuilder<DeleteFormResponse>{
        private String index;
        @Override
        public Builder self() {
            return this;
        }

        public Builder() {
        }

        public DeleteFormResponse build() {
            // The single-use check runs before the builder's state is copied into the response.
            this.checkSingleUse();
            return new DeleteFormResponse(this);
        }

        public Builder index(String index){
            this.index = index;
            return this;
        }

    }
}
