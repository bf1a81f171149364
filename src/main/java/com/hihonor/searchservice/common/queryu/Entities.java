/*
 * Groups a time, an address and people into one object. Its Builder takes each part either as a
 * ready object or through a function that receives a fresh nested builder, whose result is built
 * at once and stored. The private constructor copies the three parts. Any of them may be left
 * null, and setters can replace them after building.
 */
package com.hihonor.searchservice.common.queryu;

import com.hihonor.smartsearch.dev.util.ObjectBuilder;
import com.hihonor.smartsearch.dev.util.WithJsonObjectBuilderBase;
import com.hihonor.smartsearch.dev.util.json.JsonSerializable;

import java.util.function.Function;

/**
 * Entities
 *
 */
public class Entities implements JsonSerializable {
    private static final long serialVersionUID = 0L;

    private Time time;

    private Address address;

    private People people;

    /**
     * Private, so Entities objects come only from the Builder or of.
     */
    private Entities(Builder builder) {
        this.time = builder.time;
        this.address = builder.address;
        this.people = builder.people;
    }

    public static Entities of(Function<Builder, ObjectBuilder<Entities>> function) {
        return function.apply(new Builder()).build();
    }

    public Address getAddress() {
        return this.address;
    }

    public People getPeople() {
        return this.people;
    }

    public Time getTime() {
        return this.time;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public void setPeople(People people) {
        this.people = people;
    }

    public void setTime(Time time) {
        this.time = time;
    }

    public static class Builder extends WithJsonObjectBuilderBase<Builder> implements ObjectBuilder<Entities> {
        private Time time;

        private Address address;

        private People people;

        public Builder address(Address address) {
            this.address = address;
            return this;
        }

        public Builder people(People people) {
            this.people = people;
            return this;
        }

        @Override
        public Builder self() {
            return this;
        }

        public Builder time(Time time) {
            this.time = time;
            return this;
        }

        /**
         * The function's ObjectBuilder is built immediately and handed to the plain setter, so
         * whichever address overload is called last wins.
         */
        public Builder address(Function<Address.Builder, ObjectBuilder<Address>> function) {
            return this.address(function.apply(new Address.Builder()).build());
        }

        @Override
        public Entities build() {
            return new Entities(this);
        }

        public Builder people(Function<People.Builder, ObjectBuilder<People>> function) {
            return this.people(function.apply(new People.Builder()).build());
        }

        /**
         * Same pattern as the address and people overloads: build in place, then store through the
         * plain setter.
         */
        public Builder time(Function<Time.Builder, ObjectBuilder<Time>> function) {
            return this.time(function.apply(new Time.Builder()).build());
        }
    }
}
