/*
 * Describes a join query: a field from FieldQueryBase, a join field, a nested query and a score
 * mode are collected by the builder and fixed at build(), and queryKind() reports Join. There is
 * no static of(...) helper, so callers create a JoinQuery.Builder directly.
 */
package com.hihonor.smartsearch.dev.querydsl;

import com.hihonor.smartsearch.dev.util.ObjectBuilder;

import java.util.Objects;

public class JoinQuery extends FieldQueryBase {
    private static final long serialVersionUID = 0L;

    private final String joinField;
    private final Query query;
    private final ScoreMode scoreMode;

    /**
     * The builder goes to FieldQueryBase first, which reads and checks the field name; the
     * join-specific settings are then copied unchanged.
     */
    private JoinQuery(JoinQuery.Builder builder) {
        super(builder);
        this.joinField = builder.joinField;
        this.query = builder.query;
        this.scoreMode = builder.scoreMode;
    }

    public String getJoinField() {
        return this.joinField;
    }

    public Query getQuery() {
        return this.query;
    }

    public ScoreMode getScoreMode() {
        return this.scoreMode;
    }

    /**
     * scoreMode does not take part in the hash, so queries that differ only in score mode feed the
     * same values to it.
     */
    @Override
    public int hashCode() {
        return Objects
            .hash(super.hashCode(), this.joinField == null ? 0 : this.joinField, this.query == null
                ? 0 : this.query);
    }

    @Override
    public Query.Kind queryKind() {
        return Query.Kind.Join;
    }

    public static class Builder extends QueryBaseOriginal.AbstractBuilder<JoinQuery.Builder> implements
        ObjectBuilder<JoinQuery> {

        private String joinField;
        private Query query;
        private ScoreMode scoreMode;

        public final JoinQuery.Builder joinField(String joinField) {
            this.joinField = joinField;
            return this;
        }

        public final JoinQuery.Builder query(Query query) {
            this.query = query;
            return this;
        }

        public final JoinQuery.Builder scoreMode(ScoreMode scoreMode) {
            this.scoreMode = scoreMode;
            return this;
        }

        @Override
        public JoinQuery.Builder self() {
            return this;
        }

        @Override
        public JoinQuery build() {
            this.checkSingleUse();
            return new JoinQuery(this);
        }

    }

}
