/*
 * Markdown inline processor started by '{' that recognises tags such as {bd-video:ID}. Each match
 * becomes a node wrapping the cached VideoItem for that ID. A tag whose ID is not in the cache is
 * logged and replaced with empty text. Any other brace text is left for other processors by
 * restoring the index and returning null.
 */
package unnamed;

import com.hihonor.search.feature.aiso.data.model.VideoItem;
import com.hihonor.search.utils.LogUtils;

import io.noties.markwon.inlineparser.InlineProcessor;
import org.commonmark.node.Node;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import kotlin.jvm.internal.Intrinsics;

public final class VideoInlineParser extends InlineProcessor {
    public static final Pattern VIDEO_PATTERN;

    static {
        // IDs may contain only letters, digits, underscores and hyphens, and the match must cover
        // the whole tag. For example, "{bd-video:ab_1}" gives "ab_1", but "{bd-video:a b}" does
        // not match.
        Pattern pattern = Pattern.compile("\\{bd-video:([a-zA-Z0-9_-]+)\\}");
        Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
        VIDEO_PATTERN = pattern;
    }

    @Override
    public final char specialCharacter() {
        return '{';
    }

    @Override
    public final Node parse() {
        int start = this.index;
        if (peek() != '{') {
            return null;
        }
        int end = start;
        // The scan stops at the first '}', so the tag ends at the first closing brace even if
        // another '{' comes before it.
        while (end < this.input.length() && this.input.charAt(end) != '}') {
            end++;
        }
        if (end < this.input.length() && this.input.charAt(end) == '}') {
            String videoTag = this.input.subSequence(start, end + 1).toString();
            Matcher matcher = VIDEO_PATTERN.matcher(videoTag);
            if (matcher.matches()) {
                String videoId = matcher.group(1);
                if (videoId != null) {
                    VideoItem videoItem = (VideoItem) SharedCacheHolder.entries.get(videoId);
                    // The index moves past the closing brace before the cache result is checked,
                    // so the tag is consumed even when its item is missing.
                    this.index = end + 1;
                    if (videoItem != null) {
                        return new VideoItemPayload(videoItem);
                    }
                    LogUtils.INSTANCE.w("VideoInlineProcessor", "Video item not found for ".concat(videoId));
                    return text("");
                }
            }
            // Restoring the index and returning null tells the parser that nothing was matched at
            // this position.
            this.index = start;
            return null;
        }
        this.index = start;
        return null;
    }
}
