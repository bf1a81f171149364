/*
 * Base for entity types that hold an operator, named occur, and a list of elements of type T.
 * Subclasses pass their AbstractBuilder subclass to this constructor. The constructor requires
 * occur and stores the collected elements through unmodifiable. The builder's self-typed parameter
 * lets every chained setter return the concrete subclass builder.
 */
package com.hihonor.searchservice.common.queryu;

import com.hihonor.smartsearch.dev.querydsl.Operator;
import com.hihonor.smartsearch.dev.util.ApiTypeHelper;
import com.hihonor.smartsearch.dev.util.ObjectBuilderBase;
import com.hihonor.smartsearch.dev.util.WithJsonObjectBuilderBase;
import com.hihonor.smartsearch.dev.util.json.JsonSerializable;

import java.util.List;

public abstract class Entity<T> implements JsonSerializable {
    private static final long serialVersionUID = 0L;

    private final Operator occur;

    private final List<T> elements;

    public Entity(AbstractBuilder<?, T> paramAbstractBuilder) {
        this.occur = ApiTypeHelper.requireNonNull(paramAbstractBuilder.occur, paramAbstractBuilder, "occur");
        this.elements = ApiTypeHelper.unmodifiable(paramAbstractBuilder.elements);
    }

    public List<T> getElements() {
        return this.elements;
    }

    public Operator getOccur() {
        return this.occur;
    }

    /**
     * BuilderT is bounded by this class itself, so self() returns the concrete builder and calls
     * such as occur(...).elements(...) keep the subclass type.
     */
    public abstract static class AbstractBuilder<BuilderT extends AbstractBuilder<BuilderT, ElementT>, ElementT>
        extends WithJsonObjectBuilderBase<BuilderT> {
        private List<ElementT> elements;

        private Operator occur;

        @SafeVarargs
        public final BuilderT elements(ElementT paramElementT, ElementT... paramVarArgs) {
            this.elements = ObjectBuilderBase.listAdd(this.elements, paramElementT, paramVarArgs);
            return self();
        }

        /**
         * Both elements overloads feed the list held so far into a helper, so a list and single
         * elements can be combined across calls.
         */
        public final BuilderT elements(List<ElementT> paramList) {
            this.elements = ObjectBuilderBase.listAddAll(this.elements, paramList);
            return self();
        }

        public BuilderT occur(Operator paramOccur) {
            this.occur = paramOccur;
            return self();
        }
    }
}
