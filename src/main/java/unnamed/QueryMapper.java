/*
 * A Function that takes a query builder and passes it, together with the stored text and flag, to
 * one of six static CommonItem or PhotoItem helpers chosen by kind, returning that helper's
 * result. The input must match the kind. Kind 0, and any kind outside 1 to 4, expects an
 * IndexForm.FormQueryBuilder. Kind 1 expects a TermQuery.Builder, kinds 2 and 4 a
 * MatchPhraseQuery.Builder, and kind 3 a MatchQuery.Builder. A mismatched input throws
 * ClassCastException.
 */
package unnamed;

import com.hihonor.searchservice.common.transport.CommonItem;
import com.hihonor.searchservice.common.transport.PhotoItem;
import com.hihonor.smartsearch.dev.index.IndexForm;
import com.hihonor.smartsearch.dev.querydsl.MatchPhraseQuery;
import com.hihonor.smartsearch.dev.querydsl.MatchQuery;
import com.hihonor.smartsearch.dev.querydsl.TermQuery;

import java.util.function.Function;

public final class QueryMapper implements Function {
    public final int kind;
    public final String text;
    public final boolean flag;

    public QueryMapper(String text, boolean flag, int kind) {
        this.kind = kind;
        this.text = text;
        this.flag = flag;
    }

    /**
     * Takes flag before text, but stores the same three fields as the other constructor, so the
     * two behave identically.
     */
    public QueryMapper(boolean flag, String text, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.text = text;
    }

    public final Object apply(Object obj) {
        switch (kind){
            case 0:
                return CommonItem.shortHideLanguageQuery(text, flag, (IndexForm.FormQueryBuilder)obj);
            case 1:
                return CommonItem.shortLabelTermQuery(flag, text, (TermQuery.Builder)obj);
            case 2:
                return CommonItem.shortHideLanguageMatchPhraseQuery(text, flag, (MatchPhraseQuery.Builder)obj);
            case 3:
                return PhotoItem.applyMatchAndQuery(flag, text, (MatchQuery.Builder)obj);
            case 4:
                return PhotoItem.getShortTextPhraseQuery(text, flag, (MatchPhraseQuery.Builder)obj);
            default:
                // Reached for kind 5 and for any other value not handled above, such as -1.
                return PhotoItem.applyShortTextMatch(text, flag, (IndexForm.FormQueryBuilder)obj);
        }
    }
}
