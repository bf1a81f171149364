package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.text.MatchResult;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The replacement functions MarkdownDefaults.sanitizeMarkdown hands to Regex.replace: both turn a
 * run of citation markers into the form the answer's markdown carries citations in, "[[N]()]" (the
 * pattern of MarkdownDefaults.imageRegex, a link whose text is "[N]"), one per number.
 * Kind 19: a "^^1^^2^^" run (linkRegex; group 1 holds "1^^2"). Kind 20: a "[ref_1][ref_2]" run (quoteRegex).
 */
public final class MarkdownMatchReplacer implements Function1<MatchResult, CharSequence> {
    private static final Pattern NUMBER = Pattern.compile("\\d+");

    public final int kind;

    public MarkdownMatchReplacer(int kind) {
        this.kind = kind;
    }

    @Override
    public CharSequence invoke(MatchResult match) {
        String source = kind == 19 ? match.getGroupValues().get(1) : match.getValue();
        StringBuilder out = new StringBuilder();
        Matcher numbers = NUMBER.matcher(source);
        while (numbers.find()) {
            out.append("[[").append(numbers.group()).append("]()]");
        }
        return out.toString();
    }
}
