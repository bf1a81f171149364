package unnamed;

import com.hihonor.searchservice.common.transport.SettingItem;
import com.hihonor.smartsearch.dev.index.IndexForm;
import com.hihonor.smartsearch.dev.querydsl.ContainsQuery;

import java.util.function.Function;

/**
 * The setting summary's query functions, for a field and boost: kind 8 is the summary form's
 * default query (a contains query), kind 9 fills that contains query's builder.
 */
public final class BoostedFieldFunction implements Function {
    public final int kind;
    public final float boost;
    public final String fieldName;

    public BoostedFieldFunction(int kind, float boost, String fieldName) {
        this.kind = kind;
        this.boost = boost;
        this.fieldName = fieldName;
    }

    @Override
    public Object apply(Object builder) {
        if (kind == 8) {
            return ((IndexForm.FormQueryBuilder) builder).contains(new BoostedFieldFunction(9, boost, fieldName));
        }
        return SettingItem.summaryContainsQuery(boost, fieldName, (ContainsQuery.Builder) builder);
    }
}
