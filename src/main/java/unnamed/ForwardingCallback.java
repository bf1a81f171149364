/*
 * Stores a target object, three arguments and a kind code, and serves as a callback for three
 * interfaces. Each callback forwards to a static method on the target's class. accept always
 * deletes by query on the search client, whatever the kind. apply picks its call by kind 0, 1 or
 * any other value. onResult picks kind 3 or any other value. The argument types must match the
 * casts of the branch that will run; otherwise a ClassCastException is thrown only when the
 * callback fires, not at construction.
 */
package unnamed;

import android.content.ContentValues;
import android.os.Bundle;
import android.util.Pair;

import com.hihonor.hianalytics.hnha.Builder;
import com.hihonor.hianalytics.hnha.ReportManager;
import com.hihonor.hianalytics.threads.Function1;
import com.hihonor.intellianalytics.unifiedaccess.auth.IntelliAccessAuthCallback;
import com.hihonor.intellianalytics.unifiedaccess.auth.IntelligentAccessAuthResp;
import com.hihonor.intelligent.interfaces.EventListener;
import com.hihonor.intelligent.llm.request.CheckDocumentStatusRequest;
import com.hihonor.intelligent.translate.request.TextTranslateRequest;
import com.hihonor.intelligent.voicekit.LlmAbilityWrapper;
import com.hihonor.intelligent.voicekit.TextTranslationWrapper;
import com.hihonor.searchservice.common.util.ConsumerEx;
import com.hihonor.searchservice.kit.SearchServiceClient;
import com.hihonor.searchservice.listener.ISearchResultCallback;
import com.hihonor.smartsearch.dev.querydsl.Query;

import java.io.Serializable;
import java.util.List;
import java.util.Set;

public final class ForwardingCallback implements Function1, IntelliAccessAuthCallback, ConsumerEx {
    public final int kind;
    public final Object target;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    @Override
    public final void accept(Object t) {
        // Passes the arguments as arg3, arg1, arg2, and adds the incoming t as the search result
        // callback.
        SearchServiceClient.deleteByQueryVersionSafely((SearchServiceClient) this.target, (String) this.arg3, (String) this.arg1, (Query) this.arg2, (ISearchResultCallback) t);
    }

    @Override
    public final Object apply() {
        switch (this.kind) {
            case 0:
                return Builder.updateRecord((Builder) target, (ContentValues) this.arg1, (Pair) this.arg2, (String) this.arg3);
            case 1:
                return Builder.mergeRecords((Builder) target, (Set) this.arg1, (Set) this.arg2, (List) this.arg3);
            // Any kind other than 0 and 1, including 3, lands here.
            default:
                return ReportManager.queryRecords((ReportManager) target, (String) this.arg3, (String) this.arg1, (int[]) this.arg2);
        }
    }

    @Override
    public final void onResult(IntelligentAccessAuthResp it) {
        switch (this.kind) {
            case 3:
                LlmAbilityWrapper.checkDocumentStatusAfterAuth((LlmAbilityWrapper) target, (CheckDocumentStatusRequest) this.arg1, (Bundle) this.arg2, (EventListener) this.arg3, it);
                return;
            // Any kind other than 3, including 0 and 1, lands here.
            default:
                TextTranslationWrapper.translateTextAfterAuth((TextTranslationWrapper) target, (Bundle) this.arg1, (TextTranslateRequest) this.arg2, (EventListener) this.arg3, it);
        }
    }

    /**
     * Takes plain Objects, so the caller is responsible for matching each argument to the casts of
     * the intended kind.
     */
    public ForwardingCallback(Object target, Object arg1, Object arg2, Object arg3, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    /**
     * Fills the same five fields as the other constructor, but in a different order: the second
     * parameter becomes arg3 and the third becomes arg1. A call with two Strings and a
     * Serializable resolves to this overload.
     */
    public ForwardingCallback(Object target, String arg3, String arg1, Serializable arg2, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg3 = arg3;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

}
