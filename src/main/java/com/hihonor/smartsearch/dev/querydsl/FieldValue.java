/*
 * Holds one scalar query value tagged with its kind: long, double, boolean, string or null.
 * Instances come from the static of(...) factories, from the Builder, or from Gson through
 * DSerializer, and every path ends in the private two-argument constructor that checks the
 * kind/value pair. The typed accessors read the value back through TaggedUnionUtils using the
 * expected kind. For JSON, only the bare value is written; reading back classifies whatever Gson
 * produces as a plain Object into a kind.
 */
package com.hihonor.smartsearch.dev.querydsl;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.hihonor.smartsearch.dev.util.ApiTypeHelper;
import com.hihonor.smartsearch.dev.util.ObjectBuilder;
import com.hihonor.smartsearch.dev.util.TaggedUnion;
import com.hihonor.smartsearch.dev.util.TaggedUnionUtils;
import com.hihonor.smartsearch.dev.util.WithJsonObjectBuilderBase;
import com.hihonor.smartsearch.dev.util.json.JsonSerializable;

import java.lang.reflect.Type;
import java.util.Objects;
import java.util.function.Function;

public class FieldValue implements TaggedUnion<FieldValue.Kind, Object>, JsonSerializable {
    private static final long serialVersionUID = 0L;

    /**
     * Shared constants; of(boolean) returns TRUE or FALSE instead of allocating, so boolean values
     * made that way are the same instances.
     */
    public static final FieldValue NULL = new FieldValue(Kind.Null, null);
    public static final FieldValue TRUE = new FieldValue(Kind.Boolean, true);
    public static final FieldValue FALSE = new FieldValue(Kind.Boolean, false);
    private final Object value;
    private final FieldValue.Kind kind;

    /**
     * Used by build() and by DSerializer; copies whatever kind and value the last builder setter
     * left.
     */
    private FieldValue(FieldValue.Builder builder) {
        this(builder.kind, builder.value);
    }

    public static FieldValue of(boolean v) {
        return v ? TRUE : FALSE;
    }

    public static FieldValue of(Function<FieldValue.Builder, FieldValue.Builder> fn) {
        return fn.apply(new FieldValue.Builder()).build();
    }

    /**
     * Kind is always required. For Kind.Null the value is forced to null whatever was passed. For
     * every other kind the value must pass requireNonNull, so of((String) null) is not turned into
     * the NULL kind.
     */
    private FieldValue(FieldValue.Kind kind, Object value) {
        this.kind = ApiTypeHelper.requireNonNull(kind, this, "kind");
        this.value = kind == Kind.Null ? null : ApiTypeHelper
            .requireNonNull(value, this, "value");
    }

    public static FieldValue of(long v) {
        return new FieldValue(Kind.Long, v);
    }

    public static FieldValue of(double v) {
        return new FieldValue(Kind.Double, v);
    }

    public static FieldValue of(String s) {
        return new FieldValue(Kind.String, s);
    }

    /**
     * Asks TaggedUnionUtils for the value under Kind.Boolean and unboxes it; use isBoolean() first
     * when the kind is not known.
     */
    public boolean booleanValue() {
        return (Boolean) TaggedUnionUtils.get(this, FieldValue.Kind.Boolean);
    }

    public double doubleValue() {
        return (Double) TaggedUnionUtils.get(this, FieldValue.Kind.Double);
    }

    @Override
    public final FieldValue.Kind kind() {
        return this.kind;
    }

    @Override
    public final Object get() {
        return this.value;
    }

    /**
     * The kind is part of the hash, so of(3L) and of(3.0) are not hashed as the same pair even
     * though they look alike numerically.
     */
    @Override
    public int hashCode() {
        return Objects.hash(this.kind == null ? 0 : this.kind, this.value == null ? 0 : this.value);
    }

    public boolean isBoolean() {
        return this.kind == Kind.Boolean;
    }

    public boolean isDouble() {
        return this.kind == Kind.Double;
    }

    public boolean isLong() {
        return this.kind == Kind.Long;
    }

    public boolean isNull() {
        return this.kind == Kind.Null;
    }

