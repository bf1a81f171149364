package unnamed;

import org.commonmark.node.CustomNode;

import com.hihonor.search.feature.aiso.data.model.ImageInfo;

/**
 * The answer text's image-group node carrying one ImageInfo (its callers: ImageListInlineProcessor
 * makes it for an "(img_collection:id)" marker; MarkdownRenderConfig visits it beside VideoItemPayload and
 * EmphasisNode, the nodes of the two other custom inline processors MarkdownDefaults registers).
 */
public final class ListNode extends CustomNode {
    public final ImageInfo imageInfo;

    public ListNode(ImageInfo imageInfo) {
        this.imageInfo = imageInfo;
    }
}
