/*
 * Holds one aggregation result as a tagged union: a Kind tag paired with the AggregateVariant it
 * labels, which is a date histogram, histogram, multi terms or terms result. Instances come either
 * from the public constructor, which reads the tag from the variant, or from Builder, whose
 * per-kind setters store tag and value together. For JSON, Serializer writes a single-key object
 * named by the tag's jsonValue. Both deserializers run Builder.fromJsonElement to map that key
 * back to a kind and deserialize its value. The typed getters hand TaggedUnionUtils.get the Kind
 * they expect.
 */
package com.hihonor.smartsearch.dev.response.aggregate;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.reflect.TypeToken;
import com.hihonor.smartsearch.dev.util.ApiTypeHelper;
import com.hihonor.smartsearch.dev.util.ObjectBuilder;
import com.hihonor.smartsearch.dev.util.TaggedUnion;
import com.hihonor.smartsearch.dev.util.TaggedUnionUtils;
import com.hihonor.smartsearch.dev.util.WithJsonObjectBuilderBase;
import com.hihonor.smartsearch.dev.util.json.JsonSerializable;

import java.lang.reflect.Type;
import java.util.Map;
import java.util.function.Function;

import unnamed.AggregateBuilderFunction;

public class Aggregate
  implements TaggedUnion<Aggregate.Kind, AggregateVariant>, JsonSerializable {
    private static final long serialVersionUID = 0L;

    /**
     * Each constant carries the JSON key used for its variant. Serializer writes jsonValue, while
     * fromJsonElement matches the same strings as literals, so a new kind must be added in both
     * places.
     */
    public enum Kind {
        DateHistogram("date_histogram"),

        Histogram("histogram"),

        MultiTerms("multi_terms"),

        Terms("terms");

        private final String jsonValue;

        private Kind(String jsonValue) {
            this.jsonValue = jsonValue;
        }

        public String jsonValue() {
            return this.jsonValue;
        }
    }

    /**
     * Kept consistent with value: the public constructor derives it from the variant, and the
     * builder setters assign both fields together.
     */
    private final Kind kind;

    private final AggregateVariant value;

    @Override
    public final AggregateVariant get() {
        return this.value;
    }

    @Override
    public final Kind kind() {
        return this.kind;
    }

    /**
     * Create a tagged union
     *
     * @param value The value tagged by {@link #kind()}.
     */
    public Aggregate(AggregateVariant value) {
        // The tag comes from the variant itself, so a DateHistogramAggregate always yields
        // Kind.DateHistogram here and the two fields cannot disagree.
        this.kind = ApiTypeHelper.requireNonNull(value.aggregateKind(), this, "kind");
        this.value = ApiTypeHelper.requireNonNull(value, this, "value");
    }

    private Aggregate(Builder builder) {
        this.kind = ApiTypeHelper.requireNonNull(builder._kind, builder, "kind");
        this.value = ApiTypeHelper.requireNonNull(builder._value, builder, "value");
    }

    /**
     * The lambda receives a fresh Builder and returns it after choosing a variant, for example
     * of(b -> b.terms(t)). build is then called on whatever the lambda returns.
     */
    public static Aggregate of(Function<Builder, ObjectBuilder<Aggregate>> fn) {
        return fn.apply(new Builder()).build();
    }

    /**
     * Is this variant instance of kind {@code date_histogram}?
     */
    public boolean isDateHistogram() {
        return kind == Kind.DateHistogram;
    }

    /**
     * Get the {@code date_histogram} variant value.
     *
     */
    public DateHistogramAggregate dateHistogram() {
        return TaggedUnionUtils.get(this, Kind.DateHistogram);
    }

    /**
     * Is this variant instance of kind {@code histogram}?
     */
    public boolean isHistogram() {
        return kind == Kind.Histogram;
    }

    /**
     * Get the {@code histogram} variant value.
     *
     */
    public HistogramAggregate histogram() {
        return TaggedUnionUtils.get(this, Kind.Histogram);
    }

    /**
     * Is this variant instance of kind {@code multi_terms}?
     */
    public boolean isMultiTerms() {
        return kind == Kind.MultiTerms;
    }

    /**
     * Get the {@code multi_terms} variant value.
     *
     */
    public MultiTermsAggregate multiTerms() {
        return TaggedUnionUtils.get(this, Kind.MultiTerms);
    }

    /**
     * Is this variant instance of kind {@code terms}?
     */
    public boolean isTerms() {
        return kind == Kind.Terms;
    }

    /**
     * Get the {@code terms} variant value.
     *
     */
    public TermsAggregate terms() {
        return TaggedUnionUtils.get(this, Kind.Terms);
    }

    /**
     * Collects one tag-and-value pair. Each variant setter overwrites both fields, so only the
     * last setter called before build counts.
     */
    public static class Builder extends WithJsonObjectBuilderBase<Builder>
      implements ObjectBuilder<Aggregate> {
        private Kind _kind;

        private AggregateVariant _value;

        public Builder() {
        }

        /**
         * Set type to <code>date_histogram</code> with <code>value</code>
         * as the <code>value</code>.
         */
        public ObjectBuilder<Aggregate> dateHistogram(DateHistogramAggregate value) {
            // Tag and value are assigned together so the pair stays consistent. Returning this as
            // an ObjectBuilder lets a lambda passed to Aggregate.of end with this call.
            this._kind = Kind.DateHistogram;
            this._value = value;
            return this;
        }

        /**
         * Set type to <code>histogram</code> with <code>value</code>
         * as the <code>value</code>.
         */
        public ObjectBuilder<Aggregate> histogram(HistogramAggregate value) {
            this._kind = Kind.Histogram;
            this._value = value;
            return this;
        }

        /**
         * Set type to <code>multi_terms</code> with <code>value</code>
         * as the <code>value</code>.
         */
        public ObjectBuilder<Aggregate> multiTerms(MultiTermsAggregate value) {
            this._kind = Kind.MultiTerms;
            this._value = value;
            return this;
        }

        /**
         * Set type to <code>terms</code> with <code>value</code>
         * as the <code>value</code>.
         */
        public ObjectBuilder<Aggregate> terms(TermsAggregate value) {
            this._kind = Kind.Terms;
            this._value = value;
            return this;
        }

        @Override
        public Builder self() {
            return this;
        }


        /**
         * Set type to <code>date_histogram</code> with builder <code>fn</code>
         * as the <code>value</code>.
         */
        public ObjectBuilder<Aggregate> dateHistogram(Function<DateHistogramAggregate.Builder, ObjectBuilder<DateHistogramAggregate>> fn) {
            // Builds the nested variant first through a fresh DateHistogramAggregate.Builder, then
            // stores it through the value overload. The histogram, multiTerms and terms overloads
            // below work the same way.
            return this.dateHistogram(fn.apply(new DateHistogramAggregate.Builder()).build());
        }

        /**
         * Set type to <code>histogram</code> with builder <code>fn</code>
         * as the <code>value</code>.
         */
        public ObjectBuilder<Aggregate> histogram(Function<HistogramAggregate.Builder, ObjectBuilder<HistogramAggregate>> fn) {
            return this.histogram(fn.apply(new HistogramAggregate.Builder()).build());
        }

        /**
         * Set type to <code>multi_terms</code> with builder <code>fn</code>
         * as the <code>value</code>.
         */
        public ObjectBuilder<Aggregate> multiTerms(Function<MultiTermsAggregate.Builder, ObjectBuilder<MultiTermsAggregate>> fn) {
            return this.multiTerms(fn.apply(new MultiTermsAggregate.Builder()).build());
        }

        /**
         * Set type to <code>terms</code> with builder <code>fn</code>
         * as the <code>value</code>.
         */
        public ObjectBuilder<Aggregate> terms(Function<TermsAggregate.Builder, ObjectBuilder<TermsAggregate>> fn) {
            return this.terms(fn.apply(new TermsAggregate.Builder()).build());
        }

        @Override
        public Aggregate build() {
            // Both the tag and the value must have been set by a variant setter, because the
            // private constructor passes each to requireNonNull.
            this.checkSingleUse();
            return new Aggregate(this);
        }

        // The variant builder is deserialized from the entry value; the supplied builder is not used.
        private void fromJsonElement(JsonElement json, JsonDeserializationContext context) {

            // Every entry of the object is visited in order, and well-formed input has one entry,
            // such as {"terms": {...}}. With several recognized keys each call overwrites the
            // previous one, so the final key wins. An empty object leaves _kind and _value null
            // for the checks in build.
            json.getAsJsonObject().entrySet().forEach((item) -> {
                String key = item.getKey();

                switch (key) {
                    case "terms" :
                        terms(new AggregateBuilderFunction(this, context, item, 0));
                        break;
                    case "histogram" :
                        histogram(new AggregateBuilderFunction(this, context, item, 1));
                        break;
                    case "multi_terms" :
                        multiTerms(new AggregateBuilderFunction(this, context, item, 2));
                        break;
                    case "date_histogram" :
                        dateHistogram(new AggregateBuilderFunction(this, context, item, 3));
                        break;
                    // Any key other than the four jsonValue strings stops deserialization here,
                    // before later entries are read.
                    default:
                        throw new IllegalStateException("AggregateDeserializer: Unknown kind " + key);
                }

            });
        }

        /**
         * Deserializes the entry's value into a TermsAggregate.Builder through the Gson context,
         * which uses whatever adapter it has for that type. The first and last parameters are not
         * read. b, c and d do the same for the histogram, multi terms and date histogram builders.
         */
        public static ObjectBuilder a(Builder builder, JsonDeserializationContext context, Map.Entry<String, JsonElement> item, TermsAggregate.Builder unusedBuilder) {
            return context.deserialize(item.getValue(),
                    new TypeToken<TermsAggregate.Builder>() {}.getType());
        }

        public static ObjectBuilder b(Builder builder, JsonDeserializationContext context, Map.Entry<String, JsonElement> item, HistogramAggregate.Builder unusedBuilder) {
            return context.deserialize(item.getValue(),
                    new TypeToken<HistogramAggregate.Builder>() {}.getType());
        }

        public static ObjectBuilder c(Builder builder, JsonDeserializationContext context, Map.Entry<String, JsonElement> item, MultiTermsAggregate.Builder unusedBuilder) {
            return context.deserialize(item.getValue(),
                    new TypeToken<MultiTermsAggregate.Builder>() {}.getType());
        }

        public static ObjectBuilder d(Builder builder, JsonDeserializationContext context, Map.Entry<String, JsonElement> item, DateHistogramAggregate.Builder unusedBuilder) {
            return context.deserialize(item.getValue(),
                    new TypeToken<DateHistogramAggregate.Builder>() {}.getType());
        }

        /**
         * Returns the filled builder without building it, so the caller decides when to call
         * build. Aggregate.Deserializer below builds immediately instead.
         */
        public static class Deserializer implements JsonDeserializer<Builder> {

            @Override
            public Builder deserialize(JsonElement json, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
                Builder builder = new Builder();
                builder.fromJsonElement(json, jsonDeserializationContext);
                return builder;
            }
        }
    }

    /**
     * Fills a fresh Builder from the JSON and builds it. Malformed input therefore surfaces either
     * from fromJsonElement's unknown-key exception or from the checks in build.
     */
    public static class Deserializer implements JsonDeserializer<Aggregate> {

        @Override
        public Aggregate deserialize(JsonElement json, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
            Builder builder = new Builder();
            builder.fromJsonElement(json, jsonDeserializationContext);
            return builder.build();
        }
    }
    /**
     * Inverse of the deserializers: a Terms aggregate becomes {"terms": <serialized variant>},
     * always one key per object.
     */
    public static class Serializer implements JsonSerializer<Aggregate> {
        @Override
        public JsonElement serialize(Aggregate aggregate, Type type, JsonSerializationContext jsonSerializationContext) {

            Kind kind = aggregate.kind();

            AggregateVariant variant = aggregate.get();

            JsonObject object = new JsonObject();

            // context.serialize uses the variant's runtime class, so the adapter for the concrete
            // aggregate type applies.
            object.add(kind.jsonValue(), jsonSerializationContext.serialize(variant));

            return object;
        }
    }
}
