package com.hihonor.smartsearch.dev.querydsl.config;

import com.hihonor.smartsearch.dev.util.json.JsonSerializable;

/**
 * Asks the search service to explain how each hit was scored.
 */
public class ExplainOptions implements JsonSerializable {
    private static final long serialVersionUID = 0L;
}
