/*
 * A single Function0 class serves two BaseContentCardView queries, chosen by type. Type 0 reports
 * whether a large-screen device is in landscape, and any other type reports the top card's brand
 * flag.
 */
package unnamed;

import android.content.res.Configuration;
import com.hihonor.search.feature.mainpage.data.remote.model.ContentCard;
import com.hihonor.search.feature.mainpage.data.remote.model.TopCardVos;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class LandscapeBrandProvider implements Function0 {
    public final int type;
    public final BaseContentCardView owner;

    public LandscapeBrandProvider(BaseContentCardView baseContentCardView, int i) {
        this.type = i;
        this.owner = baseContentCardView;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Type 0 returns true only when the device is a large screen and the configuration is
        // landscape.
        switch (this.type) {
            case 0:
                BaseContentCardView baseContentCardView = this.owner;
                Intrinsics.checkNotNullParameter(baseContentCardView, "this$0");
                return Boolean.valueOf(DeviceUtil2.isLargeScreen() && baseContentCardView.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);
            default:
                BaseContentCardView baseContentCardView2 = this.owner;
                Intrinsics.checkNotNullParameter(baseContentCardView2, "this$0");
                ContentCard contentCard = null;
                // Returns null when the view has no topCardVos or the topCardVos holds no content
                // card. Otherwise it returns that card's isBrand value.
                TopCardVos topCardVos = baseContentCardView2.topCardVos;
                if (topCardVos != null) {
                    contentCard = topCardVos.getContentCard();
                }
                if (contentCard == null) {
                    return null;
                }
                return contentCard.isBrand();
        }
    }
}
