/*
 * Runs one of four callback bodies chosen by an integer kind, each reading its own meaning from
 * three untyped arguments: kind 2 inserts feed ads at the positions an ad info lists, kind 3 logs
 * and starts a banner app download on the IO dispatcher, kind 4 reports a game app card, and kind
 * 6 asks the ad card view model to load with the ad floor's index. Every branch, and any other
 * kind, returns Unit, so callers get no result beyond the side effects.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import com.hihonor.search.feature.mainpage.data.remote.model.BannerApplicationCard;
import com.hihonor.search.feature.mainpage.data.remote.model.BannerInfo;
import com.hihonor.search.feature.mainpage.data.remote.model.FeedsAdInfo;
import java.util.Iterator;
import com.hihonor.search.utils.LogUtils;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import com.hihonor.search.feature.resultpage.data.entity.Query;

// SearchUiLambdaLibraryCopies.java: kinds 2, 3, 4 and 6 of SearchUiLambda (same package), unchanged, kept
// out of the build (build-excludes.txt). The tree creates SearchUiLambda as kinds 0, 1, 5, 7 and 8; kinds 2-4
// are another version's home feed ad insert (HomeFeedCtrl.insertAd), banner app download (BannerAppViewHolder,
// StartDownloadCoroutine) and app card game report (AppCardData, SecRecAppCardIconStyleViewHolder, CardReporter),
// classes and members the tree does not hold. Kind 6 (the result page's ad card load) is created only by
// QueryLaunchCoroutine, on a SearchAdCardProvider no file holds; nothing creates QueryLaunchCoroutine, ScreenFactory
// or AdCardCallback.
final class SearchUiLambdaLibraryCopies {
    /**
     * The argument order differs per kind: in kinds 3 and 4 the first argument is a string and the
     * second is the data, while kinds 2 and 6 pass the data or provider first.
     */
    static Object invoke(int i, Object first, Object second, Object third) {
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 2:
                FeedsAdInfo info = (FeedsAdInfo) first;
                ValueHolder2 feedsWithAd = (ValueHolder2) second;
                List feedsAdData = (List) third;
                Intrinsics.checkNotNullParameter(feedsWithAd, "$feedsWithAd");
                Intrinsics.checkNotNullParameter(feedsAdData, "$feedsAdData");
                // A null ad info or a null position list inserts nothing and leaves the holder's
                // list as it was.
                if (info != null) {
                    List<Integer> adPosition = info.getAdPosition();
                    if (adPosition != null) {
                        Iterator it = adPosition.iterator();
                        int index = 0;
                        while (it.hasNext()) {
                            int next = index + 1;
                            // The index only turns negative if the count wraps past Int.MAX_VALUE,
                            // and then the loop throws instead of passing a negative index on.
                            if (index < 0) {
                                CollectionsKt.throwCountOverflow();
                                throw null;
                            }
                            int position = ((Number) it.next()).intValue();
                            // Each insert reads the holder's current list and stores it back, so
                            // the next position works on the list with the earlier ads already in
                            // it; positions [3, 8] give insertAd(0, 3, …) then insertAd(1, 8, …).
                            List homeListData = (List) feedsWithAd.value;
                            HomeFeedCtrl.insertAd(index, position, homeListData, feedsAdData);
                            feedsWithAd.value = homeListData;
                            index = next;
                        }
                    }
                }
                return unit;
            case 3:
                BannerInfo data = (BannerInfo) second;
                String clickType = (String) first;
                BannerAppViewHolder bannerViewHolder = (BannerAppViewHolder) third;
                int defaultType = BannerAppViewHolder.DEFAULT_TYPE2;
                Intrinsics.checkNotNullParameter(data, "$data");
                Intrinsics.checkNotNullParameter(clickType, "$clickType");
                Intrinsics.checkNotNullParameter(bannerViewHolder, "this$0");
                LogUtils logUtils3 = LogUtils.INSTANCE;
                BannerApplicationCard applicationCard = data.getApplicationCard();
                // A banner without an application card still logs, with null as the package, and
                // the download is launched all the same.
                logUtils3.i("ABannerAppVH", StringUtils3.concat("startDownload11 ", applicationCard != null ? applicationCard.getPkgName() : null));
                DefaultDispatcher coroutineDispatcher = CommonConstants.defaultSpec;
                // The download runs in a coroutine on an IO-backed scope, so the banner's click
                // handler returns at once.
                CoroutineLauncher.launch(CoroutineDispatchers.create(IoDispatcher.INSTANCE), null, null, new StartDownloadCoroutine(data, bannerViewHolder, clickType, null), 3);
                return unit;
            case 4:
                AppCardData appCardData = (AppCardData) second;
                String trackCode = (String) first;
                SecRecAppCardIconStyleViewHolder viewHolder = (SecRecAppCardIconStyleViewHolder) third;
                AppCardInfo appCardInfo = appCardData.info;
                // Cards that are not games report nothing; games of app type "111" take their own
                // report call, and other games take the general one, both with the row's adapter
                // position.
                if (appCardInfo.isGame()) {
                    if (Intrinsics.areEqual(appCardInfo.getAppType(), "111")) {
                        CardReporter.reportGameType111(appCardData, trackCode, viewHolder.getBindingAdapterPosition(), "40001", viewHolder.moduleName, null);
                    } else {
                        CardReporter.reportGame(appCardData, trackCode, viewHolder.getBindingAdapterPosition(), "40001", viewHolder.moduleName, null);
                    }
                }
                return unit;
            case 6:
                SearchAdCardProvider adCardProvider = (SearchAdCardProvider) first;
                Query query = (Query) second;
                ContentCombineData adResult = (ContentCombineData) third;
                // If "adCardFloor" is not in floorSeq, indexOf passes -1.
                adCardProvider.getAdCardViewModel().loadAdCard(query, adResult.floorSeq.indexOf("adCardFloor"));
                return unit;
            // Kinds 0, 1, 5 and any other number fall through here and do nothing.
            default:
                return unit;
        }
    }
}
