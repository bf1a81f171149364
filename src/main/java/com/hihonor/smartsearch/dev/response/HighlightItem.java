package com.hihonor.smartsearch.dev.response;

import com.hihonor.smartsearch.dev.util.json.JsonSerializable;

import java.util.Objects;

/**
 * Highlight Indicates the highlight
 */
public class HighlightItem implements JsonSerializable {

    private static final long serialVersionUID = 0L;

    private int endOffset;

    private String groupId;

    private String hitText;

    private boolean isPhonetic;

    private boolean isSynonym;

    private int position;

    private int score;

    private int startOffset;

    private int termPosition;

    /**
     * Initializes an instance of the class
     *
     * @param hitText The hit text
     * @param startOffset Starting position
     * @param endOffset The position offset is at the end
     * @param isPhonetic Whether it is a phonetic field
     * @param isSynonym Whether it is a synonym field
     */
    public HighlightItem(String hitText, int startOffset, int endOffset, boolean isPhonetic, boolean isSynonym) {
        // With no score given, Integer.MAX_VALUE is used as the default score.
        this(hitText, startOffset, endOffset, 0, Integer.MAX_VALUE, isPhonetic, isSynonym);
    }

    /**
     * Initializes an instance of the class
     *
     * @param hitText The hit text
     * @param startOffset Starting position
     * @param endOffset The position offset is at the end
     * @param position Position
     */
    public HighlightItem(String hitText, int startOffset, int endOffset, int position) {
        // Not phonetic or synonym, and the score defaults to Integer.MAX_VALUE.
        this(hitText, startOffset, endOffset, position, Integer.MAX_VALUE, false, false);
    }

    public HighlightItem(
            String hitText,
            int startOffset,
            int endOffset,
            int position,
            int score,
            boolean isPhonetic,
            boolean isSynonym) {
        this.hitText = hitText;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.position = position;
        this.score = score;
        this.isPhonetic = isPhonetic;
        this.isSynonym = isSynonym;
    }

    /**
     * groupId is left out of equality and hashCode, so items that differ only in group compare
     * equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof HighlightItem)) {
            return false;
        }
        HighlightItem item = (HighlightItem) o;
        return Objects.equals(hitText, item.hitText)
                && startOffset == item.startOffset
                && endOffset == item.endOffset
                && position == item.position
                && score == item.score
                && isPhonetic == item.isPhonetic
                && isSynonym == item.isSynonym
                && termPosition == item.termPosition;
    }

    /**
     * Gets the ending position
     *
     * @return Ending position
     */
    public int getEndOffset() {
        return endOffset;
    }

    /**
     * Gets the group ID
     *
     * @return Group ID
     */
    public String getGroupId() {
        return groupId;
    }

    /**
     * Gets the hit text
     *
     * @return The hit text
     */
    public String getHitText() {
        return hitText;
    }

    /**
     * Gets the length of the hit text
     *
     * @return The length of the hit text
     */
    public int getHitTextLen() {
        // Length in offset units; for offsets 4 to 9 this gives 5. A negative result means
        // endOffset was set below startOffset.
        return endOffset - startOffset;
    }

    /**
     * Gets the position
     *
     * @return Position
     */
    public int getPosition() {
        return position;
    }

    /**
     * Gets the score
     *
     * @return The score
     */
    public int getScore() {
        return score;
    }

    /**
     * Gets the starting position
     *
     * @return Starting position
     */
    public int getStartOffset() {
        return startOffset;
    }

    /**
     * Gets the term position
     *
     * @return Term position
     */
    public int getTermPosition() {
        return termPosition;
    }

    @Override
    public int hashCode() {
        // Hashes the same fields equals compares, so equal items give equal hashes.
        return Objects.hash(
                hitText == null ? 0 : hitText,
                startOffset,
                endOffset,
                position,
                score,
                isPhonetic,
                isSynonym,
                termPosition);
    }

    /**
     * Whether it is a multi-field
     *
     * @return A multi - field
     */
    public boolean isMultiFields() {
        // True when the hit came from a phonetic or synonym variant rather than the field itself.
        return isPhonetic || isSynonym;
    }

    /**
     * Whether it is a phonetic field
     *
     * @return A phonetic field
     */
    public boolean isPhonetic() {
        return isPhonetic;
    }

    /**
     * Whether it is a synonym field
     *
     * @return A synonym field
     */
    public boolean isSynonym() {
        return isSynonym;
    }

    /**
     * Sets the end of the position
     *
     * @param endOffset The position offset is at the end
     */
    public void setEndOffset(int endOffset) {
        this.endOffset = endOffset;
    }

    /**
     * Sets the group ID
     *
     * @param groupId Group ID
     */
    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    /**
     * Sets the hit text
     *
     * @param hitText The hit text
     */
    public void setHitText(String hitText) {
        this.hitText = hitText;
    }

    /**
     * Sets whether it is a phonetic field
     *
     * @param phonetic A phonetic field
     */
    public void setPhonetic(boolean phonetic) {
        isPhonetic = phonetic;
    }

    /**
     * Sets the position
     *
     * @param position Position
     */
    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Sets the score
     *
     * @param score The score
     */
    public void setScore(int score) {
        this.score = score;
    }

    /**
     * Sets the starting position
     *
     * @param startOffset Starting position
     */
    public void setStartOffset(int startOffset) {
        this.startOffset = startOffset;
    }

    /**
     * Sets the value of whether the field is a synonym field
     *
     * @param synonym A synonym field
     */
    public void setSynonym(boolean synonym) {
        isSynonym = synonym;
    }

    /**
     * Sets the term position
     *
     * @param termPosition Term position
     */
    public void setTermPosition(int termPosition) {
        this.termPosition = termPosition;
    }
}
