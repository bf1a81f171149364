/*
 * Models an address entity as an operator plus a list of Elements. Each Element pairs a matched
 * term with a Location, which splits a place into country, admin area, locality, sub-locality and
 * points of interest. Every type here is made through its own Builder, and each static of method
 * hands a new Builder to a function and builds what it returns. Address reuses Entity's builder,
 * so its operator and element list are set and checked there.
 */
package com.hihonor.searchservice.common.queryu;

import com.hihonor.smartsearch.dev.util.ApiTypeHelper;
import com.hihonor.smartsearch.dev.util.ObjectBuilder;
import com.hihonor.smartsearch.dev.util.ObjectBuilderBase;
import com.hihonor.smartsearch.dev.util.WithJsonObjectBuilderBase;
import com.hihonor.smartsearch.dev.util.json.JsonSerializable;

import java.util.List;
import java.util.function.Function;

public class Address extends Entity<Address.Element> {
    private static final long serialVersionUID = 0L;

    public Address(Builder builder) {
        super(builder);
    }

    public static Address of(Function<Builder, ObjectBuilder<Address>> function) {
        return function.apply(new Builder()).build();
    }

    /**
     * Adds no fields of its own; self lets the inherited occur and elements setters return this
     * builder type, and build passes the builder to the Address constructor.
     */
    public static class Builder extends AbstractBuilder<Builder, Element> implements ObjectBuilder<Address> {
        @Override
        public Builder self() {
            return this;
        }

        @Override
        public Address build() {
            return new Address(this);
        }
    }

    public static class Element implements JsonSerializable {
        private static final long serialVersionUID = 0L;
        private final String term;

        private final Location value;

        /**
         * Term and value are the only fields in this file passed through requireNonNull, each with
         * the builder and the field name.
         */
        public Element(Builder builder) {
            this.term = ApiTypeHelper.requireNonNull(builder.term, builder, "term");
            this.value = ApiTypeHelper.requireNonNull(builder.value, builder, "value");
        }

        public static Element of(Function<Builder, ObjectBuilder<Element>> function) {
            return function.apply(new Builder()).build();
        }

        public String getTerm() {
            return this.term;
        }

        public Location getValue() {
            return this.value;
        }

        public static class Builder extends WithJsonObjectBuilderBase<Builder> implements ObjectBuilder<Element> {
            private String term;

            private Location value;

            public Builder term(String str) {
                this.term = str;
                return this;
            }

            public Builder value(Location location) {
                this.value = location;
                return this;
            }

            @Override
            public Builder self() {
                return this;
            }

            @Override
            public Element build() {
                return new Element(this);
            }
        }
    }

    public static class Location implements JsonSerializable {
        private static final long serialVersionUID = 0L;

        private final String country;

        private final String adminArea;

        private final String locality;

        private final String subLocality;

        private final List<String> poi;

        /**
         * Private, so a Location is made only through its Builder or of; the four strings are
         * copied unchecked and may be null, and poi goes through unmodifiable.
         */
        private Location(Builder builder) {
            this.country = builder.country;
            this.adminArea = builder.adminArea;
            this.locality = builder.locality;
            this.subLocality = builder.subLocality;
            this.poi = ApiTypeHelper.unmodifiable(builder.poi);
        }

        public static Location of(Function<Builder, ObjectBuilder<Location>> function) {
            return function.apply(new Builder()).build();
        }

        public String getAdminArea() {
            return adminArea;
        }

        public String getCountry() {
            return country;
        }

        public String getLocality() {
            return locality;
        }

        public List<String> getPoi() {
            return poi;
        }

        public String getSubLocality() {
            return subLocality;
        }

        public static class Builder extends WithJsonObjectBuilderBase<Builder> implements ObjectBuilder<Location> {
            private String country;

            private String adminArea;

            private String locality;

            private String subLocality;

            private List<String> poi;

            /**
             * Both poi overloads pass the list held so far to a helper, so a whole list and single
             * values can be mixed over several calls.
             */
            public Builder poi(List<String> list) {
                this.poi = ObjectBuilderBase.listAddAll(this.poi, list);
                return this;
            }

            public Builder poi(String str, String... strArr) {
                this.poi = ObjectBuilderBase.listAdd(this.poi, str, strArr);
                return this;
            }

            public Builder adminArea(String str) {
                this.adminArea = str;
                return this;
            }

            public Builder country(String str) {
                this.country = str;
                return this;
            }

            public Builder locality(String str) {
                this.locality = str;
                return this;
            }

            public Builder subLocality(String str) {
                this.subLocality = str;
                return this;
            }

            @Override
            public Builder self() {
                return this;
            }

            @Override
            public Location build() {
                return new Location(this);
            }
        }
    }
}
