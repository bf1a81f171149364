package com.hihonor.searchservice.common.queryu;

import com.hihonor.smartsearch.dev.util.json.JsonSerializable;

import java.util.Collections;
import java.util.List;

/**
 * Query understanding: whether the query is a question to answer. labels are the candidate labels, output the chosen one.
 */
public class SearchQA implements JsonSerializable {
    private static final long serialVersionUID = 0L;

    private final List<String> labels;

    private final String output;

    public SearchQA(List<String> labels, String output) {
        this.labels = labels == null ? Collections.emptyList() : labels;
        this.output = output == null ? "" : output;
    }

    public List<String> getLabels() {
        return labels;
    }

    public String getOutput() {
        return output;
    }
}
