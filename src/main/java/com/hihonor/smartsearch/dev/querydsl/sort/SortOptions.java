/*
 * Holds exactly one sort criterion as a tagged union, with a Kind tag next to a value that is a
 * FieldSort or a ScoreSort. The builder's field and score methods set the tag and value together.
 * Gson output is a one-key object whose key is the kind's jsonValue and whose value is the
 * serialized variant. Reading goes the other way: each key of the JSON object is dispatched
 * through SortOptionsMapper into the same builder. So the last variant seen decides the result.
 */
package com.hihonor.smartsearch.dev.querydsl.sort;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.reflect.TypeToken;
import com.hihonor.smartsearch.dev.util.ObjectBuilder;
import com.hihonor.smartsearch.dev.util.TaggedUnion;
import com.hihonor.smartsearch.dev.util.TaggedUnionUtils;
import com.hihonor.smartsearch.dev.util.WithJsonObjectBuilderBase;
import com.hihonor.smartsearch.dev.util.json.JsonSerializable;

import java.lang.reflect.Type;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;

import unnamed.SortOptionsMapper;

/**
 * 排序条件.
 */
public class SortOptions implements TaggedUnion<SortOptions.Kind, Object>, JsonSerializable {
    private static final long serialVersionUID = 0L;

    /**
     * Always set together with value by the builder: FIELD pairs with a FieldSort, SCORE with a
     * ScoreSort. Both are null if no variant was chosen.
     */
    private final Kind kind;

    private final Object value;


    public Kind kind() {
        return this.kind;
    }

    /**
     * Copies the tag and value as they are, with no check that a variant was chosen.
     */
    public SortOptions(Builder builder) {
        this.kind = builder.kind;
        this.value = builder.value;
    }


    public static SortOptions of(Function<Builder, ObjectBuilder<SortOptions>> fn) {
        return (fn.apply(new Builder())).build();
    }


    public FieldSort fieldSort() {
        // Retrieves the variant through TaggedUnionUtils keyed on FIELD, then casts it to
        // FieldSort.
        return (FieldSort) TaggedUnionUtils.get(this, Kind.FIELD);
    }

    @Override
    public Object get() {
        return this.value;
    }

    public int hashCode() {
        return Objects.hash(new Object[]{this.kind == null ? 0 : this.kind, this.value == null ? 0 : this.value});
    }


    public static class Serializer implements JsonSerializer<SortOptions> {

        public Serializer() {
        }

        /**
         * For example, a FIELD option becomes {"field": <FieldSort json>}. The kind must be
         * non-null, because its jsonValue supplies the key.
         */
        public JsonElement serialize(SortOptions value, Type type, JsonSerializationContext context) {
            Kind kind = value.kind();
            Object variant = value.get();
            JsonObject json = new JsonObject();
            json.add(kind.jsonValue(), context.serialize(variant));
            return json;
        }


    }

    public static class Deserializer implements JsonDeserializer<SortOptions> {
        @Override
        public SortOptions deserialize(JsonElement json, Type aType, JsonDeserializationContext context) throws JsonParseException {
            SortOptions.Builder builder = new SortOptions.Builder();
            builder.fromJsonElement(json, context);
            return builder.build();
        }
    }

    /**
     * The jsonValue strings serve as JSON keys in both directions and must match the case labels
     * in fromJsonElement.
     */
    public enum Kind {
        SCORE("score"),
        FIELD("field");

        private static final long serialVersionUID = 0L;

        private final String jsonValue;

        Kind(String jsonValue) {
            this.jsonValue = jsonValue;
        }

        public String jsonValue() {
            return this.jsonValue;
        }

    }

    public static class Builder extends WithJsonObjectBuilderBase<Builder> implements ObjectBuilder<SortOptions> {

        @Override
        public Builder self() {
            return this;
        }

        /**
         * Each field or score call overwrites both fields, so the last call wins.
         */
        private Kind kind;
        private Object value;


        public ObjectBuilder<SortOptions> field(FieldSort v) {
            this.kind = Kind.FIELD;
            this.value = v;
            return this;
        }

        public ObjectBuilder<SortOptions> score(ScoreSort v) {
            this.kind = Kind.SCORE;
            this.value = v;
            return this;
        }

        public SortOptions build() {
            return new SortOptions(this);
        }

        /**
         * The nested builder is built right away, so its single-use check runs here.
         */
        public ObjectBuilder<SortOptions> field(Function<FieldSort.Builder, ObjectBuilder<FieldSort>> fn) {
            return this.field((fn.apply(new FieldSort.Builder())).build());
        }

        public ObjectBuilder<SortOptions> score(Function<ScoreSort.Builder, ObjectBuilder<ScoreSort>> fn) {
            return this.score((fn.apply(new ScoreSort.Builder())).build());
        }


        /**
         * The input must be a JSON object, or getAsJsonObject throws. An empty object leaves kind
         * and value null. If both "field" and "score" appear, the entry visited later overwrites
         * the earlier one, and any other key aborts with IllegalStateException.
         */
        private void fromJsonElement(JsonElement json, JsonDeserializationContext context) {
            JsonObject obj = json.getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : obj.entrySet()) {
                String key = entry.getKey();
                switch (key) {
                    case "field":
                        // The mapper ignores the fresh FieldSort.Builder and returns one parsed by
                        // the context, which is then built.
                        field(new SortOptionsMapper(this, context, entry, 0));
                        break;
                    case "score":
                        score(new SortOptionsMapper(this, context, entry, 1));
                        break;
                    default:
                        throw new IllegalStateException("SortOptions: Unknown kind " + key);
                }
            }
        }

        /**
         * Only the context and the entry's value are used. The TypeToken subclass carries the
         * generic builder type to Gson.
         */
        public static ObjectBuilder deserializeFieldEntry(Builder sortBuilder, JsonDeserializationContext context, Map.Entry<String, JsonElement> entry, FieldSort.Builder builder) {
            return context.deserialize(entry.getValue(), new TypeToken<FieldSort.Builder>() {
            }.getType());
        }

        /**
         * Same pattern as deserializeFieldEntry, but it targets ScoreSort.Builder.
         */
        public static ObjectBuilder deserializeScoreEntry(Builder sortBuilder, JsonDeserializationContext context, Map.Entry<String, JsonElement> entry, ScoreSort.Builder builder) {
            return context.deserialize(entry.getValue(), new TypeToken<ScoreSort.Builder>() {
            }.getType());
        }


        /**
         * Returns the builder unbuilt, so the caller decides when to build it.
         */
        public static class Deserializer implements JsonDeserializer<Builder> {
            @Override
            public Builder deserialize(JsonElement json, Type aType, JsonDeserializationContext context) throws JsonParseException {
                Builder builder = new Builder();
                builder.fromJsonElement(json, context);
                return builder;
            }
        }
    }

}
