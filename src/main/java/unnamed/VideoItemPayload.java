package unnamed;

import com.hihonor.search.feature.aiso.data.model.VideoItem;

import org.commonmark.node.CustomNode;

/**
 * Wraps a VideoItem as the answer text's inline node (VideoInlineParser makes it for a {bd-video:ID} tag).
 */
public final class VideoItemPayload extends CustomNode {
    public final VideoItem videoItem;

    public VideoItemPayload(VideoItem videoItem) {
        this.videoItem = videoItem;
    }
}
