package unnamed;

/**
 * The pattern of AiConfigSupplier kind 27 (MarkdownDefaults.sanitizeMarkdown's second cleanup regex,
 * replaced by ""): the HTML citation tags an answer may wrap its markers in (sup, cite), which the
 * markdown renderer would show as text.
 */
public final class CitationPatterns {
    public static final String pattern = "</?(sup|cite)\\b[^>]*>";

    private CitationPatterns() {
    }
}
