/*
 * Request value for a local search. It carries the query word, its optional type, a fixed limit
 * and the request id, and creates a fresh LocalSearchUseCase as its processor on each call.
 */
package unnamed;

import android.content.Context;
import kotlin.jvm.internal.Intrinsics;

public final class GetLocalSearchDataRequest extends ViewHolderFactory {
    public final String queryWord;
    public final Integer queryWordType;
    public final int limit;
    public final String requestId;

    public GetLocalSearchDataRequest(String str, Context context, String str2, Integer num) {
        super();
        // Both strings are checked for null at construction. The context argument is not stored,
        // and queryWordType may be null.
        Intrinsics.checkNotNullParameter(str, "requestId");
        Intrinsics.checkNotNullParameter(str2, "queryWord");
        this.queryWord = str2;
        this.queryWordType = num;
        // The result limit is fixed at 10 for every request.
        this.limit = 10;
        this.requestId = str;
    }

    @Override // unnamed.ViewHolderFactory
    public final Processor createProcessor() {
        return new LocalSearchUseCase();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("GetLocalSearchData{queryWord=");
        sb.append(this.queryWord);
        sb.append("  queryWordType=");
        sb.append(this.queryWordType);
        sb.append(" limit=");
        sb.append(this.limit);
        // The request id is printed under the label searchId.
        sb.append(" searchId=");
        return StringUtils3.appendPairAndBuild(sb, this.requestId, " } UseCase.RequestValue {mRequestIndex=}");
    }
}
