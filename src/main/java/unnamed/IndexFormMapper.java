/*
 * Delegates a query builder to a field form's f method, passing the stored IndexSupport. Kind 0
 * goes to EmbTextFieldForm with a MatchQuery.Builder, kind 1 to StringFieldForm with a
 * TermQuery.Builder, and any other kind to TextFieldForm with a MatchQuery.Builder. The input is
 * cast to the type its branch expects, so a builder of the wrong type throws ClassCastException.
 */
package unnamed;

import com.hihonor.smartsearch.dev.index.EmbTextFieldForm;
import com.hihonor.smartsearch.dev.index.IndexForm;
import com.hihonor.smartsearch.dev.index.StringFieldForm;
import com.hihonor.smartsearch.dev.index.TextFieldForm;
import com.hihonor.smartsearch.dev.querydsl.MatchQuery;
import com.hihonor.smartsearch.dev.querydsl.TermQuery;

import java.util.function.Function;

public final class IndexFormMapper implements Function {
    public final int kind;
    public final IndexForm.IndexSupport support;

    public IndexFormMapper(IndexForm.IndexSupport support, int kind) {
        this.kind = kind;
        this.support = support;
    }

    @Override
    public final Object apply(Object obj) {
        int kind = this.kind;
        IndexForm.IndexSupport indexSupport = support;
        switch (kind) {
            case 0:
                return EmbTextFieldForm.f(indexSupport, (MatchQuery.Builder) obj);
            case 1:
                return StringFieldForm.f(indexSupport, (TermQuery.Builder) obj);
            default:
                return TextFieldForm.f(indexSupport, (MatchQuery.Builder) obj);
        }
    }
}
