/*
 * Records one entity found in text: the original text, its resolved values, its type, and a start
 * and end offset. Instances come only from the Builder, whose build passes itself to the private
 * constructor. The constructor requires original and type and stores resolves through
 * unmodifiable. Offsets default to 0 when never set. The Type constants carry Gson names, so both
 * lowercase and uppercase spellings read into the same constant.
 */
package com.hihonor.searchservice.common.queryu;

import com.google.gson.annotations.SerializedName;
import com.hihonor.smartsearch.dev.util.ApiTypeHelper;
import com.hihonor.smartsearch.dev.util.ObjectBuilder;
import com.hihonor.smartsearch.dev.util.ObjectBuilderBase;
import com.hihonor.smartsearch.dev.util.WithJsonObjectBuilderBase;
import com.hihonor.smartsearch.dev.util.json.JsonSerializable;

import java.util.List;
import java.util.function.Function;

public class EntityMapping implements JsonSerializable {
    private static final long serialVersionUID = 0;

    private final String original;

    private final List<String> resolves;

    private final Type type;

    /**
     * Neither offset is checked against the other or against the length of original.
     */
    private final int startOffset;

    private final int endOffset;

    private EntityMapping(Builder paramBuilder) {
        this.original = ApiTypeHelper.requireNonNull(paramBuilder.original, paramBuilder, "original");
        this.resolves = ApiTypeHelper.unmodifiable(paramBuilder.resolves);
        this.type = ApiTypeHelper.requireNonNull(paramBuilder.type, paramBuilder, "type");
        this.startOffset = paramBuilder.startOffset;
        this.endOffset = paramBuilder.endOffset;
    }

    public static EntityMapping of(Function<Builder, ObjectBuilder<EntityMapping>> paramFunction) {
        return paramFunction.apply(new Builder()).build();
    }

    public int getEndOffset() {
        return this.endOffset;
    }

    public String getOriginal() {
        return this.original;
    }

    public List<String> getResolves() {
        return this.resolves;
    }

    public int getStartOffset() {
        return this.startOffset;
    }

    public Type getType() {
        return this.type;
    }

    public enum Type {
        /**
         * Gson writes the lowercase value, for example "people", and on reading accepts either
         * "people" or "PEOPLE".
         */
        @SerializedName(value = "people", alternate = {"PEOPLE"}) PEOPLE,
        @SerializedName(value = "address", alternate = {"ADDRESS"}) ADDRESS,
        @SerializedName(value = "time", alternate = {"TIME"}) TIME;
    }

    public static class Builder extends WithJsonObjectBuilderBase<Builder> implements ObjectBuilder<EntityMapping> {
        private String original;

        private List<String> resolves;

        private Type type;

        private int startOffset;

        private int endOffset;

        public Builder endOffset(int paramEndOffset) {
            this.endOffset = paramEndOffset;
            return this;
        }

        public Builder original(String paramOriginal) {
            this.original = paramOriginal;
            return this;
        }

        @Override
        public Builder self() {
            return this;
        }

        public Builder startOffset(int paramStartOffset) {
            this.startOffset = paramStartOffset;
            return this;
        }

        public Builder type(Type paramType) {
            this.type = paramType;
            return this;
        }

        @Override
        public EntityMapping build() {
            return new EntityMapping(this);
        }

        /**
         * Both resolves overloads hand the list held so far to a helper, so values can be added
         * over several calls.
         */
        public Builder resolves(List<String> paramList) {
            this.resolves = ObjectBuilderBase.listAddAll(this.resolves, paramList);
            return this;
        }

        public Builder resolves(String paramString, String... paramArrayOfString) {
            this.resolves = ObjectBuilderBase.listAdd(this.resolves, paramString, paramArrayOfString);
            return this;
        }
    }
}