    public boolean isString() {
        return this.kind == Kind.String;
    }

    public long longValue() {
        return (Long) TaggedUnionUtils.get(this, FieldValue.Kind.Long);
    }

    public String stringValue() {
        return (String) TaggedUnionUtils.get(this, FieldValue.Kind.String);
    }

    /**
     * Each setter overwrites both kind and value, so only the last call before build() counts; for
     * example stringValue("a").longValue(1) yields a long value of 1.
     */
    public static class Builder extends WithJsonObjectBuilderBase<FieldValue.Builder> implements
        ObjectBuilder<FieldValue> {

        private FieldValue.Kind kind;
        private Object value;

        public ObjectBuilder<FieldValue> booleanValue(boolean v) {
            this.kind = Kind.Boolean;
            this.value = v;
            return this;
        }

        public ObjectBuilder<FieldValue> doubleValue(double v) {
            this.kind = FieldValue.Kind.Double;
            this.value = v;
            return this;
        }

        public ObjectBuilder<FieldValue> longValue(long v) {
            this.kind = FieldValue.Kind.Long;
            this.value = v;
            return this;
        }

        public ObjectBuilder<FieldValue> nullValue() {
            this.kind = Kind.Null;
            this.value = null;
            return this;
        }

        public ObjectBuilder<FieldValue> stringValue(String v) {
            this.kind = FieldValue.Kind.String;
            this.value = v;
            return this;
        }

        @Override
        public FieldValue.Builder self() {
            return this;
        }

        @Override
        public FieldValue build() {
            // Runs checkSingleUse from the base builder, then hands kind and value to the
            // constructor that validates them.
            this.checkSingleUse();
            return new FieldValue(this);
        }

        /**
         * Lets Gson turn the element into a plain Object and picks the kind from its runtime
         * class, testing Long, Double, Boolean and String in that order. Anything else falls
         * through to nullValue(), including JSON null (which yields a null result) and arrays or
         * objects. Such input becomes a null-kind value rather than an error.
         */
        private void fromJsonElement(JsonElement element, Type type,
            JsonDeserializationContext context) {
            Object v = context.deserialize(element, Object.class);
            if (v instanceof Long) {
                this.longValue((Long) v);
            } else if (v instanceof Double) {
                this.doubleValue((Double) v);
            } else if (v instanceof Boolean) {
                this.booleanValue((Boolean) v);
            } else if (v instanceof String) {
                this.stringValue((String) v);
            } else {
                this.nullValue();
            }

        }

        /**
         * Returns the filled Builder without building it, so callers can still adjust it and call
         * build() themselves.
         */
        public static class Deserializer implements
            JsonDeserializer<FieldValue.Builder> {

            public Deserializer() {
            }

            @Override
            public FieldValue.Builder deserialize(JsonElement json, Type type,
                JsonDeserializationContext context) throws JsonParseException {
                FieldValue.Builder builder = new FieldValue.Builder();
                builder.fromJsonElement(json, type, context);
                return builder;
            }

        }

    }

    public static class DSerializer implements JsonSerializer<FieldValue>,
        JsonDeserializer<FieldValue> {

        public DSerializer() {
        }

        /**
         * Fills a fresh builder and calls the private constructor directly, so no build() call is
         * made on that builder.
         */
        @Override
        public FieldValue deserialize(JsonElement json, Type type,
            JsonDeserializationContext context) throws JsonParseException {
            FieldValue.Builder builder = new FieldValue.Builder();
            builder.fromJsonElement(json, type, context);
            return new FieldValue(builder);
        }

        /**
         * Writes only the bare value (null for the null kind); the kind itself is not written.
         * Reading the value back relies on fromJsonElement's runtime-class checks to recover the
         * kind.
         */
        @Override
        public JsonElement serialize(FieldValue object, Type type,
            JsonSerializationContext context) {
            return context.serialize(object.value);
        }

    }

    public enum Kind {

        Double,
        Long,
        Boolean,
        String,
        Null;

        private static final long serialVersionUID = 0L;

        private Kind() {
        }

    }

}
