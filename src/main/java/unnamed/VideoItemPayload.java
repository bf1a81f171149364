package unnamed;

import com.hihonor.search.feature.aiso.data.model.VideoItem;

/**
 * Wraps a VideoItem so it can be used as a VisitableElement.
 */
public final class VideoItemPayload extends VisitableElement {
    public final VideoItem videoItem;

    public VideoItemPayload(VideoItem videoItem) {
        this.videoItem = videoItem;
    }
}
