/*
 * Single Function0 whose taskIndex picks one of five jobs over the stored list. The jobs are
 * querying shelf statuses for package names, filling the list from registry keys, preloading
 * images, and collecting ad wrappers into BannerLoader's cached banners. invoke returns the status
 * result for index 0 and Unit for every other index.
 */
package unnamed;

import com.hihonor.dlinstall.DownloadInstallClient;
import com.hihonor.search.feature.mainpage.data.remote.model.BannerAdCard;
import com.hihonor.search.feature.mainpage.data.remote.model.BannerInfo;

import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class BannerRunnable implements Function0 {
    public final int taskIndex;
    public final List argList;

    public BannerRunnable(List argList, int taskIndex) {
        this.taskIndex = taskIndex;
        this.argList = argList;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int index = this.taskIndex;
        List list = this.argList;
        // Any index outside 0 to 3 falls to the default preload branch, so index 2 and, say, index
        // 4 do the same work apart from the name given to the null check.
        switch (index) {
            case 0:
                Intrinsics.checkNotNullParameter(list, "$pkgNames");
                // Passes -1 and an empty string as the last two arguments, and returns the status
                // object itself rather than Unit.
                return DownloadInstallClient.getAppShelfStatuses(AppContextHolder2.getAppContext(), list, -1, "");
            case 1:
                // Appends to the caller's list rather than replacing it, so entries already
                // present stay and a second call adds the keys again.
                list.addAll(CollectionUtils.toList(RegistryHolder.entries.keySet()));
                return unit;
            case 2:
                BannerLoader bannerLoader = BannerLoader.INSTANCE;
                Intrinsics.checkNotNullParameter(list, "$cacheBannerList");
                BannerLoader.INSTANCE.preloadImages(list);
                return unit;
            case 3:
                BannerLoader bannerLoader2 = BannerLoader.INSTANCE;
                Intrinsics.checkNotNullParameter(list, "$loadAdData");
                Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    BannerInfo bannerInfo = (BannerInfo) iterator.next();
                    BannerAdCard adCard = bannerInfo.getAdCard();
                    // Banners without an ad card, or whose card has no ad wrapper, are skipped and
                    // add nothing to the cache.
                    if (adCard != null) {
                        AdWrapper adWrapper = adCard.getAdWrapper();
                        if (adWrapper != null) {
                            BannerLoader bannerLoader3 = BannerLoader.INSTANCE;
                            BannerLoader.getCachedBanners().add(adWrapper);
                        }
                    }
                }
                return unit;
            default:
                BannerLoader bannerLoader4 = BannerLoader.INSTANCE;
                Intrinsics.checkNotNullParameter(list, "$combinedList");
                BannerLoader.INSTANCE.preloadImages(list);
                return unit;
        }
    }
}
