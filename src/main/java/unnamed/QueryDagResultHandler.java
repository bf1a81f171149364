/*
 * Handles a snapshot-query response by parsing its "QueryDagInfo" JSON into a list of QueryDagInfo
 * objects and resuming a suspended coroutine with that list. Each parsed entry is stamped with
 * this handler's session id before the list is handed on. After resuming, it sends a one-click
 * query report under the stored report key whose code depends on what came back. The continuation,
 * report key and session id are fixed at construction, so each handler serves one query.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import com.hihonor.awareness.client.serviceInterface.SnapshotResponse;
import com.hihonor.search.feature.resultpage.data.entity.QueryDagInfo;
import com.hihonor.search.utils.LogUtils;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.CancellableContinuation;

public final class QueryDagResultHandler extends SnapshotCallback {

    public final CancellableContinuation<List<QueryDagInfo>> continuation;
    public final String reportKey;
    public final String sessionId;

    public QueryDagResultHandler(CancellableContinuation cancellableContinuation, String str, String str2) {
        this.continuation = cancellableContinuation;
        this.reportKey = str;
        this.sessionId = str2;
    }

    @Override
    public final void onSnapshotResponse(SnapshotResponse snapshotResponse) {
        Intrinsics.checkNotNullParameter(snapshotResponse, "snapshotResponse");
        // The raw JSON is logged before parsing, so it is visible even when parsing fails.
        LogUtils.INSTANCE.i("UIAgentHelper", StringUtils3.concat("snapshotQuery result:", snapshotResponse.d.getString("QueryDagInfo")));
        String string = snapshotResponse.d.getString("QueryDagInfo");
        // When the key is absent the continuation is resumed with an empty list and the
        // report is still sent.
        if (string != null) {
            Moshi moshi = MoshiHolder.moshi;
            // Moshi needs the full generic type List<QueryDagInfo> to build the right adapter, not
            // just List.class.
            ParameterizedType newParameterizedType = Types.newParameterizedType(List.class, QueryDagInfo.class);
            Intrinsics.checkNotNullExpressionValue(newParameterizedType, "newParameterizedType(...)");
            Object parsed = MoshiHolder.fromJson(string, (Type) newParameterizedType);
            List list = (List) parsed;
            // A JSON null, such as the text "null", parses to null and is replaced with an empty
            // list, so the caller always receives a non-null list.
            if (list == null) {
                list = new ArrayList();
            }
            String str = this.sessionId;
            Iterator it = list.iterator();
            // Every entry gets the same session id, so all items from one query can be traced back
            // to that session.
            while (it.hasNext()) {
                ((QueryDagInfo) it.next()).setSessionId(str);
            }
            // The caller is resumed before the report is sent, so reporting work does not delay
            // the waiting coroutine.
            this.continuation.resumeWith(list);
            QueryDagInfo firstInfo = (QueryDagInfo) CollectionsKt.firstOrNull(list);
            // Only the first entry decides the suffix: "1" if it has a non-empty instruction code,
            // "2" otherwise, which includes an empty list. For example, a first entry with code
            // "x" gives the report value "11", and an empty list gives "12".
            String str2 = "2";
            if (firstInfo != null) {
                String instructionCode = firstInfo.getInstructionCode();
                if (instructionCode != null && instructionCode.length() != 0) {
                    str2 = "1";
                }
            }
            SearchCallbackHub.reportSettingOneClickAction(this.reportKey, "query", "1".concat(str2));
        } else {
            this.continuation.resumeWith(new ArrayList());
            SearchCallbackHub.reportSettingOneClickAction(this.reportKey, "query", "12");
        }
    }
}
