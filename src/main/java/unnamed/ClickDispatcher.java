/*
 * Routes a click to one of many per-screen handlers, chosen by the integer type, so a single
 * listener class can serve AI hot words, history rows, app and game cards, feed images,
 * sub-service links, picture removal, best-match apps, news, result tabs, local-data floors,
 * settings toggles and the big-photo save button. Each instance is built once with an owner, a
 * payload and a position. On click, onClick casts the owner and payload to the classes its type
 * fixes, null-checks them and runs that branch. Every branch wraps its work in the instrumentation
 * enter and exit calls, early returns included, and many of them finish by sending a tracking
 * event built in a LinkedHashMap.
 */
package unnamed;

import kotlin.jvm.functions.Function3;
import androidx.core.util.Pair;
import androidx.viewbinding.ViewBinding;

import kotlin.text.StringsKt;

import kotlin.jvm.functions.Function1;

import kotlin.collections.CollectionsKt;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.hihonor.adsdk.base.api.BaseExpressAd;
import com.hihonor.adsdk.base.api.feed.AdDislike;
import com.hihonor.android.support.adapter.DialogSelectAdapter;
import com.hihonor.android.support.bean.GroupItem;
import com.hihonor.feed.client.HiFeedClient;
import com.hihonor.feed.ui.feedback.FeedbackHwBottomSheetActivity;
import com.hihonor.search.R;
import com.hihonor.search.feature.aiso.AisoPhotoBigActivity;
import com.hihonor.search.feature.aiso.data.model.AiRecommendWord;
import com.hihonor.search.feature.aiso.dialog.AiSaveImageDialog;
import com.hihonor.search.feature.mainpage.data.db.entity.AppSubService;
import com.hihonor.search.feature.mainpage.data.local.model.SearchResultData;
import com.hihonor.search.feature.mainpage.data.local.model.SearchWordData;
import com.hihonor.search.feature.mainpage.data.remote.model.ItemInfo;
import com.hihonor.search.feature.mainpage.data.remote.model.LinkInfo;
import com.hihonor.search.feature.mainpage.data.remote.model.QueryAssociateList;
import com.hihonor.search.feature.mainpage.data.remote.model.TagAppInfo;
import com.hihonor.search.feature.mainpage.data.remote.model.TagGameInfo;
import com.hihonor.search.feature.mainpage.data.remote.model.feeds.ResultFeed;
import com.hihonor.search.feature.mainpage.presentation.base.ViewInfo;
import com.hihonor.search.feature.mainpage.presentation.floor.view.ExtendPressExposureConstraintLayout;
import com.hihonor.search.feature.mainpage.presentation.view.AppSubServiceView;
import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton;
import com.hihonor.search.feature.resultpage.data.entity.BReqTrack;
import com.hihonor.search.feature.resultpage.data.entity.NewsStreamExt;
import com.hihonor.search.feature.resultpage.data.entity.Query;
import com.hihonor.search.feature.resultpage.data.entity.RecommendNews;
import com.hihonor.search.feature.resultpage.domain.model.TabModel;
import com.hihonor.search.feature.resultpage.presentation.adapter.strategy.generaltab.LocalDataStrategy;
import com.hihonor.search.utils.LogUtils;
import com.hihonor.search.widget.exposure.ExposureDatas;
import com.hihonor.search.widget.exposure.RecyclerViewExposureHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.internal.Intrinsics;

