/*
 * LayoutParamsBase subclass that also carries an optional VideoItem, null until set.
 */
package unnamed;

import com.hihonor.search.feature.aiso.data.model.VideoItem;

public final class VideoItemHolder extends LayoutParamsBase {

    public VideoItem videoItem = null;

    public VideoItemHolder() {
        super(-1, -1, 0, 0, 0);
    }
}
