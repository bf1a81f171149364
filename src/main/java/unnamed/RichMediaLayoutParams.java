/*
 * LayoutParamsBase subclass with fixed base arguments and a RichMedia slot that is null by
 * default.
 */
package unnamed;

import com.hihonor.search.feature.aiso.data.model.RichMedia;

public final class RichMediaLayoutParams extends LayoutParamsBase {
    public RichMedia richMedia = null;

    public RichMediaLayoutParams() {
        super(-1, -1, 0, 0, 0);
    }
}
