/*
 * Holds the arguments for one search service call (client, index name, version tag and document
 * list) plus an operation code fixed at construction. accept casts its argument to
 * ISearchResultCallback and passes it, with those fields, to the SearchServiceClient static method
 * the code selects.
 */
package unnamed;

import com.hihonor.searchservice.common.util.ConsumerEx;
import com.hihonor.searchservice.kit.SearchServiceClient;
import com.hihonor.searchservice.listener.ISearchResultCallback;

import java.util.List;

// Runs the search service call selected by the operation code with the given callback.
public final class VersionedIndexTask implements ConsumerEx {
    public final int operation;
    public final SearchServiceClient client;
    public final String indexName;
    public final String versionTag;
    public final List documents;

    /**
     * Update mode constructor.
     */
    public VersionedIndexTask(SearchServiceClient client, String indexName, String versionTag, List documents) {
        // This constructor fixes code 3, which accept sends to the default branch,
        // updatePartVersionSafelyAlt.
        this.operation = 3;
        this.client = client;
        this.indexName = indexName;
        this.documents = documents;
        this.versionTag = versionTag;
    }

    /**
     * Constructor with an explicit operation code.
     */
    public VersionedIndexTask(SearchServiceClient client, String indexName, List documents, String versionTag, int mode) {
        // Note the parameter order: documents come before versionTag here, unlike the
        // four-argument constructor.
        this.operation = mode;
        this.client = client;
        this.indexName = indexName;
        this.documents = documents;
        this.versionTag = versionTag;
    }

    @Override
    public void accept(Object param) {
        // Codes 0, 1 and 2 pick deleteVersionSafely, updateSafely and insertVersionCallbackSafely;
        // every other value, including 3, takes the default branch. A param that is not an
        // ISearchResultCallback fails the cast.
        switch (this.operation) {
            case 0 -> SearchServiceClient.deleteVersionSafely(this.client, (ISearchResultCallback) param,
                    this.indexName, this.versionTag, this.documents);
            case 1 -> SearchServiceClient.updateSafely(this.client, (ISearchResultCallback) param,
                    this.indexName, this.versionTag, this.documents);
            case 2 -> SearchServiceClient.insertVersionCallbackSafely(this.client, (ISearchResultCallback) param,
                    this.indexName, this.versionTag, this.documents);
            default ->
                    SearchServiceClient.updatePartVersionSafelyAlt(this.client, (ISearchResultCallback) param,
                            this.indexName, this.versionTag, this.documents);
        }
    }
}
