package unnamed;

import com.hihonor.search.feature.aiso.data.model.VideoItem;

import org.commonmark.node.CustomNode;

/**
 * Wraps a VideoItem so it can be used as a markdown tree node.
 */
public final class VideoItemPayload extends CustomNode {
    public final VideoItem videoItem;

    public VideoItemPayload(VideoItem videoItem) {
        this.videoItem = videoItem;
    }
}
