package com.hihonor.searchservice.common.queryu;

import com.hihonor.smartsearch.dev.util.json.JsonSerializable;

/**
 * Query understanding: one token of the segmented query, as the service sends it.
 */
public class Token implements JsonSerializable {
    private static final long serialVersionUID = 0L;
}
