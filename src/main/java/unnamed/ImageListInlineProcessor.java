package unnamed;

import com.hihonor.search.feature.aiso.data.model.ImageInfo;
import com.hihonor.search.utils.LogUtils;

import io.noties.markwon.inlineparser.InlineProcessor;
import org.commonmark.node.Node;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Inline parser of the answer's image-group markers (its callers: AiResultHandler puts an
 * "(img_collection:id)" marker in the answer text for each image group and caches the group in
 * ImageCacheHolder.imageCache; MarkdownDefaults registers this processor beside VideoInlineParser and
 * InlineTagProcessor; QuerySanitizeCoroutine strips the markers from history answers with IMAGE_COLLECTION_PATTERN).
 * A marker whose group is not cached is dropped from the text; anything else is left to the other parsers.
 */
public final class ImageListInlineProcessor extends InlineProcessor {
    public static final Pattern IMAGE_COLLECTION_PATTERN = Pattern.compile("\\(img_collection:([^()]+)\\)");

    @Override
    public char specialCharacter() {
        return '(';
    }

    @Override
    protected Node parse() {
        int start = this.index;
        int end = start;
        while (end < this.input.length() && this.input.charAt(end) != ')') {
            end++;
        }
        if (end < this.input.length()) {
            Matcher matcher = IMAGE_COLLECTION_PATTERN.matcher(this.input.subSequence(start, end + 1));
            if (matcher.matches()) {
                String id = matcher.group(1);
                this.index = end + 1;
                ImageInfo imageInfo = ImageCacheHolder.INSTANCE.getImageCache().get(id);
                if (imageInfo != null) {
                    return new ListNode(imageInfo);
                }
                LogUtils.INSTANCE.w("ImageListInlineProcessor", "Image group not found for ".concat(id));
                return text("");
            }
        }
        this.index = start;
        return null;
    }
}
