package unnamed;

import com.hihonor.search.feature.aiso.data.model.RichMedia;
import com.hihonor.search.utils.LogUtils;

import io.noties.markwon.inlineparser.InlineProcessor;
import org.commonmark.node.Node;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Inline parser of the answer's rich-media markers (its callers: AiResultHandler puts a
 * "{bd-rich:id}" marker in the answer text for each rich-media block and caches the block in
 * RichMediaCache; MarkdownDefaults registers this processor beside VideoInlineParser, whose
 * "{bd-video:id}" tags it mirrors; MarkdownRenderConfig draws the EmphasisNode it makes). A marker
 * whose block is not cached is dropped from the text; anything else is left to the other parsers.
 */
public final class InlineTagProcessor extends InlineProcessor {
    public static final Pattern RICH_PATTERN = Pattern.compile("\\{bd-rich:([^{}]+)\\}");

    @Override
    public char specialCharacter() {
        return '{';
    }

    @Override
    protected Node parse() {
        int start = this.index;
        int end = start;
        while (end < this.input.length() && this.input.charAt(end) != '}') {
            end++;
        }
        if (end < this.input.length()) {
            Matcher matcher = RICH_PATTERN.matcher(this.input.subSequence(start, end + 1));
            if (matcher.matches()) {
                String id = matcher.group(1);
                this.index = end + 1;
                RichMedia media = RichMediaCache.INSTANCE.getCache().get(id);
                if (media != null) {
                    return new EmphasisNode(media);
                }
                LogUtils.INSTANCE.w("InlineTagProcessor", "Rich media not found for ".concat(id));
                return text("");
            }
        }
        this.index = start;
        return null;
    }
}
