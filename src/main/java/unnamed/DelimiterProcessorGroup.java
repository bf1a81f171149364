/*
 * Groups SpanComparator processors that share one delimiter character and sends each request to
 * one of them by run length. The list stays sorted by descending getSize. applySpan and
 * compareRuns take the first processor whose size does not exceed the length, and fall back to the
 * head, the largest, when none fits. At least one processor must be added before use, because the
 * fallback calls getFirst.
 */
package unnamed;

import org.commonmark.internal.Delimiter;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.ListIterator;

public final class DelimiterProcessorGroup implements SpanComparator {
    public final char delimiterChar;

    /**
     * Holds the smallest registered size, since it is only set when a processor is appended at the
     * tail; stays 0 until the first add.
     */
    public int minLength = 0;

    public final LinkedList processors = new LinkedList();

    public DelimiterProcessorGroup(char delimiterChar) {
        this.delimiterChar = delimiterChar;
    }

    @Override
    public void applySpan(LiteralExpression open, LiteralExpression close, int l) {
        // With sizes [3, 2, 1] and l = 2, the loop skips 3 and stops at 2; with l = 0 nothing fits
        // and the head, 3, is used.
        Iterator iterator = this.processors.iterator();

        SpanComparator processor;
        do {
            if (!iterator.hasNext()) {
                processor = (SpanComparator)this.processors.getFirst();
                break;
            }

            processor = (SpanComparator)iterator.next();
        } while (processor.getSize() > l);

        processor.applySpan(open, close, l);
    }

    @Override
    public char getStartChar() {
        return this.delimiterChar;
    }

    @Override
    public int getSize() {
        return this.minLength;
    }

    @Override
    public int compareRuns(Delimiter run1, Delimiter run2) {
        // Only the first run's length chooses the processor; run2 is just passed on.
        int len = run1.length;
        LinkedList processors = this.processors;
        Iterator iterator = processors.iterator();

        SpanComparator processor;
        while (true) {
            if (iterator.hasNext()) {
                processor = (SpanComparator)iterator.next();
                if (processor.getSize() > len) {
                    continue;
                }
            } else {
                processor = (SpanComparator)processors.getFirst();
            }

            return processor.compareRuns(run1, run2);
        }
    }

    @Override
    public char getEndChar() {
        return this.delimiterChar;
    }

    // Keeps the processors ordered from the longest to the shortest minimum length.
    public void addProcessor(SpanComparator processor) {
        int size = processor.getSize();
        ListIterator i = this.processors.listIterator();

        while (true) {
            if (i.hasNext()) {
                int expectedSize = ((SpanComparator) i.next()).getSize();
                if (size < expectedSize) {
                    continue;
                }

                if (size == expectedSize) {
                    throw (new IllegalArgumentException("Cannot add two delimiter processors for char '" + this.delimiterChar + "' and minimum length " + size));
                }

                // Steps back over the smaller element just read so the new processor lands before
                // it; adding 2 to [3, 1] gives [3, 2, 1].
                i.previous();
                i.add(processor);
            } else {
                this.processors.add(processor);
                this.minLength = size;
            }

            return;
        }
    }
}
