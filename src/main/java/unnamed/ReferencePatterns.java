package unnamed;

/**
 * The pattern of AiConfigSupplier kind 26 (MarkdownDefaults.sanitizeMarkdown's first cleanup regex,
 * replaced by ""): a citation marker cut off at the end of a streamed answer chunk ("[ref_1", "[ref_",
 * "^^2^^3"), which the whole-marker regexes (kinds 16 to 18) cannot match yet.
 */
public final class ReferencePatterns {
    public static final String pattern = "(\\[ref_\\d*|\\^\\^(\\d+(\\^\\^)?)*)$";

    private ReferencePatterns() {
    }
}
