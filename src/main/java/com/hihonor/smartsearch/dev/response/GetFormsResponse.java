/*
 * Wraps a list of single-form responses, built through the nested Builder. The of method passes a
 * new Builder to a caller function and builds the builder it returns.
 */
package com.hihonor.smartsearch.dev.response;

import com.hihonor.smartsearch.dev.util.ObjectBuilder;
import com.hihonor.smartsearch.dev.util.ObjectBuilderBase;

import java.util.List;
import java.util.function.Function;

/**
 * Gets the response for multiple tables
 */
public class GetFormsResponse extends Response {
    private static final long serialVersionUID = 0L;

    private final List<GetFormResponse> formResponse;

    public GetFormsResponse(Builder builder){
        super(builder);
        // The builder's list is stored without any wrapping, so the response holds the same list
        // reference the builder produced. It stays null if formResponse was never called.
        this.formResponse = builder.formResponse;
    }

    /**
     * of
     *
     * @param fn FN
     * @return GetFormsResponse
     */
    public static GetFormsResponse of(
            Function<Builder, ObjectBuilder<GetFormsResponse>> fn)
    {
        return fn.apply(new GetFormsResponse.Builder()).build();
    }

    /**
     * Gets form response
     *
     * @return GetFormResponse
     */
    public List<GetFormResponse> getFormResponse(){
        return formResponse;
    }

    /**
     * form response
     *
     * @return List
     */
    public List<GetFormResponse> formResponse(){
        return formResponse;
    }

    public static class Builder extends Response.AbstractBuilder<GetFormsResponse.Builder> implements ObjectBuilder<GetFormsResponse> {
        private List<GetFormResponse> formResponse;

        @Override
        public Builder self() {
            return this;
        }

        @Override
        public GetFormsResponse build() {
            // checkSingleUse runs before the response is constructed, guarding every build call on
            // this builder.
            checkSingleUse();
            return new GetFormsResponse(this);
        }

        /**
         * Form response
         *
         * @param list list
         * @return Builder
         */
        public GetFormsResponse.Builder formResponse(List<GetFormResponse> list){
            // Stores what ObjectBuilderBase.listAddAll returns for the field's current list and
            // the argument, rather than the argument itself.
            this.formResponse = ObjectBuilderBase.listAddAll(this.formResponse, list);
            return this;
        }
    }
}
