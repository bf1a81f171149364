package unnamed;

import androidx.annotation.NonNull;

/**
 * Request carrying the word to look up associated data for.
 */
public final class GetAssociateDataRequest extends UseCase2 {

    public final String queryWord;

    public GetAssociateDataRequest(@NonNull final String queryWord) {
        this.queryWord = queryWord;
    }

    @Override
    public UseCaseResponse createResponse() {
        return new GetAssociateDataResponse();
    }

    @NonNull
    @Override
    public String toString() {
        return "GetAssociateDataRequest{" +
                "queryWord='" + queryWord + '\'' +
                "} UseCase.RequestValue {mRequestIndex=}";
    }
}
