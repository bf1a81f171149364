/*
 * Wraps one of four Aggregate.Builder static helpers as a java.util.function.Function, with kind
 * choosing which one runs. The builder, JSON context and map entry are fixed at construction.
 * Apply casts its single argument to the sub-builder type that matches kind, then hands all four
 * values to the helper and returns its result.
 */
package unnamed;

import com.google.gson.JsonDeserializationContext;
import com.hihonor.smartsearch.dev.response.aggregate.Aggregate;
import com.hihonor.smartsearch.dev.response.aggregate.DateHistogramAggregate;
import com.hihonor.smartsearch.dev.response.aggregate.HistogramAggregate;
import com.hihonor.smartsearch.dev.response.aggregate.MultiTermsAggregate;
import com.hihonor.smartsearch.dev.response.aggregate.TermsAggregate;

import java.util.Map;
import java.util.function.Function;

public final class AggregateBuilderFunction implements Function {
    public final Aggregate.Builder builder;
    public final JsonDeserializationContext context;
    public final Map.Entry entry;
    public final int kind;

    public AggregateBuilderFunction(final Aggregate.Builder builder, final JsonDeserializationContext context, final Map.Entry entry, int kind) {
        this.builder = builder;
        this.context = context;
        this.kind = kind;
        this.entry = entry;
    }

    @Override
    public final Object apply(final Object thiz) {
        return switch (kind) {
            case 0 -> Aggregate.Builder.a(builder, context, entry, (TermsAggregate.Builder) thiz);
            case 1 -> Aggregate.Builder.b(builder, context, entry, (HistogramAggregate.Builder) thiz);
            case 2 -> Aggregate.Builder.c(builder, context, entry, (MultiTermsAggregate.Builder) thiz);
            // Any kind other than 0, 1 or 2 goes to Aggregate.Builder.d, so the argument must then
            // be a DateHistogramAggregate.Builder or the cast throws ClassCastException.
            default -> Aggregate.Builder.d(builder, context, entry, (DateHistogramAggregate.Builder) thiz);
        };
    }
}
