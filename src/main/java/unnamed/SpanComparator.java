package unnamed;

/**
 * Rules for matching delimiter runs that open and close a span.
 */
public interface SpanComparator {
    void applySpan(LiteralExpression opener, LiteralExpression closer, int count);

    char getEndChar();

    int getSize();

    int compareRuns(SpanRun opener, SpanRun closer);

    char getStartChar();
}
