/*
 * Adapts thirty fixed conversions to java.util.function.Function, picking one by the classId given
 * at construction. apply casts its untyped input to the type the chosen branch expects and passes
 * it to a single call, mostly query-builder and search-response helpers, boxing primitive results
 * so every branch returns an Object. The final kind is the only state, so one instance serves any
 * number of apply calls.
 */
package unnamed;

import android.net.NetworkCapabilities;

import com.hihonor.adsdk.common.uikit.hwresources.utils.HwWidgetCompat;
import com.hihonor.intelligent.voicesdk.adapter.PluginUtils;
import com.hihonor.oldbrain.search.pinyin.SearchTextPinyinUtil;
import com.hihonor.oldbrain.search.utils.SpellUtils;
import com.hihonor.searchservice.basic.kit.SearchServiceClientBase;
import com.hihonor.searchservice.basic.kit.search.GlobalSearchResponse;
import com.hihonor.searchservice.common.queryu.Entities;
import com.hihonor.searchservice.common.queryu.QueryUnderstandResponse;
import com.hihonor.searchservice.common.queryu.QueryUnderstandResult;
import com.hihonor.searchservice.common.transport.CommonItem;
import com.hihonor.searchservice.common.transport.ContactItem;
import com.hihonor.searchservice.common.transport.EmailItem;
import com.hihonor.searchservice.common.transport.MessageItem;
import com.hihonor.smartsearch.dev.index.IndexForm;
import com.hihonor.smartsearch.dev.querydsl.ContainsQuery;
import com.hihonor.smartsearch.dev.querydsl.Query;
import com.hihonor.smartsearch.dev.querydsl.TermQuery;
import com.hihonor.smartsearch.dev.querydsl.aggregation.Aggregation;
import com.hihonor.smartsearch.dev.querydsl.aggregation.TermsAggregation;
import com.hihonor.smartsearch.dev.response.aggregate.TermsBucket;

import java.util.function.Function;

import okhttp3.Response;

public final class MappingFunction implements Function {
    /**
     * Selects the branch in apply; 0 to 28 each have their own case, and every other value,
     * negative ones included, takes the default branch.
     */
    public final int classId;

    public MappingFunction(int classId) {
        this.classId = classId;
    }

    @Override // java.util.function.Function
    public final Object apply(Object input) {
        switch (this.classId) {
            case 0:
                return HwWidgetCompat.mapInteger((Integer) input);
            case 1:
                // Reads the HTTP status code of the OkHttp Response and boxes it, so a 404 reply
                // becomes Integer 404; a null response throws NullPointerException here.
                return Integer.valueOf(((Response) input).code());
            case 2:
                // The primitive result is boxed so the Function's Object return type holds.
                return Boolean.valueOf(PluginUtils.hasCellularTransport((NetworkCapabilities) input));
            case 3:
                return SearchTextPinyinUtil.toPinyin((String) input);
            case 4:
                // toLowerCase with no argument uses the default locale, so the result can differ
                // between device languages; a null string throws NullPointerException.
                return ((String) input).toLowerCase();
            case 5:
                return SpellUtils.firstChar((String) input);
            case 6:
                // Cases 6 to 29 take builder or bucket objects from the query DSL and return what
                // the named helper builds from them, so callers must pass the builder type that
                // matches the kind they constructed.
                return ((Query.Builder) input).matchAll();
            case 7:
                return SearchServiceClientBase.buildTermsAggregation((TermsAggregation.Builder) input);
            case 8:
                return SearchServiceClientBase.buildAggregation((Aggregation.Builder) input);
            case 9:
                return GlobalSearchResponse.Builder.toGroupResult((TermsBucket) input);
            case 10:
                return QueryUnderstandResponse.asResultObjectBuilder((QueryUnderstandResult.Builder) input);
            case 11:
                return QueryUnderstandResult.asEntitiesObjectBuilder((Entities.Builder) input);
            case 12:
                // Cases 12, 15 to 17, 23 to 26, 28 and the default take
                // IndexForm.FormQueryBuilder, while 14, 18 to 22 and 27 take
                // ContainsQuery.Builder; passing the other type fails with ClassCastException at
                // the cast.
                return CommonItem.commonSchemaTermQuery((IndexForm.FormQueryBuilder) input);
            case 13:
                return CommonItem.categoryTermQuery((TermQuery.Builder) input);
            case 14:
                return ContactItem.buildWebsiteQuery((ContainsQuery.Builder) input);
            case 15:
                return ContactItem.buildEmailContainsQuery((IndexForm.FormQueryBuilder) input);
            case 16:
                return ContactItem.buildImsContainsQuery((IndexForm.FormQueryBuilder) input);
            case 17:
                return ContactItem.buildNameContainsQuery((IndexForm.FormQueryBuilder) input);
            case 18:
                return ContactItem.buildImsQuery((ContainsQuery.Builder) input);
            case 19:
                return ContactItem.buildEmailQuery((ContainsQuery.Builder) input);
            case 20:
                return EmailItem.ccEmailField((ContainsQuery.Builder) input);
            case 21:
                return EmailItem.bccEmailField((ContainsQuery.Builder) input);
            case 22:
                return EmailItem.recipientEmailField((ContainsQuery.Builder) input);
            case 23:
                return EmailItem.bccEmailContains((IndexForm.FormQueryBuilder) input);
            case 24:
                return EmailItem.ccEmailContains((IndexForm.FormQueryBuilder) input);
            case 25:
                return EmailItem.recipientEmailContains((IndexForm.FormQueryBuilder) input);
            case 26:
                return EmailItem.senderEmailContains((IndexForm.FormQueryBuilder) input);
            case 27:
                return EmailItem.senderEmailField((ContainsQuery.Builder) input);
            case 28:
                return MessageItem.buildFormQuery((IndexForm.FormQueryBuilder) input);
            // Any classId not listed above ends here, so an unknown kind is treated as this
            // message query and its input cast to FormQueryBuilder.
            default:
                return MessageItem.buildDefaultFormQuery((IndexForm.FormQueryBuilder) input);
        }
    }
}
