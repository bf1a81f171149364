/*
 * Markwon inline processor, triggered at '[', that turns placeholders such as "[[12]]" into
 * ImageNodeType(12). A null pattern falls back to DEFAULT_PATTERN, which captures the digits
 * between double brackets. A placeholder must start at the current index. Otherwise a literal "["
 * is emitted and registered as a link opening bracket, so ordinary link parsing still sees it.
 */
package unnamed;

import io.noties.markwon.inlineparser.InlineProcessor;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import org.commonmark.internal.Bracket;
import org.commonmark.node.Node;
import org.commonmark.node.Text;

public final class PlaceholderParser extends InlineProcessor {
  public static final Pattern DEFAULT_PATTERN;
  public final Pattern pattern;

  static {
        Pattern pattern = Pattern.compile("\\[\\[(\\d+)\\]\\]");
        Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
        DEFAULT_PATTERN = pattern;
    }

  public PlaceholderParser(Pattern pattern) {
        this.pattern = pattern;
    }

  @Override
  public final Node parse() {
        Pattern p = this.pattern;
        if (p == null) {
            p = DEFAULT_PATTERN;
        }
        // index is restored to start after match so that the check below decides where parsing
        // continues.
        int start = this.index;
        String matched = match(p);
        int end = this.index;
        this.index = start;
        // A match found further along the text makes end - start longer than the matched string.
        // Example: at "[[7]]" both are 5 and the placeholder path runs; at "[a] [[7]]" end - start
        // is 9 against 5, so the literal path runs.
        if (matched == null || end - start != matched.length()) {
            // Not a placeholder: emit a literal "[" and register it as an opening bracket
            this.index++;
            Text literal = text("[");
            addBracket(Bracket.link(literal, start, lastBracket(), lastDelimiter()));
            return literal;
        }
        this.index = end;
        Matcher matcher = p.matcher(matched);
        if (!matcher.find() || matcher.group(1) == null) {
            return null;
        }
        String group = matcher.group(1);
        if (group == null) {
            return null;
        }
        // Digits that overflow an int, such as [[99999999999]], make toIntOrNull return null, so
        // no node is produced.
        Integer intOrNull = StringsKt.toIntOrNull(group);
        if (intOrNull == null) {
            return null;
        }
        return new ImageNodeType(intOrNull.intValue());
    }

  @Override
  public final char specialCharacter() {
        return '[';
    }
}
