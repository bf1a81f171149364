/*
 * Groups several SpanComparator instances for one delimiter character, kept in descending order of
 * getSize. applySpan and compareRuns both use the first entry whose size is at most the run
 * length, and fall back to the first (largest) entry when none fits. addProcessor keeps that order
 * and records the smallest size, which getSize reports.
 */
package unnamed;

import org.commonmark.internal.Delimiter;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.ListIterator;

public final class DelimiterProcessorStack implements SpanComparator {
    public final char delimiter;
    /**
     * Smallest size among the processors; 0 until the first addProcessor call.
     */
    public int minLength = 0;
    /**
     * Ordered from largest to smallest getSize; while it is empty, getFirst throws
     * NoSuchElementException.
     */
    public final LinkedList processors = new LinkedList();

    public DelimiterProcessorStack(char delimiter) {
        this.delimiter = delimiter;
    }

    @Override
    public char getStartChar() {
        return this.delimiter;
    }

    @Override
    public char getEndChar() {
        return this.delimiter;
    }

    @Override
    public void applySpan(LiteralExpression literalExpression, LiteralExpression literalExpression2, int length) {
        Iterator it = this.processors.iterator();
        while (true) {
            if (!it.hasNext()) {
                // Reached when the length is below every size. For example, sizes [3, 2] with
                // length 1 use the size-3 entry.
                SpanComparator delimiterProcessor = (SpanComparator) this.processors.getFirst();
                delimiterProcessor.applySpan(literalExpression, literalExpression2, length);
                return;
            }
            SpanComparator next = (SpanComparator) it.next();
            SpanComparator other = next;
            if (other.getSize() <= length) {
                other.applySpan(literalExpression, literalExpression2, length);
                return;
            }
        }
    }

    @Override
    public int getSize() {
        return this.minLength;
    }

    @Override
    public int compareRuns(Delimiter run1, Delimiter run2) {
        int length = run1.length;
        Iterator it = this.processors.iterator();
        while (true) {
            if (!it.hasNext()) {
                SpanComparator delimiterProcessor = (SpanComparator) this.processors.getFirst();
                return delimiterProcessor.compareRuns(run1, run2);
            }
            SpanComparator next = (SpanComparator) it.next();
            SpanComparator other = next;
            // Same selection as applySpan, keyed on run1's length: with sizes [3, 2], a run of
            // length 4 picks the size-3 entry and length 2 picks the size-2 one.
            if (other.getSize() <= length) {
                return other.compareRuns(run1, run2);
            }
        }
    }

    public void addProcessor(SpanComparator spanComparator) {
        int minLength = spanComparator.getSize();
        ListIterator listIterator = this.processors.listIterator();
        while (listIterator.hasNext()) {
            SpanComparator next = (SpanComparator) listIterator.next();
            int length = next.getSize();
            if (minLength > length) {
                // Stepping back before add inserts the new entry ahead of the first smaller one,
                // which keeps the list in descending order.
                listIterator.previous();
                listIterator.add(spanComparator);
                return;
            }
            if (minLength == length) {
                // Equal sizes are rejected, so each minimum length maps to exactly one entry.
                throw new IllegalArgumentException("Cannot add two delimiter processors for char '" + this.delimiter + "' and minimum length " + minLength);
            }
        }
        // Only reached when the new size is below all existing ones, so minLength is updated only
        // here, to the new smallest value.
        this.processors.add(spanComparator);
        this.minLength = minLength;
    }
}
