package com.hihonor.searchservice.common.queryu;

import com.hihonor.smartsearch.dev.util.json.JsonSerializable;

/**
 * Query understanding: an embedding of the query, as the service sends it.
 */
public class EmbeddingResult implements JsonSerializable {
    private static final long serialVersionUID = 0L;
}
