package unnamed;

import com.hihonor.search.feature.mainpage.data.remote.model.BannerInfo;
import com.hihonor.search.feature.mainpage.data.remote.model.CardInfo;
import com.hihonor.search.feature.mainpage.data.remote.model.CardParam;
import com.hihonor.search.feature.mainpage.data.remote.model.SmsCard;
import com.hihonor.search.feature.mainpage.data.remote.model.WidgetParam;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * The filter of BannerAdapter's package-removed observer (BannerAdObserver): true for a banner whose
 * widget the removed package shows (its card's widget parameters), as the banner holder's own
 * package-removed filter (ObserverDispatcher) reads it. Used by that caller; kind is not read.
 */
public final class WidgetPackageFilter implements Function1<Object, Boolean> {
    public final String packageName;
    public final int kind;

    public WidgetPackageFilter(String packageName, int kind) {
        this.packageName = packageName;
        this.kind = kind;
    }

    @Override
    public final Boolean invoke(Object item) {
        if (!(item instanceof BannerInfo)) {
            return false;
        }
        SmsCard smsCard = ((BannerInfo) item).getSmsCard();
        CardInfo cardInfo = smsCard != null ? smsCard.getCardInfo() : null;
        CardParam cardParam = cardInfo != null ? cardInfo.getCardParam() : null;
        WidgetParam widgetParam = cardParam != null ? cardParam.getWidgetParam() : null;
        return Intrinsics.areEqual(widgetParam != null ? widgetParam.getShowPackageName() : null, packageName);
    }
}
