/*
 * One terms bucket: a required FieldValue key with an optional string form, plus optional top-hit
 * data made of a flag, a max score and a list of HitDoc. After build, hits and maxScore can still
 * be replaced through setters, while the key fields and topHit stay final. hitCount is derived
 * from the current hits list.
 */
package com.hihonor.smartsearch.dev.response.aggregate;

import com.hihonor.smartsearch.dev.querydsl.FieldValue;
import com.hihonor.smartsearch.dev.response.HitDoc;
import com.hihonor.smartsearch.dev.util.ApiTypeHelper;
import com.hihonor.smartsearch.dev.util.ObjectBuilder;
import com.hihonor.smartsearch.dev.util.ObjectBuilderBase;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * Reference type: TermsBucket
 *
 */
public class TermsBucket extends TermsBucketBase {
    private static final long serialVersionUID = 0L;

    private final FieldValue key;

    private final String keyAsString;

    private final boolean topHit;
    private float maxScore;
    private List<HitDoc> hits;

    private TermsBucket(Builder builder) {
        super(builder);

        this.key = ApiTypeHelper.requireNonNull(builder.key, this, "key");
        // Hits are copied into a new ArrayList, or an empty one when never set, so hits() is
        // non-null straight after construction.
        this.hits = (builder.hits == null) ? new ArrayList<>() : new ArrayList<>(builder.hits);
        this.maxScore = builder.maxScore;
        this.keyAsString = builder.keyAsString;
        this.topHit = builder.topHit;
    }

    public static TermsBucket of(Function<Builder, ObjectBuilder<TermsBucket>> fn) {
        return fn.apply(new Builder()).build();
    }

    /**
     * Returns the size of whichever list is currently held, so after setHits the count follows the
     * new list.
     */
    public long hitCount() {
        return hits.size();
    }

    public List<HitDoc> hits() {
        return hits;
    }

    /**
     * Required
     */
    public final FieldValue key() {
        return this.key;
    }

    public final String keyAsString() {
        return this.keyAsString;
    }

    public float maxScore() {
        return maxScore;
    }

    /**
     * Sets the hit docs.
     *
     * @param hits HitDoc's list
     */
    public void setHits(List<HitDoc> hits) {
        // Stores the given list itself, unlike the constructor, which copies it. Later changes to
        // the caller's list therefore show through hits().
        this.hits = hits;
    }

    /**
     * Set max score.
     *
     * @param maxScore max score
     */
    public void setMaxScore(float maxScore) {
        this.maxScore = maxScore;
    }

    public boolean topHit() {
        return topHit;
    }

    /**
     * Builder for {@link TermsBucket}.
     */
    public static class Builder extends TermsBucketBase.AbstractBuilder<Builder>
            implements ObjectBuilder<TermsBucket> {
        private FieldValue key;

        private String keyAsString;

        private boolean topHit;
        /**
         * When never set, maxScore defaults to 0.0f and topHit to false.
         */
        private float maxScore;
        private List<HitDoc> hits;

        @Override
        public Builder self() {
            return this;
        }

        @Override
        public TermsBucket build() {
            checkSingleUse();
            return new TermsBucket(this);
        }

        /**
         * Adds the hit docs.
         *
         * @param list hits's list
         */
        public Builder hits(List<HitDoc> list) {
            // Passes the list gathered so far to ObjectBuilderBase.listAddAll, so repeated calls
            // build on the earlier list rather than assigning it directly.
            this.hits = ObjectBuilderBase.listAddAll(this.hits, list);
            return this;
        }

        public final Builder key(FieldValue v) {
            this.key = v;
            return this;
        }

        public final Builder keyAsString(String v) {
            this.keyAsString = v;
            return this;
        }

        /**
         * Set max score.
         *
         * @param maxScore max score
         */
        public Builder maxScore(float maxScore) {
            this.maxScore = maxScore;
            return this;
        }

        public Builder topHit(boolean topHit) {
            this.topHit = topHit;
            return this;
        }
    }
}
