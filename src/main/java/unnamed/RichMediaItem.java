/*
 * Pairs a rich media payload with its position, plus a mutable selected flag that starts false.
 */
package unnamed;

import com.hihonor.search.feature.aiso.data.model.RichMediaData;

public final class RichMediaItem {
    public final int position;
    public final RichMediaData data;
    public boolean selected;

    public RichMediaItem(int position, RichMediaData richMediaData) {
        this.position = position;
        this.data = richMediaData;
    }
}
