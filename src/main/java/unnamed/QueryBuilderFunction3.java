/*
 * Function that fills a search query builder through one of seven CommonItem helpers, chosen by
 * selector, using the stored boost, field and flag. The two constructors take the same values in a
 * different parameter order and build identical objects.
 */
package unnamed;

import com.hihonor.searchservice.common.transport.CommonItem;
import com.hihonor.smartsearch.dev.index.IndexForm;
import com.hihonor.smartsearch.dev.querydsl.MatchPhraseQuery;
import com.hihonor.smartsearch.dev.querydsl.MatchQuery;

import java.util.function.Function;

public final class QueryBuilderFunction3 implements Function {
    public final float boost;
    public final String field;
    public final int selector;
    public final boolean flag;

    public QueryBuilderFunction3(float boost, String field, boolean flag, int selector) {
        this.selector = selector;
        this.boost = boost;
        this.field = field;
        this.flag = flag;
    }

    @Override
    public final Object apply(Object obj) {
        // The input must match the selector: 0, 2, 3 and the default take a
        // MatchPhraseQuery.Builder, 1 and 5 a MatchQuery.Builder, and 4 an
        // IndexForm.FormQueryBuilder; any other type throws ClassCastException. Any selector
        // outside 0 to 5, negative ones included, uses the short-label phrase helper.
        switch (this.selector) {
            case 0:
                return CommonItem.longTextMatchPhraseQueryBody(this.boost, this.field, this.flag, (MatchPhraseQuery.Builder) obj);
            case 1:
                // Cases 1 and 5 pass the flag before the field, matching those helpers' parameter
                // order.
                return CommonItem.shortTextMatchQueryBody(this.boost, this.flag, this.field, (MatchQuery.Builder) obj);
            case 2:
                return CommonItem.shortTextStandardMatchPhraseQueryBody(this.boost, this.field, this.flag, (MatchPhraseQuery.Builder) obj);
            case 3:
                return CommonItem.shortTextMatchPhraseQueryBody(this.boost, this.field, this.flag, (MatchPhraseQuery.Builder) obj);
            case 4:
                return CommonItem.longTextQueryBody(this.boost, this.field, this.flag, (IndexForm.FormQueryBuilder) obj);
            case 5:
                return CommonItem.shortLabelMatchQueryBody(this.boost, this.flag, this.field, (MatchQuery.Builder) obj);
            default:
                return CommonItem.shortLabelMatchPhraseQueryBody(this.boost, this.field, this.flag, (MatchPhraseQuery.Builder) obj);
        }
    }

    public QueryBuilderFunction3(float boost, boolean flag, String field, int selector) {
        this.selector = selector;
        this.boost = boost;
        this.flag = flag;
        this.field = field;
    }
}
