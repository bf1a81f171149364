package com.hihonor.searchservice.common.queryu;

import com.hihonor.smartsearch.dev.util.json.JsonSerializable;

/**
 * Query understanding: a synonym found for a query word, as the service sends it.
 */
public class Synonym implements JsonSerializable {
    private static final long serialVersionUID = 0L;
}
