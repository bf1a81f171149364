package com.hihonor.smartsearch.dev.response;

import com.hihonor.smartsearch.dev.index.IndexData;
import com.hihonor.smartsearch.dev.util.json.JsonSerializable;

import java.lang.reflect.InvocationTargetException;
import java.util.List;
import java.util.Map;

/**
 * Get the document data obtained from the search in tabular form
 */
public class HitDoc implements JsonSerializable {

    private static final long serialVersionUID = 0L;

    private final int docId;
    private float score;

    private Map<String, List<HighlightItem>> highlight;

    private Explanation explanation;

    private IndexData doc;

    private boolean isHighlight;

    /**
     * Initializes an instance of the class
     *
     * @param docId The documentation ID
     * @param doc The documentation
     * @param score A score
     * @param explanation Specific interpretation for identifying hits
     */
    public HitDoc(int docId, IndexData doc, float score, Explanation explanation) {
        this(docId, doc, score, explanation, null);
    }

    /**
     * Initializes an instance of the class
     *
     * @param docId The documentation ID
     * @param doc The documentation
     * @param score A score
     * @param explanation Specific interpretation for identifying hits
     * @param highlight The highlight information
     */
    public HitDoc(
            int docId, IndexData doc, float score, Explanation explanation, Map<String, List<HighlightItem>> highlight) {
        this.docId = docId;
        this.doc = doc;
        this.score = score;
        this.explanation = explanation;
        // Both constructors turn highlighting on; it is switched off only through
        // setHighlight(boolean).
        this.isHighlight = true;
        this.highlight = highlight;
    }

    /**
     * The documentation
     *
     * @return IndexData
     */
    public IndexData doc() {
        return doc;
    }

    /**
     * The explanation
     *
     * @return Explanation
     */
    public Explanation explanation() {
        return explanation;
    }

    /**
     * Sets the highlight
     *
     * @param highlight The highlight information
     */
    public void setHighlight(Map<String, List<HighlightItem>> highlight) {
        this.highlight = highlight;
    }

    /**
     * The documentation
     *
     * @param doc The documentation
     * @return IndexData
     */
    public IndexData doc(IndexData doc) {
        this.doc = doc;
        return doc;
    }

    /**
     * Explanation Specific interpretation for identifying hits
     *
     * @param explanation Specific interpretation for identifying hits
     */
    public void explanation(Explanation explanation) {
        this.explanation = explanation;
    }

    /**
     * Sets whether to highlight
     *
     * @param highlight Whether to highlight
     */
    public void setHighlight(boolean highlight) {
        isHighlight = highlight;
    }

    /**
     * Gets the documentation
     *
     * @param clazz class
     * @return The documentation
     */
    public <T extends IndexData> T doc(Class<T> clazz) {
        // Any other class must have a public constructor that takes an IndexData, which is called
        // with this document. A missing constructor or a failure inside it gives null instead of
        // an exception.
        try {
            if (clazz == IndexData.class) {
                // The cast is unchecked, so a wrong T only fails where the caller uses the result.
                return (T) doc;
            } else {
                return clazz.getConstructor(IndexData.class).newInstance(doc);
            }
        } catch (NoSuchMethodException | InstantiationException | IllegalAccessException
                 | InvocationTargetException e) {
            return null;
        }
    }

    /**
     * The documentation ID
     *
     * @return Int
     */
    public int docId() {
        return docId;
    }

    /**
     * Gets the highlight
     *
     * @return The highlight information
     */
    public Map<String, List<HighlightItem>> getHighlight() {
        return highlight;
    }

    /**
     * Whether to highlight
     *
     * @return Whether to highlight highlight
     */
    public boolean isHighlight() {
        return isHighlight;
    }

    /**
     * Scores the
     *
     * @return The score
     */
    public float score() {
        return score;
    }

    /**
     * Scores the
     *
     * @param score A score
     */
    public void setScore(float score) {
        this.score = score;
    }
}
