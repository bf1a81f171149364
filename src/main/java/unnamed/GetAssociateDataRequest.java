/*
 * Request value holding one query word. Each createProcessor call returns a new SuspendSource, and
 * toString shows the word followed by a fixed suffix.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class GetAssociateDataRequest extends ViewHolderFactory {

    public final String queryWord;

    public GetAssociateDataRequest(@NonNull final String queryWord) {
        this.queryWord = queryWord;
    }

    @Override
    public Processor createProcessor() {
        return new SuspendSource();
    }

    @NonNull
    @Override
    public String toString() {
        return "GetAssociateDataRequest{" +
                "queryWord='" + queryWord + '\'' +
                "} UseCase.RequestValue {mRequestIndex=}";
    }
}