// Click listener shared by many views; "type" selects which handler runs.
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Each value from 3 to 24 (but 5, 6, 7, 9 and 12), and 26, fixes the runtime
     * classes that owner and payload are cast to. Any other value falls to the default branch. Types 0, 1, 2, 5,
     * 6, 7, 9 and 12, which no file creates, are in ClickDispatcherLibraryCopies.
     */
    public final int type;
    /**
     * Index handed to the branch. In most branches it is the clicked item's adapter position, and
     * in type 22 it is the tab index. In type 21 it is reported as item_count, while item_pos
     * comes from the holder. Type 26 never reads it.
     */
    public final int position;
    /**
     * The object the branch works on, usually an adapter, view holder or view, but the data item
     * in types 14 and 19 and the tab model in type 22. onClick casts it by type, so an owner that
     * does not match its type throws ClassCastException on the first click.
     */
    public final Object owner;
    /**
     * The clicked item's data, or a second collaborator such as the holder in type 14 or the
     * adapter in types 19 and 22. It is null when the object is built with the owner-and-type
     * constructor.
     */
    public final Object payload;

    /**
     * Argument order is owner, position, payload, type. The next constructor builds the same state
     * and differs only in taking the payload before the position.
     */
    public ClickDispatcher(Object obj, int i, Object obj2, int i2) {
        this.type = i2;
        this.owner = obj;
        this.position = i;
        this.payload = obj2;
    }

    /**
     * Owner, payload, position, type. Because the Object and int slots swap places between the two
     * constructors, a call site picks one by its argument order, and both produce identical
     * fields.
     */
    public ClickDispatcher(Object obj, Object obj2, int i, int i2) {
        this.type = i2;
        this.owner = obj;
        this.payload = obj2;
        this.position = i;
    }

    /** A branch that needs only its owner (type 26: the big photo's save button). */
    public ClickDispatcher(Object owner, int type) {
        this.type = type;
        this.owner = owner;
        this.position = 0;
        this.payload = null;
    }

    /**
     * Fixes the type to 22, storing the tab model as owner and the tab adapter as payload, so
     * these two objects cannot be paired with a different branch.
     */
    public ClickDispatcher(int i, TabModel tabModel, SearchTagTabAdapter searchTagTabAdapter) {
        this.type = 22;
        this.position = i;
        this.owner = tabModel;
        this.payload = searchTagTabAdapter;
    }

    @Override
    public final void onClick(View view) {
        // Locals shared across branches: packageName holds the session id in type 3, and uri holds
        // the rebuilt intent string in type 19.
        String packageName;
        String uri;
        // Each branch reads owner, payload and position into locals before the instrumentation
        // enter call, so a cast that does not match the type fails before enter is reached and no
        // exit call is left pending.
        switch (this.type) {
            case 3:
                AiHotWordAdapter aiHotWordAdapter = (AiHotWordAdapter) this.owner;
                AiRecommendWord aiRecommendWord = (AiRecommendWord) this.payload;
                int i2 = this.position;
                NBSActionInstrumentation.onClickEventEnter(view);
                Intrinsics.checkNotNullParameter(aiHotWordAdapter, "this$0");
                Intrinsics.checkNotNullParameter(aiRecommendWord, "$aiRecommendWord");
                // The adapter's optional three-argument listener is notified first, with the view,
                // the word and the position. When no listener is set, the click is still tracked
                // below.
                Function3 exposureListener = aiHotWordAdapter.listener;
                if (exposureListener != null) {
                    Intrinsics.checkNotNull(view);
                    exposureListener.invoke(view, aiRecommendWord, i2);
                }
                // A word missing from the model is reported as an empty display_word rather than
                // the string null.
                String word = aiRecommendWord.getWord();
                if (word == null) {
                    word = "";
                }
                String valueOf = String.valueOf(i2);
                Tracker2 analyticsReporter = AnalyticsHolder.tracker;
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                linkedHashMap.put("tp_id", aiHotWordAdapter.tpId);
                // The request id is the AI home's event session id, as the word's exposure reports it.
                EventViewModel hotWordViewModel = aiHotWordAdapter.hotWordViewModel;
                if (hotWordViewModel == null || (packageName = hotWordViewModel.sessionId) == null) {
                    packageName = "";
                }
                linkedHashMap.put("req_id", packageName);
                linkedHashMap.put("display_word", word);
                // line_pos is the adapter's own line index, while item_pos is this word's position
                // within that line.
                linkedHashMap.put("line_pos", String.valueOf(aiHotWordAdapter.linePos));
                linkedHashMap.put("item_pos", valueOf);
                linkedHashMap.put("click_type", "0");
                analyticsReporter.track("881301010067", linkedHashMap);
                NBSActionInstrumentation.onClickEventExit();
                return;
            case 4:
                // Unlike the other branches, the owner here is not null-checked before use. A null
                // adapter simply skips the callback, while the history item must be non-null.
                AiSoHistoryAdapter searchInputView = (AiSoHistoryAdapter) this.owner;
                AiHistoryItem aiHistoryItem = (AiHistoryItem) this.payload;
                int i3 = this.position;
                NBSActionInstrumentation.onClickEventEnter(view);
                Intrinsics.checkNotNullParameter(aiHistoryItem, "$data");
                // The row's delete icon: the page deletes that one entry.
                if (searchInputView != null) {
                    kotlin.jvm.functions.Function2 itemClickCallback = searchInputView.suspendCallback;
                    if (itemClickCallback != null) {
                        // The page's callback receives the entry and its position boxed as an
                        // Integer, so it can remove that single row.
                        itemClickCallback.invoke(aiHistoryItem, Integer.valueOf(i3));
                    }
                }
                NBSActionInstrumentation.onClickEventExit();
                return;
            case 8:
                CardViewHolder2 cardViewHolder2 = (CardViewHolder2) this.owner;
                AppCardData cardItem = (AppCardData) this.payload;
                int i10 = this.position;
                NBSActionInstrumentation.onClickEventEnter(view);
                Intrinsics.checkNotNullParameter(cardViewHolder2, "this$0");
                Intrinsics.checkNotNullParameter(cardItem, "$appData");
                View view2 = cardViewHolder2.itemView;
                Intrinsics.checkNotNullExpressionValue(view2, "itemView");
                // When ClickThrottle flags a fast click on the item view (window argument 300),
                // the branch logs and returns before any exposure, coroutine or install report,
                // and it still calls exit.
                if (ClickThrottle.isFastClick(300, view2)) {
                    LogUtils.INSTANCE.w("TopAppCardViewHolder", "onItemClick isFastClick");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // Exposure for this position is forced before the coroutine is launched with the
                // holder as its scope owner, so the coroutine runs after the item is marked
                // exposed.
                cardViewHolder2.forceExposure(i10);
                CoroutineLauncher.launch(cardViewHolder2, null, null, new ExposureCoroutine(cardViewHolder2, cardItem, i10, null), 3);
                // The install click with source "37" is reported only when the holder has games
                // enabled and its download button is not already preordered. Otherwise the
                // coroutine alone handles the click.
                if (cardViewHolder2.isGameEnabled() && !cardViewHolder2.getBinding().downloadButton.preOrdered) {
                    cardViewHolder2.reportInstallClick(cardItem, "37", cardViewHolder2.getBinding().downloadButton);
                }
                NBSActionInstrumentation.onClickEventExit();
                return;
            case 10:
                // Same flow as type 8, but on the recommended-app holder and with
                // InstallButtonLambda as the coroutine. It even logs under the same tag as type 8.
                RecAppCardViewHolder promoCardViewHolder = (RecAppCardViewHolder) this.owner;
                AppCardData cardItem3 = (AppCardData) this.payload;
                int i14 = this.position;
                int i15 = RecAppCardViewHolder.DEFAULT_TYPE;
                NBSActionInstrumentation.onClickEventEnter(view);
                Intrinsics.checkNotNullParameter(promoCardViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(cardItem3, "$appData");
                View view4 = promoCardViewHolder.itemView;
                Intrinsics.checkNotNullExpressionValue(view4, "itemView");
                if (ClickThrottle.isFastClick(300, view4)) {
                    LogUtils.INSTANCE.w("TopAppCardViewHolder", "onItemClick isFastClick");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                promoCardViewHolder.forceExposure(i14);
                CoroutineLauncher.launch(promoCardViewHolder, null, null, new InstallButtonLambda(promoCardViewHolder, cardItem3, i14, null), 3);
                if (promoCardViewHolder.isGameEnabled() && !promoCardViewHolder.getBinding().downloadButton.preOrdered) {
                    promoCardViewHolder.reportInstallClick(cardItem3, "37", promoCardViewHolder.getBinding().downloadButton);
                }
                NBSActionInstrumentation.onClickEventExit();
                return;
            case 11:
                AppCardViewHolder2 appCardViewHolder2 = (AppCardViewHolder2) this.owner;
                ItemInfo itemInfo = (ItemInfo) this.payload;
                int i16 = this.position;
                NBSActionInstrumentation.onClickEventEnter(view);
                Intrinsics.checkNotNullParameter(appCardViewHolder2, "this$0");
                Intrinsics.checkNotNullParameter(itemInfo, "$data");
                // The holder's generic binding is cast to the order-card binding. Its root layout
                // and blue order button are passed to onInstallButtonBind with false as the last
                // flag, so the clicked view itself is not used.
                AppTagOrderGameItemBinding orderCardBinding = (AppTagOrderGameItemBinding) appCardViewHolder2.binding;
                ExtendPressExposureConstraintLayout extendPressExposureConstraintLayout = orderCardBinding.layout;
                Intrinsics.checkNotNullExpressionValue(extendPressExposureConstraintLayout, "appItemRoot");
                AppInstallButton appInstallButton = orderCardBinding.btnOrderBlue;
                Intrinsics.checkNotNullExpressionValue(appInstallButton, "btnOrderBlue");
                appCardViewHolder2.onInstallButtonBind(i16, itemInfo, extendPressExposureConstraintLayout, appInstallButton, false);
                NBSActionInstrumentation.onClickEventExit();
                return;
            case 13:
                ResultTagNormalAppPresenter resultTagNormalAppPresenter = (ResultTagNormalAppPresenter) this.owner;
                ItemInfo itemInfo3 = (ItemInfo) this.payload;
                int i20 = this.position;
                int i21 = ResultTagNormalAppPresenter.DEFAULT_INDEX;
                NBSActionInstrumentation.onClickEventEnter(view);
                Intrinsics.checkNotNullParameter(resultTagNormalAppPresenter, "this$0");
                Intrinsics.checkNotNullParameter(itemInfo3, "$data");
                // Unlike type 11, the clicked view itself serves as the item root passed to
                // onInstallButtonBind, so it must be non-null here.
                Intrinsics.checkNotNull(view);
                AppInstallButton appInstallButton2 = ((AppTagItemBinding) resultTagNormalAppPresenter.binding).downloadButton;
                Intrinsics.checkNotNullExpressionValue(appInstallButton2, "btnDownloadBlue");
                resultTagNormalAppPresenter.onInstallButtonBind(i20, itemInfo3, view, appInstallButton2, false);
                NBSActionInstrumentation.onClickEventExit();
                return;
            case 14:
                ResultFeed.TopTextBottomImgSpecial topTextBottomImgSpecial = (ResultFeed.TopTextBottomImgSpecial) this.owner;
                ResultFeedHolder imageFeedHolder = (ResultFeedHolder) this.payload;
                int i35 = this.position;
                NBSActionInstrumentation.onClickEventEnter(view);
                Intrinsics.checkNotNullParameter(topTextBottomImgSpecial, "$data");
                Intrinsics.checkNotNullParameter(imageFeedHolder, "$holder");
                // The click is tracked before the cover's links are opened through the holder, so
                // the event is sent even if opening fails. Position is reported under the key
                // position, not item_pos.
                ResultFeed.Track track = topTextBottomImgSpecial.getTrack();
                Intrinsics.checkNotNullParameter(track, "track");
                Tracker2 analyticsReporter9 = AnalyticsHolder.tracker;
                LinkedHashMap linkedHashMap9 = new LinkedHashMap();
                linkedHashMap9.put("position", String.valueOf(i35));
                linkedHashMap9.put("click_type", "0");
                linkedHashMap9.put("event_type", "0");
                // The item's own track fields are added to the map after the fixed keys and before
                // the event is sent.
                FeedTrackParams.fillTrackParams(linkedHashMap9, track);
                analyticsReporter9.track("881301118", linkedHashMap9);
                imageFeedHolder.openLinks(topTextBottomImgSpecial.getCover().getLinks());
                NBSActionInstrumentation.onClickEventExit();
                return;
            case 15:
                GameTagPresenter gameTagPresenter = (GameTagPresenter) this.owner;
                ItemInfo itemInfo4 = (ItemInfo) this.payload;
                int i22 = this.position;
                int i23 = GameTagPresenter.DEFAULT_INDEX;
                NBSActionInstrumentation.onClickEventEnter(view);
                Intrinsics.checkNotNullParameter(gameTagPresenter, "this$0");
                Intrinsics.checkNotNullParameter(itemInfo4, "$data");
                ResultTagHelper resultTagPresenter = gameTagPresenter.tagHelper;
                Activity activity = gameTagPresenter.activity;
                Intrinsics.checkNotNull(view);
                AppInstallButton appInstallButton3 = ((ItemGameTagBinding) gameTagPresenter.binding).downloadButton;
                Intrinsics.checkNotNullExpressionValue(appInstallButton3, "btnDownloadBlue");
                // Builds the flag word for bindAppButton: 4 is added when the item supports
                // auto-download, and 8 when the install switch equals "1". Both give 12, the
                // switch alone gives 8, auto-download alone gives 4, and neither gives 0.
                boolean supportAutoDownLoad = itemInfo4.getSupportAutoDownLoad();
                // The switch comparison is boxed into a Boolean and then compared with TRUE, which
                // gives the same result as the plain string comparison.
                Boolean downloadSwitch = Intrinsics.areEqual(AppConfig.INSTANCE.getInstallSwitch(), "1");
                resultTagPresenter.bindAppButton(i22, activity, itemInfo4, view, appInstallButton3, (supportAutoDownLoad ? 4 : 0) + (Intrinsics.areEqual(downloadSwitch, Boolean.TRUE) ? 8 : 0), false);
                NBSActionInstrumentation.onClickEventExit();
                return;
            case 16:
                GameTagPreorderViewHolder gameTagPreorderViewHolder = (GameTagPreorderViewHolder) this.owner;
                ItemInfo itemInfo5 = (ItemInfo) this.payload;
                int i24 = this.position;
                int i25 = GameTagPreorderViewHolder.VIEW_TYPE;
                NBSActionInstrumentation.onClickEventEnter(view);
                Intrinsics.checkNotNullParameter(gameTagPreorderViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(itemInfo5, "$data");
                ItemGameTagBinding itemGameTagBinding = (ItemGameTagBinding) gameTagPreorderViewHolder.binding;
                ExtendPressExposureConstraintLayout extendPressExposureConstraintLayout2 = itemGameTagBinding.rootContainer;
                Intrinsics.checkNotNullExpressionValue(extendPressExposureConstraintLayout2, "appItemRoot");
                // A fast click only logs. Unlike types 8 and 10, this branch falls through to the
                // common exit call instead of returning early.
                if (ClickThrottle.isFastClick(300, extendPressExposureConstraintLayout2)) {
                    LogUtils.INSTANCE.w("GameTagPreorderViewHolder", "onItemClick isFastClick");
                } else {
                    TagGameInfo gameInfo = itemInfo5.getGameInfo();
                    // Items without game info do nothing after the throttle check: no coroutine is
                    // launched and no preorder is reported.
                    if (gameInfo != null) {
                        AppInstallButton appInstallButton4 = itemGameTagBinding.downloadButton;
                        Intrinsics.checkNotNullExpressionValue(appInstallButton4, "btnDownloadBlue");
                        // The exposure coroutine gets the holder, position, item, download button,
                        // false and the game info, and is launched in the holder's scope.
                        CoroutineDispatchUtils.launchInScope(gameTagPreorderViewHolder, new GameTagExposureCoroutine(gameTagPreorderViewHolder, i24, itemInfo5, appInstallButton4, false, gameInfo, null));
                        // The preorder click with source "37" is reported only for items marked
                        // isHonor, while the install switch is "1" and the button is not already
                        // preordered.
                        if (itemInfo5.isHonor() && Intrinsics.areEqual(AppConfig.INSTANCE.getInstallSwitch(), "1") && !appInstallButton4.preOrdered) {
                            gameTagPreorderViewHolder.onPreorderClick(itemInfo5, "37", appInstallButton4);
                        }
                    }
                }
                NBSActionInstrumentation.onClickEventExit();
                return;
            case 17:
                AppSubServiceView appSubServiceView = (AppSubServiceView) this.owner;
                final AppSubService appSubService = (AppSubService) this.payload;
                int i26 = this.position;
                int i27 = AppSubServiceView.DEFAULT_FLAG;
                NBSActionInstrumentation.onClickEventEnter(view);
                Intrinsics.checkNotNullParameter(appSubServiceView, "this$0");
                Intrinsics.checkNotNullParameter(appSubService, "$service");
                // Tracking reads the service at this position from the view's own list, not the
                // captured service. An out-of-range position yields null, which skips tracking,
                // but the link below still opens.
                AppSubService appSubService2 = ListUtils.getOrNull(i26, appSubServiceView.services);
                if (appSubService2 != null) {
                    Tracker2 analyticsReporter3 = AnalyticsHolder.tracker;
                    LinkedHashMap linkedHashMap4 = new LinkedHashMap();
                    linkedHashMap4.put("tp_id", appSubServiceView.pageId);
                    String str5 = appSubServiceView.subPageId;
                    // sub_tp_id is added only when the view has a sub page id, so the event
                    // carries no such key otherwise.
                    if (str5 != null) {
                        linkedHashMap4.put("sub_tp_id", str5);
                    }
                    linkedHashMap4.put("app_name", appSubService2.getAppName());
                    linkedHashMap4.put("package_name", appSubService2.getPkgName());
                    linkedHashMap4.put("item_pos", String.valueOf(i26));
                    // web_req_id is the tracker's current web request id, shared across branches
                    // 17 and 21.
                    linkedHashMap4.put("web_req_id", analyticsReporter3.webReqId);
                    linkedHashMap4.put("service_source", appSubService2.getServiceSource());
                    linkedHashMap4.put("service_id", appSubService2.getServiceId());
                    linkedHashMap4.put("service_name", appSubService2.getServiceName());
                    linkedHashMap4.put("material_id", appSubService2.getMaterialId());
                    linkedHashMap4.put("jump_type", "2");
                    analyticsReporter3.track("881301010057", linkedHashMap4);
                }
                Context context3 = appSubServiceView.getContext();
                Intrinsics.checkNotNullExpressionValue(context3, "getContext(...)");
                // The captured service, not the list entry, supplies the deep link. A LinkInfo
                // with 2 as its first argument is built from its deeplink, app name, package,
                // version code and API level, with the remaining six fields null, and opened as a
                // one-element list.
                CoroutineDispatchUtils.openLinks(context3, CollectionsKt.listOf(new LinkInfo(2, appSubService.getDeeplink(), appSubService.getAppName(), appSubService.getPkgName(), Integer.valueOf(appSubService.getAppVersionCode()), Integer.valueOf(appSubService.getAndroidApiLevel()), null, null, null, null, null, null)));
                NBSActionInstrumentation.onClickEventExit();
                return;
            case 18:
                PictureAdapter pictureAdapter = (PictureAdapter) this.owner;
                Uri uri2 = (Uri) this.payload;
                int i28 = this.position;
                NBSActionInstrumentation.onClickEventEnter(view);
                Intrinsics.checkNotNullParameter(pictureAdapter, "this$0");
                Intrinsics.checkNotNullParameter(uri2, "$pictureUri");
                // The listener learns about the removed Uri before the list changes, so it sees
                // the state from before the removal.
                pictureAdapter.listener.invoke(uri2);
                ArrayList arrayList2 = pictureAdapter.uris;
                // remove(int) removes by index. The position must still be within the list, or
                // this throws IndexOutOfBoundsException.
                arrayList2.remove(i28);
                // The list keeps a trailing null as the add-picture slot. An empty list becomes
                // [null], and a list of one to three items whose last entry is a real Uri gets a
                // null appended. For example, [a, b, c, d] minus b gives [a, c, d], which becomes
                // [a, c, d, null], while [a, null] minus a gives [null], which is left as is.
                if (arrayList2.isEmpty()) {
                    LogUtils.INSTANCE.i("AddPictureAdapter", "remove, mDataList is empty, add a null item");
                    arrayList2.add(null);
                } else if (arrayList2.size() < 4 && ListUtils.getOrNull((arrayList2.size() - 1) + 0, arrayList2) != null) {
                    LogUtils.INSTANCE.i("AddPictureAdapter", "remove, mDataList last item is not null, add a null item");
                    arrayList2.add(null);
                }
                // The whole adapter is refreshed because both a removal and an append may have
                // happened in a single click.
                pictureAdapter.notifyDataSetChanged();
                NBSActionInstrumentation.onClickEventExit();
                return;
            case 19:
                AppResultItem appResultItem = (AppResultItem) this.owner;
                BestSearchAppAdapter bestSearchAppAdapter = (BestSearchAppAdapter) this.payload;
                int i29 = this.position;
                NBSActionInstrumentation.onClickEventEnter(view);
                Intrinsics.checkNotNullParameter(appResultItem, "$data");
                Intrinsics.checkNotNullParameter(bestSearchAppAdapter, "this$0");
                // When allowClick returns true, it is treated as a double click: the branch ends
                // without opening the app or sending the event.
                if (ClickThrottle.allowClick(view, false)) {
                    LogUtils.INSTANCE.i("BestSearchAppAdapter", "setClickAppItemLister, isDoubleClick");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                final String str6 = appResultItem.packageName;
                final String str7 = appResultItem.intentUri;
                // Only items with an intent URI try to open. Items without one skip straight to
                // the click event below, which is sent in every non-throttled case.
                if (str7 != null) {
                    LogUtils.INSTANCE.i("BestSearchAppAdapter", "setClickAppItemLister, open app");
                    boolean isPackageInstalled = PackageUtils.isPackageInstalled(str6);
                    Context context4 = bestSearchAppAdapter.context;
                    if (isPackageInstalled) {
                        Intent parseUri;
                        // An empty URI, or one that Intent.parseUri rejects, leaves the intent
                        // null, so nothing is launched, but the event is still tracked.
                        if (str7.length() == 0) {
                            LogUtils.INSTANCE.w("IntentUtils", "uri is null");
                            parseUri = null;
                        } else {
                            try {
                                parseUri = Intent.parseUri(str7, 0);
                            } catch (Throwable th) {
                                LogUtils.INSTANCE.e("IntentUtils", th);
                                parseUri = null;
                            }
                        }
                        // When the package has a non-empty cid, both the honor_cid and mode_name
                        // extras are added to the intent. With an empty cid, the intent is
                        // launched unchanged.
                        String honorCid = CidResolver.getInstance().getCid(str6);
                        if (honorCid.length() > 0) {
                            if (parseUri != null) {
                                parseUri.putExtra("honor_cid", honorCid);
                            }
                            if (parseUri != null) {
                                parseUri.putExtra("mode_name", "search_location");
                            }
                        }
                        // The intent is serialized back with toUri(0), so the extras added above
                        // travel inside the launched URI string.
                        if (parseUri != null && (uri = parseUri.toUri(0)) != null) {
                            ActivityLauncher.INSTANCE.launchUri(context4, uri);
                        }
                    } else {
                        // For a package that is not installed, the user gets a not-installed
                        // toast, and the keyboard is closed instead of anything being launched.
                        LogUtils.INSTANCE.i("BestSearchAppAdapter", "app is not installed");
                        ToastUtils2 toastUtils2 = ToastUtils2.INSTANCE;
                        HashUtils.notifyWithStringResource(context4, R.string.not_installed, "getString(...)", toastUtils2, 0);
                        MutableLiveData mutableLiveData2 = ImeStatement.sharedLiveData;
                        AppSearchHelper.closeKeyboard(context4, new ImeCloseParam("hideMatchLocationAppItemSoft"));
                    }
                }
                Tracker2 analyticsReporter4 = AnalyticsHolder.tracker;
                LinkedHashMap linkedHashMap5 = new LinkedHashMap();
                linkedHashMap5.put("tp_id", "H02");
                linkedHashMap5.put("sub_tp_id", "H29");
                linkedHashMap5.put("event_type", "0");
                linkedHashMap5.put("item_pos", String.valueOf(i29));
                // item_count is the adapter's current list size at click time, and item_pos is the
                // stored position.
                linkedHashMap5.put("item_count", String.valueOf(bestSearchAppAdapter.items.size()));
                String str8 = appResultItem.appName;
                linkedHashMap5.put("app_name", str8 != null ? str8 : "");
                linkedHashMap5.put("package_name", str6);
                // web_req_id comes from the adapter's query request-tracking id, not from the
                // tracker as in type 17.
                linkedHashMap5.put("web_req_id", bestSearchAppAdapter.query.bReqTrack.getBRequestId());
                analyticsReporter4.track("881301010087", linkedHashMap5);
                NBSActionInstrumentation.onClickEventExit();
                return;
            case 20:
                BestSearchAppAdapter bestSearchAppAdapter2 = (BestSearchAppAdapter) this.owner;
                AppSubService appSubService3 = (AppSubService) this.payload;
                int i30 = this.position;
                NBSActionInstrumentation.onClickEventEnter(view);
                Intrinsics.checkNotNullParameter(bestSearchAppAdapter2, "this$0");
                Intrinsics.checkNotNullParameter(appSubService3, "$data");
                // Uses the same double-click rule as type 19. A rejected click opens nothing and
                // is not tracked.
                if (ClickThrottle.allowClick(view, false)) {
                    LogUtils.INSTANCE.i("BestSearchAppAdapter", "setServiceClickListener, isDoubleClick");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                LogUtils.INSTANCE.i("BestSearchAppAdapter", "setServiceClickListener, open service");
                // The same single-link list as in type 17, built from the clicked service and
                // opened with the adapter's context.
                List wrapAsList = CollectionsKt.listOf(new LinkInfo(2, appSubService3.getDeeplink(), appSubService3.getAppName(), appSubService3.getPkgName(), Integer.valueOf(appSubService3.getAppVersionCode()), Integer.valueOf(appSubService3.getAndroidApiLevel()), null, null, null, null, null, null));
                CoroutineDispatchUtils.openLinks(bestSearchAppAdapter2.context, wrapAsList);
                Tracker2 analyticsReporter5 = AnalyticsHolder.tracker;
                LinkedHashMap linkedHashMap6 = new LinkedHashMap();
                linkedHashMap6.put("tp_id", "H02");
                linkedHashMap6.put("sub_tp_id", "H29");
                linkedHashMap6.put("event_type", "0");
                linkedHashMap6.put("item_pos", String.valueOf(i30));
                linkedHashMap6.put("item_count", String.valueOf(bestSearchAppAdapter2.items.size()));
                linkedHashMap6.put("app_name", appSubService3.getAppName());
                linkedHashMap6.put("package_name", appSubService3.getPkgName());
                linkedHashMap6.put("service_source", appSubService3.getServiceSource());
                linkedHashMap6.put("service_name", appSubService3.getServiceName());
                linkedHashMap6.put("service_id", appSubService3.getServiceId());
                linkedHashMap6.put("material_id", appSubService3.getMaterialId());
                // business_id and app_type fall back to empty strings when missing. The event id
                // matches type 19's app click, and the service fields tell the two apart.
                String businessId = appSubService3.getBusinessId();
                if (businessId == null) {
                    businessId = "";
                }
                linkedHashMap6.put("business_id", businessId);
                String appType = appSubService3.getAppType();
                linkedHashMap6.put("app_type", appType != null ? appType : "");
                linkedHashMap6.put("web_req_id", bestSearchAppAdapter2.query.bReqTrack.getBRequestId());
                analyticsReporter5.track("881301010087", linkedHashMap6);
                NBSActionInstrumentation.onClickEventExit();
                return;
            case 21:
                BindingViewHolder bindingViewHolder = (BindingViewHolder) this.owner;
                RecommendNews recommendNews = (RecommendNews) this.payload;
                int i31 = this.position;
                int i32 = BindingViewHolder.DEFAULT_TYPE;
                NBSActionInstrumentation.onClickEventEnter(view);
                Intrinsics.checkNotNullParameter(bindingViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(recommendNews, "$recommendNews");
                // The feed page is opened from the item view's context, before the click is
                // tracked.
                Context context5 = bindingViewHolder.itemView.getContext();
                Intrinsics.checkNotNullExpressionValue(context5, "getContext(...)");
                RecommendNewsPageParams recommendNewsPageParams = new RecommendNewsPageParams(recommendNews);
                LogUtils logUtils2 = LogUtils.INSTANCE;
                recommendNewsPageParams.infoClass();
                Objects.toString(recommendNewsPageParams.businessKeyList());
                HiFeedClient.INSTANCE.goPage(context5, recommendNewsPageParams);
                // item_pos is the holder's live binding position at click time, while the stored
                // position is reported as item_count.
                int bindingAdapterPosition = bindingViewHolder.getBindingAdapterPosition();
                Tracker2 analyticsReporter6 = AnalyticsHolder.tracker;
                LinkedHashMap linkedHashMap7 = new LinkedHashMap();
                linkedHashMap7.put("sub_tp_id", "H29");
                linkedHashMap7.put("b_request_id", recommendNews.getBRequestId());
                linkedHashMap7.put("b_query", recommendNews.getBQuery());
                linkedHashMap7.put("b_query_type", recommendNews.getBQueryType());
                linkedHashMap7.put("b_round_id", analyticsReporter6.getRoundId());
                linkedHashMap7.put("tp_id", "H02");
                linkedHashMap7.put("req_id", recommendNews.getReqId());
                linkedHashMap7.put("web_req_id", analyticsReporter6.webReqId);
                linkedHashMap7.put("item_pos", String.valueOf(bindingAdapterPosition));
                linkedHashMap7.put("item_count", String.valueOf(i31));
                NewsStreamExt newsStreamExt = recommendNews.getNewsStreamExt();
                // cp_id, item_id and id come from the optional stream extension. Each one is an
                // empty string when the extension or the field is missing.
                String cpId = newsStreamExt != null ? newsStreamExt.getCpId() : null;
                if (cpId == null) {
                    cpId = "";
                }
                linkedHashMap7.put("cp_id", cpId);
                NewsStreamExt newsStreamExt2 = recommendNews.getNewsStreamExt();
                String itemId = newsStreamExt2 != null ? newsStreamExt2.getItemId() : null;
                if (itemId == null) {
                    itemId = "";
                }
                linkedHashMap7.put("item_id", itemId);
                String newsType = recommendNews.getNewsType();
                if (newsType == null) {
                    newsType = "";
                }
                linkedHashMap7.put("news_type", newsType);
                String infoClass = recommendNews.getInfoClass();
                linkedHashMap7.put("info_class", infoClass != null ? infoClass : "");
                NewsStreamExt newsStreamExt3 = recommendNews.getNewsStreamExt();
                String uniqueId = newsStreamExt3 != null ? newsStreamExt3.getUniqueId() : null;
                linkedHashMap7.put("id", uniqueId != null ? uniqueId : "");
                String title = recommendNews.getTitle();
                linkedHashMap7.put("title", title != null ? title : "");
                analyticsReporter6.track("881305170002", linkedHashMap7);
                NBSActionInstrumentation.onClickEventExit();
                return;
            case 22:
                TabModel tabModel3 = (TabModel) this.owner;
                SearchTagTabAdapter searchTagTabAdapter = (SearchTagTabAdapter) this.payload;
                int i33 = this.position;
                NBSActionInstrumentation.onClickEventEnter(view);
                Intrinsics.checkNotNullParameter(searchTagTabAdapter, "this$0");
                MutableLiveData mutableLiveData3 = ImeStatement.sharedLiveData;
                CopyOnWriteArrayList copyOnWriteArrayList = ActivityStack.activities;
                // The keyboard is closed on the top activity of the stack before the click is
                // tracked or the tab switched.
                AppSearchHelper.closeKeyboard(ActivityStack.getTopActivity(), new ImeCloseParam("hideClickFeedsTagSoft"));
                Intrinsics.checkNotNull(tabModel3);
                // Request tracking comes from the adapter's current tab query. The adapter's
                // default tab supplies the def_tag_type and def_tag_name fields.
                BReqTrack bReqTrack = searchTagTabAdapter.tab.getQuery().bReqTrack;
                TabModel tabModel4 = searchTagTabAdapter.defTab;
                Intrinsics.checkNotNullParameter(tabModel4, "defTab");
                Intrinsics.checkNotNullParameter(bReqTrack, "bTrack");
                Tracker2 analyticsReporter7 = AnalyticsHolder.tracker;
                LinkedHashMap linkedHashMap8 = new LinkedHashMap();
                linkedHashMap8.put("tp_id", "H02");
                // Fields this click has no data for are sent as empty strings, and can_jump is
                // sent as "0".
                linkedHashMap8.put("req_id", "");
                linkedHashMap8.put("tag_id", "");
                linkedHashMap8.put("algo_id", "");
                linkedHashMap8.put("algo_trace_id", "");
                linkedHashMap8.put("card_source", "");
                linkedHashMap8.put("can_jump", "0");
                linkedHashMap8.put("tag_name", tabModel3.getLocalizedName(AppContextHolder2.getAppContext()));
                linkedHashMap8.put("position", String.valueOf(i33));
                linkedHashMap8.put("event_type", "0");
                linkedHashMap8.put("tag_type", tabModel3.getTabCode());
                linkedHashMap8.put("def_tag_type", tabModel4.getTabCode());
                linkedHashMap8.put("def_tag_name", tabModel4.getLocalizedName(AppContextHolder2.getAppContext()));
                String str9 = bReqTrack.getBRequestId();
                // HashUtils.putPairs is given the b_request_id key with the request id, the
                // tracker and the b_round_id key. The same request id is then sent again as
                // web_req_id.
                HashUtils.putPairs(linkedHashMap8, "b_request_id", str9, analyticsReporter7, "b_round_id");
                linkedHashMap8.put("b_query", bReqTrack.getBQuery());
                linkedHashMap8.put("b_query_type", bReqTrack.getBQueryType());
                linkedHashMap8.put("web_req_id", str9);
                analyticsReporter7.track("881301117", linkedHashMap8);
                // The switch happens only when a different tab is clicked, and filters are cleared
                // first so the new tab starts without them. Clicking the tab that is already
                // selected only sends the event.
                if (searchTagTabAdapter.tab.getSelectedTab().getId() != tabModel3.getId()) {
                    searchTagTabAdapter.vm.clearFilters();
                    ResultViewModel.switchTab(searchTagTabAdapter.vm, tabModel3.getId(), false, null, 14);
                }
                NBSActionInstrumentation.onClickEventExit();
                return;
            case 23:
                LocalDataStrategy localDataStrategy = (LocalDataStrategy) this.owner;
                LocalDataItem localDataItem = (LocalDataItem) this.payload;
                int i34 = this.position;
                NBSActionInstrumentation.onClickEventEnter(view);
                Intrinsics.checkNotNullParameter(localDataStrategy, "this$0");
                Intrinsics.checkNotNullParameter(localDataItem, "$data");
                Tracker2 analyticsReporter8 = AnalyticsHolder.tracker;
                // Six pairs are built, then copied into a LinkedHashMap in array order, so the
                // event keys keep that order.
                Pair[] pairs = new Pair[6];
                pairs[0] = new Pair("tp_id", "H02");
                pairs[1] = new Pair("sub_tp_id", "H29");
                boolean enabled = FeatureFlags.enabled;
                // floor_id is derived from the first result's package name, or from an empty
                // string when the result list is empty or the package is null.
                SearchResultData searchResultData = ListUtils.firstElementOrNull(localDataItem.data);
                String str;
                if (searchResultData == null || (str = searchResultData.getPkgName()) == null) {
                    str = "";
                }
                pairs[2] = new Pair("floor_id", SearchTrackUtil.getPackageSourceCode(str));
                pairs[3] = new Pair("floor_pos", String.valueOf(i34));
                pairs[4] = new Pair("click_type", "23");
                pairs[5] = new Pair("web_req_id", analyticsReporter8.webReqId);
                LinkedHashMap pairMap = new LinkedHashMap();
                for (Pair pair : pairs) {
                    pairMap.put(pair.first, pair.second);
                }
                analyticsReporter8.track("881301107", pairMap);
                // After tracking, the view model receives an InsertAfterIntent carrying the
                // query's request number.
                InsertAfterIntent insertAfterIntent = new InsertAfterIntent(localDataItem.query.reqNo);
                localDataStrategy.viewModel.sendIntent(insertAfterIntent, null);
                NBSActionInstrumentation.onClickEventExit();
                return;
            case 24:
                SettingsScopeAdapter bindingItemAdapter = (SettingsScopeAdapter) this.owner;
                BindingViewHolder3 bindingItemHolder = (BindingViewHolder3) this.payload;
                NBSActionInstrumentation.onClickEventEnter(view);
                Intrinsics.checkNotNullParameter(bindingItemAdapter, "this$0");
                Intrinsics.checkNotNullParameter(bindingItemHolder, "$holder");
                // Toggles the settings item at the stored position, using the holder's binding as
                // the view to update.
                bindingItemAdapter.toggleItem(this.position, bindingItemHolder.binding);
                NBSActionInstrumentation.onClickEventExit();
                return;
            case 26: {
                // The big photo's save button: asks before the shown photo is saved to the gallery
                // (AisoPhotoClickListener 0 cancels, 1 saves), one save dialog at a time, as the
                // answer header's save button does.
                AisoPhotoBigActivity photoActivity = (AisoPhotoBigActivity) this.owner;
                NBSActionInstrumentation.onClickEventEnter(view);
                // The dialog is shown only when none with this tag is showing and the fragment
                // manager has not saved its state, since showing a dialog fragment after a state
                // save throws.
                if (!DialogManager.isDialogShowing("AiSaveImageDialog")
                        && !photoActivity.getSupportFragmentManager().isStateSaved()) {
                    new AiSaveImageDialog(new AisoPhotoClickListener(photoActivity, 0),
                            new AisoPhotoClickListener(photoActivity, 1))
                            .show(photoActivity.getSupportFragmentManager(), "AiSaveImageDialog");
                }
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            default:
                // Any type without its own case lands here and is treated as a settings toggle
                // with the binding passed directly. Such a type built with other owner or payload
                // classes throws ClassCastException.
                SettingsScopeAdapter bindingItemAdapter2 = (SettingsScopeAdapter) this.owner;
                ViewBinding itemBinding = (ViewBinding) this.payload;
                NBSActionInstrumentation.onClickEventEnter(view);
                Intrinsics.checkNotNullParameter(bindingItemAdapter2, "this$0");
                Intrinsics.checkNotNullParameter(itemBinding, "$binding");
                bindingItemAdapter2.toggleItem(this.position, itemBinding);
                NBSActionInstrumentation.onClickEventExit();
                return;
        }
    }

}
