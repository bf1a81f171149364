/*
 * Carries highlight settings: the fields to highlight, the marker string placed around matches,
 * and an optional map of per-field Summary settings holding a length and an offset. The
 * constructors without a marker use "**".
 */
package com.hihonor.smartsearch.dev.querydsl;

import com.hihonor.smartsearch.dev.util.ApiTypeHelper;
import com.hihonor.smartsearch.dev.util.json.JsonSerializable;

import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Highlight implements JsonSerializable {
    private static final long serialVersionUID = 0L;

    private List<String> highlightFields;
    private String flag;
    private Map<String, Highlight.Summary> summaryConfig;

    public Highlight(List<String> highlightFields) {
        this("**", highlightFields);
    }

    /**
     * Delegates to the flag constructor with "**", then wraps the summary map; the one-list
     * constructor leaves summaryConfig null.
     */
    public Highlight(List<String> highlightField, Map<String, Highlight.Summary> summaryConfig) {
        this("**", highlightField);
        this.summaryConfig = ApiTypeHelper.unmodifiable(summaryConfig);
    }

    public Highlight(String flag, List<String> highlightField) {
        this.flag = flag;
        this.highlightFields = ApiTypeHelper.unmodifiable(highlightField);
    }

    public String flag() {
        return this.flag;
    }

    /**
     * Only flag and highlightFields feed the hash; summaryConfig is left out.
     */
    @Override
    public int hashCode() {
        return Objects.hash(this.flag == null ? 0 : this.flag,
            this.highlightFields == null ? 0 : this.highlightFields);
    }

    public List<String> highlightFields() {
        return this.highlightFields;
    }

    /**
     * Stores the list as given, without the ApiTypeHelper.unmodifiable wrapping that the
     * constructors apply.
     */
    public void setHighlightFields(List<String> fields) {
        this.highlightFields = fields;
    }

    public Map<String, Highlight.Summary> summaryConfig() {
        return this.summaryConfig;
    }

    public static class Summary implements JsonSerializable {
        private static final long serialVersionUID = 0L;

        private final int length;
        private final int offset;

        public Summary(int length, int offset) {
            this.length = length;
            this.offset = offset;
        }

        public int getLength() {
            return this.length;
        }

        public int getOffset() {
            return this.offset;
        }

    }

}
