/*
 * Immutable time entity assembled through builders. Time.of hands a fresh Builder to the caller's
 * function, which fills it in and returns an ObjectBuilder; build() is then called on that result,
 * passing the builder to the Entity constructor before modelVersion is copied. The Entity type
 * argument, Element, is built the same way through its own Builder and Element.of. It carries a
 * term, a format, an optional type and a list of RangeValue begin/end string pairs. RangeValue,
 * unlike Element, keeps mutable fields with setters.
 */
package com.hihonor.searchservice.common.queryu;

import com.hihonor.smartsearch.dev.util.ApiTypeHelper;
import com.hihonor.smartsearch.dev.util.ObjectBuilder;
import com.hihonor.smartsearch.dev.util.ObjectBuilderBase;
import com.hihonor.smartsearch.dev.util.WithJsonObjectBuilderBase;
import com.hihonor.smartsearch.dev.util.json.JsonSerializable;

import java.util.List;
import java.util.function.Function;

public class Time extends Entity<Time.Element> {
    private static final long serialVersionUID = 0;

    /**
     * Optional: nothing checks it, so it stays null when the builder's modelVersion was never set.
     */
    private final String modelVersion;

    /**
     * modelVersion is read once here, so changing the builder afterwards does not change this
     * Time.
     */
    public Time(Builder builder) {
        super(builder);
        this.modelVersion = builder.modelVersion;
    }

    /**
     * Example: Time.of(b -> b.modelVersion("m1")) yields a Time whose getModelVersion() returns
     * "m1". build() is called on whatever the function returns, which is normally the same builder
     * it was given.
     */
    public static Time of(Function<Builder, ObjectBuilder<Time>> function) {
        return function.apply(new Builder()).build();
    }

    /**
     * A begin/end pair of strings, stored as given with null included. Both values can be replaced
     * later through the setters, even after the pair has been placed in an Element.
     */
    public static class RangeValue implements JsonSerializable {
        private static final long serialVersionUID = 0;

        private String begin;
        private String end;

        public RangeValue(String begin, String end) {
            this.begin = begin;
            this.end = end;
        }

        public String getBegin() {
            return begin;
        }

        public String getEnd() {
            return end;
        }

        public void setBegin(String begin) {
            this.begin = begin;
        }

        public void setEnd(String end) {
            this.end = end;
        }
    }

    public static class Element implements JsonSerializable {
        private static final long serialVersionUID = 0;

        private final String term;
        private final String format;
        private final List<RangeValue> values;
        private final String type;

        public String getFormat() {
            return format;
        }

        public String getTerm() {
            return term;
        }

        public String getType() {
            return type;
        }

        public List<RangeValue> getValues() {
            return values;
        }

        public Element(Builder builder) {
            // term and format are passed to ApiTypeHelper.requireNonNull together with the builder
            // and the field name, which ties any report to the field concerned.
            this.term = ApiTypeHelper.requireNonNull(builder.term, builder, "term");
            this.format = ApiTypeHelper.requireNonNull(builder.format, builder, "format");
            this.values = ApiTypeHelper.unmodifiable(builder.values);
            // A missing type is stored as the empty string, so getType never returns null.
            this.type = (builder.type == null) ? "" : builder.type;
        }

        public static Element of(Function<Builder, ObjectBuilder<Element>> function) {
            return function.apply(new Builder()).build();
        }

        public static class Builder extends WithJsonObjectBuilderBase<Builder> implements ObjectBuilder<Element> {
            private String term;
            private String format;
            private List<RangeValue> values;
            private String type;

            public Builder term(String term) {
                this.term = term;
                return this;
            }

            public Builder format(String format) {
                this.format = format;
                return this;
            }

            public Builder values(RangeValue value, RangeValue... values) {
                // Passes the list gathered so far to listAdd, so repeated calls to either values
                // overload add pairs to that list rather than starting a new one.
                this.values = ObjectBuilderBase.listAdd(this.values, value, values);
                return this;
            }

            public Builder values(List<RangeValue> values) {
                this.values = ObjectBuilderBase.listAddAll(this.values, values);
                return this;
            }

            public Builder type(String type) {
                this.type = type;
                return this;
            }

            @Override
            public Element build() {
                return new Element(this);
            }

            @Override
            public Builder self() {
                return this;
            }
        }
    }

    /**
     * Builder for Time: AbstractBuilder supplies the Element-related setup and this class adds
     * modelVersion. self() returns this so that the inherited fluent methods give back this
     * Builder type.
     */
    public static class Builder extends AbstractBuilder<Builder, Element> implements ObjectBuilder<Time> {
        private String modelVersion;

        @Override
        public Builder self() {
            return this;
        }

        @Override
        public Time build() {
            return new Time(this);
        }

        public Builder modelVersion(String modelVersion) {
            this.modelVersion = modelVersion;
            return this;
        }
    }

    public String getModelVersion() {
        return modelVersion;
    }
}
