/*
 * Function that feeds one map entry of a JSON sort object into a SortOptions builder during Gson
 * deserialization. kind selects the target: 0 for a field sort, any other value for a score sort.
 * apply receives the sub-builder, passes it with the stored builder, context and entry to the
 * matching static deserialize method, and returns that method's result.
 */
package unnamed;

import com.google.gson.JsonDeserializationContext;
import com.hihonor.smartsearch.dev.querydsl.sort.FieldSort;
import com.hihonor.smartsearch.dev.querydsl.sort.ScoreSort;
import com.hihonor.smartsearch.dev.querydsl.sort.SortOptions;

import java.util.Map;
import java.util.function.Function;

public final class SortOptionsMapper implements Function {
    public final int kind;
    public final SortOptions.Builder builder;
    public final JsonDeserializationContext context;
    public final Map.Entry entry;

    public SortOptionsMapper(SortOptions.Builder builder, JsonDeserializationContext context, Map.Entry entry, int kind) {
        this.kind = kind;
        this.builder = builder;
        this.context = context;
        this.entry = entry;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        FieldSort.Builder fieldBuilder;
        ScoreSort.Builder scoreBuilder;
        // Passing a builder of the other kind throws ClassCastException at the cast.
        switch (this.kind) {
            case 0:
                fieldBuilder = (FieldSort.Builder) obj;
                return SortOptions.Builder.deserializeFieldEntry(this.builder, this.context, this.entry, fieldBuilder);
            default:
                scoreBuilder = (ScoreSort.Builder) obj;
                return SortOptions.Builder.deserializeScoreEntry(this.builder, this.context, this.entry, scoreBuilder);
        }
    }
}
