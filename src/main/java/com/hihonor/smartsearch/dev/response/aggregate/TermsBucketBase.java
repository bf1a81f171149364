/*
 * Base for terms buckets that adds an optional docCountError on top of MultiBucketBase. Subclasses
 * extend the self-typed AbstractBuilder, so the docCountError setter returns the concrete builder
 * through self().
 */
package com.hihonor.smartsearch.dev.response.aggregate;

/**
 * Reference type: TermsBucketBase
 *
 */
public abstract class TermsBucketBase extends MultiBucketBase {
    private static final long serialVersionUID = 0L;

    private final Long docCountError;

    public TermsBucketBase(AbstractBuilder<?> builder) {
        super(builder);

        this.docCountError = builder.docCountError;
    }

    public final Long docCountError() {
        return this.docCountError;
    }

    public abstract static class AbstractBuilder<BuilderT extends AbstractBuilder<BuilderT>>
            extends MultiBucketBase.AbstractBuilder<BuilderT> {

        private Long docCountError;

        public final BuilderT docCountError(Long v) {
            this.docCountError = v;
            return self();
        }
    }
}
