/*
 * Base for write responses that records the target index, a Result outcome, and three id lists:
 * all ids, succeeded ids and failed ids. The constructor passes each list through
 * ApiTypeHelper.unmodifiable. The builder accepts each list either as a whole list or as one or
 * more strings handed to ObjectBuilderBase.listAdd together with the current list.
 */
package com.hihonor.smartsearch.dev.response;

import com.hihonor.smartsearch.dev.util.ApiTypeHelper;
import com.hihonor.smartsearch.dev.util.ObjectBuilderBase;

import java.util.List;

public abstract class WriteResponseBase extends Response {
    private static final long serialVersionUID = 0L;
    private final List<String> ids;
    private final List<String> successIds;
    private final List<String> failedIds;

    private final String index;

    /**
     * Null unless the builder set it; UpdateResponse's builder presets Updated.
     */
    private final Result result;

    public WriteResponseBase(AbstractBuilder<?> builder) {
        super(builder);
        ids = ApiTypeHelper.unmodifiable(builder.ids);
        index = builder.index;
        result = builder.result;
        successIds = ApiTypeHelper.unmodifiable(builder.successIds);
        failedIds = ApiTypeHelper.unmodifiable(builder.failedIds);
    }

    public List<String> failedIds() {
        return this.failedIds;
    }

    public List<String> ids() {
        return this.ids;
    }

    public String index() {
        return this.index;
    }

    public Result result() {
        return this.result;
    }

    public List<String> successIds() {
        return this.successIds;
    }

    public abstract static class AbstractBuilder<BuilderT extends AbstractBuilder<BuilderT>>
            extends Response.AbstractBuilder<BuilderT> {
        private List<String> ids;
        private String index;
        private Result result;
        private List<String> successIds;
        private List<String> failedIds;


        /**
         * Stores the given list in place of any earlier one. By contrast, ids(List) passes the
         * current ids to listAddAll along with the new values.
         */
        public BuilderT failedIds(List<String> value) {
            this.failedIds = value;
            return this.self();
        }


        public BuilderT ids(List<String> value) {
            this.ids = ObjectBuilderBase.listAddAll(this.ids, value);
            return this.self();
        }


        public BuilderT successIds(List<String> value) {
            this.successIds = value;
            return this.self();
        }

        /**
         * Passes the current list, the first id and the rest to listAdd, so repeated calls work
         * from the accumulated list instead of discarding it.
         */
        public BuilderT failedIds(String key, String... string) {
            this.failedIds = ObjectBuilderBase.listAdd(this.failedIds, key, string);
            return this.self();
        }

        public BuilderT successIds(String key, String... string) {
            this.successIds = ObjectBuilderBase.listAdd(this.successIds, key, string);
            return this.self();
        }

        public BuilderT ids(String key, String... string) {
            this.ids = ObjectBuilderBase.listAdd(this.ids, key, string);
            return this.self();
        }


        public BuilderT index(String value) {
            this.index = value;
            return this.self();
        }


        /**
         * Setting this again replaces the previous outcome, including a preset from a subclass
         * builder.
         */
        public BuilderT result(Result value) {
            this.result = value;
            return this.self();
        }


    }

}
