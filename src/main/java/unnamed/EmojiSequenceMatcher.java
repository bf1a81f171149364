/*
 * Walks a tree of EmojiNode children one code point at a time to find emoji sequences.
 * processCodePoint returns 1 (no match), 2 (still inside a sequence) or 3 (a sequence just
 * completed, kept in matchedNode). On a match or a dead end it calls reset() to return to the
 * root, and isValidSequence decides whether a one-code-point sequence counts.
 */
package unnamed;

import android.util.SparseArray;

import java.util.Arrays;

public final class EmojiSequenceMatcher {
    private static final int MATCH_FOUND = 3;
    private static final int NO_MATCH = 1;
    private static final int IN_SEQUENCE = 2;
    public final int[] allowedCodePoints;
    public EmojiNode currentNode;
    public EmojiNode matchedNode;
    public int sequenceLength;
    public final boolean strictMode;
    public int state;
    public final EmojiNode rootNode;
    public int lastCodePoint;

    public EmojiSequenceMatcher(EmojiNode rootNode, boolean strictMode, int[] allowedCodePoints) {
        this.rootNode = rootNode;
        this.state = 1;
        this.currentNode = rootNode;
        this.strictMode = strictMode;
        this.allowedCodePoints = allowedCodePoints;
    }

    public final int processCodePoint(int codePoint) {
        SparseArray sparseArray = this.currentNode.children;
        // A node with no children map is a leaf, so any further code point finds no child.
        EmojiNode node = sparseArray == null ? null : (EmojiNode) sparseArray.get(codePoint);
        int result = NO_MATCH;
        if (this.state != 2) {
            if (node == null) {
                reset();
            } else {
                this.state = 2;
                this.currentNode = node;
                this.sequenceLength = 1;
                result = IN_SEQUENCE;
            }
        } else if (node != null) {
            this.currentNode = node;
            this.sequenceLength++;
            result = IN_SEQUENCE;
        } else if (codePoint == 65038) {
            // U+FE0E (text presentation selector)
            reset();
        } else if (codePoint != 65039) {
            // The code point that ends a sequence is not added to it, and a node without metadata
            // is not an emoji end, so the walk resets. Example: X, then FE0F, then a space, where
            // X has metadata but no FE0F child, returns 2, 2, then 3 because lastCodePoint is
            // FE0F.
            if (this.currentNode.metadata == null) {
                reset();
            } else if (this.sequenceLength == 1) {
                if (!isValidSequence()) {
                    reset();
                } else {
                    this.matchedNode = this.currentNode;
                    reset();
                    result = MATCH_FOUND;
                }
            } else {
                this.matchedNode = this.currentNode;
                reset();
                result = MATCH_FOUND;
            }
        } else {
            // U+FE0F (emoji presentation selector)
            result = IN_SEQUENCE;
        }
        // Recorded on every call, resets included, so isValidSequence sees the code point just
        // before the one that ends the sequence.
        this.lastCodePoint = codePoint;
        return result;
    }

    public final void reset() {
        this.state = 1;
        this.currentNode = this.rootNode;
        this.sequenceLength = 0;
    }

    public final boolean isValidSequence() {
        FlatTable table = this.currentNode.metadata.getTable();
        int offset = table.offset(6);
        if (offset != 0 && table.buffer.get(table.root + offset) != 0) {
            return true;
        }
        if (this.lastCodePoint == 65039) {
            return true;
        }
        if (this.strictMode) {
            int[] iArr = this.allowedCodePoints;
            // binarySearch needs allowedCodePoints sorted ascending; this is true when the array
            // is null or the node's first code point is absent from it.
            return iArr == null || Arrays.binarySearch(iArr, this.currentNode.metadata.getCodePoint(0)) < 0;
        }
        return false;
    }
}
