/*
 * Holds the settings for a rescoring step: a type, a window size, an absolute-position flag and a
 * free-form argument. Callers fill a Builder, usually through `of`, which passes a fresh Builder
 * to the caller's function and builds whatever builder it returns. The constructor normalizes two
 * inputs. A missing or non-positive window size falls back to 100, and a missing flag becomes
 * false, so those two getters never return null.
 */
package com.hihonor.smartsearch.dev.querydsl.rescore;

import com.hihonor.smartsearch.dev.util.ObjectBuilder;
import com.hihonor.smartsearch.dev.util.WithJsonObjectBuilderBase;
import com.hihonor.smartsearch.dev.util.json.JsonSerializable;

import java.util.Objects;
import java.util.function.Function;

public class RescoreOptions implements JsonSerializable {
    private static final long serialVersionUID = 0L;
    private final String rescoreType;
    private final Integer windowSize;
    private final Boolean isAbsolutePosition;
    private final String rescoreArg;

    public static RescoreOptions of(Function<Builder, ObjectBuilder<RescoreOptions>> fn) {
        return fn.apply(new Builder()).build();
    }


    public RescoreOptions(Builder builder) {
        this.rescoreType = builder.rescoreType;
        // A null, zero or negative window falls back to 100. For example, windowSize(0) or
        // windowSize(-5) stores 100, while windowSize(20) stores 20.
        this.windowSize = this.isNormalValue(builder.windowSize) ? builder.windowSize : 100;
        // A null flag counts as false, so only an explicit TRUE sets it.
        this.isAbsolutePosition = builder.isAbsolutePosition != null && builder.isAbsolutePosition;
        this.rescoreArg = builder.rescoreArg;
    }

    /**
     * Positive means strictly greater than zero, so a window of 0 is treated as unset.
     */
    private boolean isNormalValue(Integer value) {
        return value != null && value > 0;
    }

    public Boolean getAbsolutePosition() {
        return isAbsolutePosition;
    }

    public String getRescoreArg() {
        return rescoreArg;
    }

    public String getRescoreType() {
        return rescoreType;
    }

    public Integer getWindowSize() {
        return windowSize;
    }

    @Override
    public int hashCode() {
        // Each null component is hashed as 0. rescoreArg does not take part in the hash.
        return Objects.hash(new Object[]{this.rescoreType == null ? 0 : this.rescoreType, this.windowSize != null ? this.windowSize : 0, this.isAbsolutePosition != null ? this.isAbsolutePosition : 0});
    }

    /**
     * The builder keeps raw values, nulls included, and the defaults are applied only in the
     * RescoreOptions constructor.
     */
    public static class Builder extends WithJsonObjectBuilderBase<Builder> implements ObjectBuilder<RescoreOptions> {
        private String rescoreType;
        private Integer windowSize;
        private Boolean isAbsolutePosition;
        private String rescoreArg;

        @Override
        public Builder self() {
            return this;
        }

        @Override
        public RescoreOptions build() {
            // Runs the base class's single-use check before constructing the instance.
            this.checkSingleUse();
            return new RescoreOptions(this);
        }

        public Builder isAbsolutePosition(Boolean v) {
            this.isAbsolutePosition = v;
            return this;
        }

        public Builder rescoreArg(String v) {
            this.rescoreArg = v;
            return this;
        }

        public Builder rescoreType(String v) {
            this.rescoreType = v;
            return this;
        }

        public Builder windowSize(Integer v) {
            this.windowSize = v;
            return this;
        }
    }
}
