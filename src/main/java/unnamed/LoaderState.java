package unnamed;

import androidx.annotation.NonNull;

/**
 * Use-case request for the match page's recommended ads of one query: requestType is the request
 * id (its prefix tells a recommend request from a search one), keyword the query word.
 */
public final class LoaderState extends ViewHolderFactory {

    public final String requestType;

    public final String keyword;

    public LoaderState(@NonNull final String requestType, @NonNull final String keyword) {
        this.requestType = requestType;
        this.keyword = keyword;
    }

    @Override
    public Processor createProcessor() {
        return new RecommendAdUseCase();
    }

    @NonNull
    @Override
    public String toString() {
        return "LoaderState{requestType='" + requestType + "'}";
    }
}
