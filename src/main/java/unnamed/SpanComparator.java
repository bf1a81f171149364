package unnamed;

import org.commonmark.internal.Delimiter;

/**
 * Describes a delimiter kind: its start and end characters, size, run comparison and span
 * application.
 */
public interface SpanComparator {
    void applySpan(LiteralExpression opener, LiteralExpression closer, int count);

    char getEndChar();

    int getSize();

    int compareRuns(Delimiter opener, Delimiter closer);

    char getStartChar();
}
