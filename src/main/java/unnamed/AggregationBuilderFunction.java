/*
 * Adapts one of two Aggregation.Builder deserialization steps to java.util.function.Function,
 * carrying the builder, Gson context and JSON entry that step needs. The int chosen at
 * construction picks which step each apply call runs.
 */
package unnamed;

import com.google.gson.JsonDeserializationContext;
import com.hihonor.smartsearch.dev.querydsl.aggregation.Aggregation;
import com.hihonor.smartsearch.dev.querydsl.aggregation.HistogramAggregation;
import com.hihonor.smartsearch.dev.querydsl.aggregation.TermsAggregation;

import java.util.Map;
import java.util.function.Function;

public final class AggregationBuilderFunction implements Function {
    /**
     * 0 selects histogram deserialization; every other value selects terms.
     */
    public final int switching_field;
    public final Aggregation.Builder builder;
    public final JsonDeserializationContext context;
    public final Map.Entry entry;

    public AggregationBuilderFunction(Aggregation.Builder builder, JsonDeserializationContext jsonDeserializationContext, Map.Entry entry, int switchingField) {
        this.switching_field = switchingField;
        this.builder = builder;
        this.context = jsonDeserializationContext;
        this.entry = entry;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        int i = this.switching_field;
        JsonDeserializationContext jsonDeserializationContext = this.context;
        Aggregation.Builder builder = this.builder;
        Map.Entry entry = this.entry;
        switch (i) {
            case 0:
                // The argument is cast to the builder type of the chosen step, so passing a terms
                // builder while the field is 0 throws ClassCastException.
                return Aggregation.Builder.deserializeHistogram(builder, jsonDeserializationContext, entry, (HistogramAggregation.Builder) obj);
            default:
                return Aggregation.Builder.deserializeTerms(builder, jsonDeserializationContext, entry, (TermsAggregation.Builder) obj);
        }
    }
}
