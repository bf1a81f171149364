/*
 * Models a people entity as an operator plus a list of Elements, built through Entity's shared
 * builder. Each Element holds a required term and name, plus a nickname and a gender. The shorter
 * Element constructors chain down to the four-argument one, filling the missing values with "".
 */
package com.hihonor.searchservice.common.queryu;

import com.hihonor.smartsearch.dev.util.ApiTypeHelper;
import com.hihonor.smartsearch.dev.util.ObjectBuilder;
import com.hihonor.smartsearch.dev.util.json.JsonSerializable;

import java.util.function.Function;

public class People extends Entity<People.Element> {
    private static final long serialVersionUID = 0L;

    public People(Builder builder) {
        super(builder);
    }

    public static People of(Function<Builder, ObjectBuilder<People>> function) {
        return function.apply(new Builder()).build();
    }

    /**
     * Adds no fields; self gives the inherited setters this builder type, and build passes the
     * builder to the People constructor.
     */
    public static class Builder extends AbstractBuilder<Builder, Element> implements ObjectBuilder<People> {
        @Override
        public Builder self() {
            return this;
        }

        @Override
        public People build() {
            return new People(this);
        }
    }

    public static class Element implements JsonSerializable {
        private static final long serialVersionUID = 0L;
        private final String term;

        private final String name;

        private final String nickname;

        private final String gender;

        /**
         * Element(t, n) goes through the three-argument form and ends as Element(t, n, "", "").
         */
        public Element(String term, String name) {
            this(term, name, "");
        }

        public Element(String term, String name, String nickname) {
            this(term, name, nickname, "");
        }

        /**
         * Term and name pass through requireNonNull with this element, since Element has no
         * builder; nickname and gender are stored unchecked and can be null when passed that way
         * here.
         */
        public Element(String term, String name, String nickname, String gender) {
            this.term = ApiTypeHelper.requireNonNull(term, this, "term");
            this.name = ApiTypeHelper.requireNonNull(name, this, "name");
            this.nickname = nickname;
            this.gender = gender;
        }

        public String getGender() {
            return gender;
        }

        public String getName() {
            return this.name;
        }

        public String getNickname() {
            return nickname;
        }

        public String getTerm() {
            return this.term;
        }
    }
}
