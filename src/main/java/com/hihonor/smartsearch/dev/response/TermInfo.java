/*
 * Describes one analyzed term: its text and/or raw bytes, start and end offsets, position, type
 * and frequency. Each shorter constructor delegates to the full one, filling missing values with
 * null and a frequency of 0. getTerm decodes termBytes on first call when no text was given and
 * caches the string.
 */
package com.hihonor.smartsearch.dev.response;

import com.hihonor.smartsearch.dev.util.json.JsonSerializable;

public class TermInfo implements JsonSerializable {
    private static final long serialVersionUID = 0L;

    private final Integer endOffset;

    private final Integer position;

    private final Integer startOffset;

    private final String termType;
    private final long termFreq;
    private String term;
    private TermBytes termBytes;

    /**
     * Offsets and position are boxed so null can mean "not provided".
     */
    public TermInfo(String term, TermBytes termBytes, Integer startOffset, Integer endOffset, Integer position, String termType, long termFreq) {
        this.term = term;
        this.termBytes = termBytes;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.position = position;
        this.termType = termType;
        this.termFreq = termFreq;
    }

    public TermInfo(String term, String termType) {
        this(term, null, null, null, null, termType, 0);
    }

    /**
     * Sets only startOffset; endOffset and position stay null.
     */
    public TermInfo(TermBytes termBytes, String termType, Integer startOffset, long termFreq) {
        this(null, termBytes, startOffset, null, null, termType, termFreq);
    }

    public TermInfo(TermBytes termBytes, String termType) {
        this(null, termBytes, null, null, null, termType, 0);
    }

    public TermInfo(String term, TermBytes termBytes, Integer startOffset, Integer endOffset, Integer position, String termType) {
        this(term, termBytes, startOffset, endOffset, position, termType, 0);
    }

    public Integer getEndOffset() {
        return endOffset;
    }

    public Integer getPosition() {
        return position;
    }

    public Integer getStartOffset() {
        return startOffset;
    }

    public String getTerm() {
        // Throws NullPointerException when both term and termBytes are null. The decoded text, or
        // the hex fallback, is cached so decoding happens at most once.
        if (null == term) {
            term = termBytes.toString();
        }
        return term;
    }

    public long getTermFreq() {
        return termFreq;
    }

    public String getTermType() {
        return termType;
    }
}
