package unnamed;

/**
 * A run of delimiter characters that SpanComparator matches as opener and closer (the commonmark delimiter run):
 * the members its processors read.
 */
public class SpanRun {
    public boolean canOpen;

    public boolean canClose;

    public int length;

    public int originalLength;
}
