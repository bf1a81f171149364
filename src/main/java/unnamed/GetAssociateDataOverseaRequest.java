/*
 * Request value carrying the query word for the overseas associate-data lookup. Each
 * createProcessor call returns a new GetAssociateDataOverseaCase, and toString embeds the word in
 * quotes.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class GetAssociateDataOverseaRequest extends ViewHolderFactory {
    public final String queryWord;

    public GetAssociateDataOverseaRequest(String queryWord) {
        // A null query word fails here, at construction.
        Intrinsics.checkNotNullParameter(queryWord, "queryWord");
        this.queryWord = queryWord;
    }

    @Override
    public final Processor createProcessor() {
        return new GetAssociateDataOverseaCase();
    }

    @Override
    public final String toString() {
        return StringFormat.buildString(new StringBuilder("GetAssociateDataOverseaRequest{queryWord='"), this.queryWord,
                "'} UseCase.RequestValue {mRequestIndex=}");
    }
}
