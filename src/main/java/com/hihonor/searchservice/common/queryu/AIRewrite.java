package com.hihonor.searchservice.common.queryu;

import com.hihonor.smartsearch.dev.util.json.JsonSerializable;

/**
 * Query understanding: a rewrite of the query by the model, as the service sends it.
 */
public class AIRewrite implements JsonSerializable {
    private static final long serialVersionUID = 0L;
}
