/*
 * Carries the forms of one index, along with the index name and a version number. It is built once
 * through the nested Builder and then read through paired accessors, where getX and the bare-name
 * method return the same field. The static of method hands a fresh Builder to a caller-supplied
 * function and builds whatever builder that function returns.
 */
package com.hihonor.smartsearch.dev.response;

import com.hihonor.smartsearch.dev.index.IndexForm;
import com.hihonor.smartsearch.dev.util.ApiTypeHelper;
import com.hihonor.smartsearch.dev.util.ObjectBuilder;
import com.hihonor.smartsearch.dev.util.ObjectBuilderBase;

import java.util.List;
import java.util.function.Function;

/**
 * Get a piece of table information
 */
public class GetFormResponse extends Response {
    private static final long serialVersionUID = 0L;

    private final List<IndexForm> indexForm;
    private final String index;
    private final int version;

    /**
     * The form list passes through ApiTypeHelper.unmodifiable, while index and version are copied
     * as they stand. An index that was never set stays null, and a version that was never set
     * stays 0.
     */
    public GetFormResponse(Builder builder){
        super(builder);
        this.indexForm = ApiTypeHelper.unmodifiable(builder.indexForm);
        this.index = builder.index;
        this.version = builder.version;
    }

    /**
     * of
     *
     * @param fn FN
     * @return GetFormResponse
     */
    public static GetFormResponse of(
            Function<GetFormResponse.Builder, ObjectBuilder<GetFormResponse>> fn)
    {
        return fn.apply(new GetFormResponse.Builder()).build();
    }

    /**
     * Gets index
     *
     * @return Index
     */
    public String getIndex(){
        return index;
    }

    /**
     * Gets index form
     *
     * @return IndexForm
     */
    public List<IndexForm> getIndexForm(){
        return indexForm;
    }

    /**
     * Gets version
     *
     * @return Version
     */
    public int getVersion(){
        return version;
    }

    /**
     * index
     *
     * @return String
     */
    public String index(){
        return index;
    }

    /**
     * index Form
     *
     * @return List
     */
    public List<IndexForm> indexForm(){
        return indexForm;
    }

    /**
     * version
     *
     * @return Int
     */
    public int version(){
        return version;
    }

    /**
     * The fields hold values only until build. The form list starts null and is touched only by
     * indexForm.
     */
    public static class Builder extends Response.AbstractBuilder<GetFormResponse.Builder> implements ObjectBuilder<GetFormResponse> {
        private List<IndexForm> indexForm;
        private String index;
        private int version;

        @Override
        public Builder self() {
            return this;
        }

        @Override
        public GetFormResponse build() {
            // checkSingleUse runs before the response is constructed, so it guards every build
            // call made on this builder instance.
            checkSingleUse();
            return new GetFormResponse(this);
        }

        /**
         * Index
         *
         * @param index The index
         * @return Builder
         */
        public GetFormResponse.Builder index(String index){
            this.index = index;
            return this;
        }

        /**
         * Index form
         *
         * @param list list
         * @return Builder
         */
        public GetFormResponse.Builder indexForm(List<IndexForm> list){
            // Passes both the field's current list and the argument to
            // ObjectBuilderBase.listAddAll and keeps its result, rather than assigning the
            // argument directly as index and version do.
            this.indexForm = ObjectBuilderBase.listAddAll(this.indexForm, list);
            return this;
        }

        /**
         * Version
         *
         * @param version version
         * @return Builder
         */
        public GetFormResponse.Builder version(int version){
            // Each call overwrites the previous value, so the last version set is the one the
            // response carries.
            this.version = version;
            return this;
        }
    }
}
