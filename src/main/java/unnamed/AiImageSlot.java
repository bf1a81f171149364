/*
 * LayoutParamsBase with fixed constructor values that also carries one ImageInfo, null until
 * assigned.
 */
package unnamed;

import com.hihonor.search.feature.aiso.data.model.ImageInfo;

public final class AiImageSlot extends LayoutParamsBase {

    public ImageInfo imageInfo = null;

    public AiImageSlot() {
        super(-1, -1, 0, 0, 0);
    }
}
