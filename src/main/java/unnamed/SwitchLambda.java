/*
 * A single Function0 whose invoke() runs one of many bodies, picked by caseIndex, against a
 * captured target that each case casts to its own type. The bodies cover several jobs: building a
 * domain-to-IP fallback map from an asset, removing a network listener, advancing a dialog queue,
 * refreshing the wallpaper under a class lock, creating bindings and observers, resolving page
 * codes, and migrating suggestions to disk. Cases that only have side effects return Unit; the
 * others return the object they build. An index without a body throws
 * UnsupportedOperationException.
 */
package unnamed;

import kotlin.Pair;

import kotlin.collections.CollectionsKt;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.hihonor.adsdk.base.api.BaseExpressAd;
import com.hihonor.obs.cloud.data.FallbackIp;
import com.hihonor.search.R;
import com.hihonor.search.feature.aiso.AisoAnswerActivity;
import com.hihonor.search.feature.aiso.AisoBlankActivity;
import com.hihonor.search.feature.aiso.AisoPhotoBigActivity;
import com.hihonor.search.feature.aiso.dialog.AiNegFeedBackDialog;
import com.hihonor.search.feature.aiso.dialog.AiSoLLmDialog;
import com.hihonor.search.feature.aiso.dialog.AiSoPersonalizedDialog;
import com.hihonor.search.feature.aiso.view.CrossFileDldButton;
import com.hihonor.search.feature.aiso.view.markdown.image.MarkdownAdLayout;
import com.hihonor.search.feature.mainpage.data.local.model.SearchResultData;
import com.hihonor.search.feature.mainpage.data.local.model.SuggestData;
import com.hihonor.search.utils.LogUtils;
import com.squareup.moshi.Types;

import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class SwitchLambda implements Function0 {

    /**
     * Chooses the branch in invoke(). It is fixed at construction, so each instance always runs
     * the same body.
     */
    public final int caseIndex;

    /**
     * Captured receiver. Its runtime type must fit the cast in the chosen case, or invoke() throws
     * ClassCastException. Most cases also reject null through checkNotNullParameter; case 26
     * accepts null.
     */
    public final Object target;

    /**
     * The arguments come in the order (target, index), the reverse of the field order.
     */
    public SwitchLambda(Object obj, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        Object value = null;
        switch (this.caseIndex) {
            case 0:
                // Builds a map from domain to IP list out of the fallback_ip.json asset, which
                // Moshi parses as List<FallbackIp>.
                EnhancedDns this$0 = (EnhancedDns) this.target;
                String str = "this$0";
                Intrinsics.checkNotNullParameter(this$0, str);
                String fileName = "fallback_ip.json";
                String json = AppLog.readAssetFile(AppContextHolder2.getAppContext(), fileName);
                HashMap<String, List<String>> map = new HashMap<>();
                ParameterizedType type = Types.newParameterizedType(List.class, FallbackIp.class);
                Intrinsics.checkNotNullExpressionValue(type, "newParameterizedType(...)");
                List list = (List) MoshiHolder.fromJson(json, type);


                List<FallbackIp> list2;

                // A null parse result is treated as an empty list, so the caller gets an empty
                // map, never null.
                if (list == null) {
                    list2 = new ArrayList<>();
                } else {
                    list2 = list;
                }
                for (FallbackIp fallbackIp : list2) {
                    String domain = fallbackIp.getDomain();
                    // Entries with a null or empty domain, or a null or empty IP list, are
                    // skipped. A repeated domain replaces the earlier entry because HashMap.put
                    // overwrites.
                    if (domain != null && domain.length() != 0) {
                        Collection ipList = fallbackIp.getIpList();
                        if (ipList != null && !ipList.isEmpty()) {
                            HashMap<String, List<String>> hashMap2 = map;
                            String domain2 = fallbackIp.getDomain();
                            List<String> ipList2 = fallbackIp.getIpList();
                            hashMap2.put(domain2, ipList2);
                        }
                    }
                }
                return map;
            case 1:
                // Unregisters the captured status listener from the shared CrossNetworkManager.
                CrossNetworkManager.StatusListener listener = (CrossNetworkManager.StatusListener) this.target;
                LogUtils.INSTANCE.i("AppInstaller", "removeNetworkTypeChangeListener");
                CrossNetworkManager.INSTANCE.removeStatusListener(listener);
                return Unit.INSTANCE;
            case 2:
                DialogManager this_runCatching = (DialogManager) this.target;
                Intrinsics.checkNotNullParameter(this_runCatching, "$this_runCatching");


                // Removes the head of the shared static dialog queue before asking for the next
                // dialog, so showNextDialog works on what remains.
                DialogManager.dialogQueue.poll();

                DialogManager.showNextDialog();
                return Unit.INSTANCE;
            case 3:
                MultiWindowActivity this$02 = (MultiWindowActivity) this.target;
                String string = "this$0";
                Intrinsics.checkNotNullParameter(this$02, string);
                // Returns a new ActivityCallbackAdapter each call, already marked active.
                ActivityCallbackAdapter callbackAdapter = new ActivityCallbackAdapter();
                callbackAdapter.active = true;
                return callbackAdapter;
            case 4:
                WallpaperSource wallpaperSource = (WallpaperSource) this.target;
                String str2 = "$from";
                Intrinsics.checkNotNullParameter(wallpaperSource, str2);
                // Refreshes the wallpaper for the given source and returns Unit on every path,
                // including failures.
                LogUtils.INSTANCE.i("WallPaperMgr", "refreshWallPaper " + wallpaperSource);
                WallpaperHelper wallpaperHelper = WallpaperHelper.INSTANCE;

                // The dark mode flag is read once and reused for every bitmap, cache task and
                // exposure event below.
                boolean isDarkMode = WallpaperHelper.isDarkMode();
                // Without a signed privacy agreement, the default bitmap fills both slots and the
                // method returns before WallpaperManager is touched.
                if (!PrivacyControlManager.isPrivacySigned()) {
                    Bitmap defaultBitmap = WallpaperHelper.getDefaultBitmap(isDarkMode);
                    WallpaperHelper.resetWallpaper(defaultBitmap, defaultBitmap, wallpaperSource, "", true, false);
                    LogUtils.INSTANCE.i("WallPaperMgr", "refreshWallPaper isAcceptPrivacy false");
                    return Unit.INSTANCE;
                }
                // If reading the id throws, wallPaperId stays 0 and both keys below are built from
                // 0.
                int wallPaperId = 0;
                try {
                    wallPaperId = WallpaperManager.getInstance(AppContextHolder2.getAppContext()).getWallpaperId(1);
                } catch (Exception unused) {
                }
                // cacheKey names the first bitmap of the pair and name names the second; both come
                // from the same wallpaper id.
                String cacheKey = WallpaperHelper.getCacheKey(wallpaperHelper, wallPaperId, false, 2);

                String name = WallpaperHelper.buildCacheKey(wallPaperId, true);
                // requestCount holds the hash of the key being processed. A call whose key hashes
                // the same, for example a second refresh for the same id, returns at once. A
                // different key with an equal hash is treated the same way.
                if (WallpaperHelper.requestCount.get() == cacheKey.hashCode()) {
                    LogUtils logUtils = LogUtils.INSTANCE;
                    logUtils.i("WallPaperMgr", CommonUtils.concatInt("refreshWallPaper another is running ", cacheKey.hashCode()));
                    return Unit.INSTANCE;
                } else {
                    try {
                        String key;
                        Bitmap bitmap;
                        // Holding the class lock keeps refreshes one at a time. The key's hash is
                        // published first so the early-return check above can see it.
                        synchronized (WallpaperHelper.class) {
                            key = cacheKey;
                            WallpaperHelper.requestCount.set(key.hashCode());
                            bitmap = null;
                            // set when a newer wallpaper was requested, which skips applying this result
                            boolean restartRequested = false;
                            boolean isAvatarWallpaper = WallpaperHelper.isAvatarWallpaper();
                            Pair exposurePage;
                            // For an avatar wallpaper with source PRELOAD or WALLPAPER_CHANGE, the
                            // cache is skipped and the pair starts null, which forces a new
                            // creation below.
                            if (WallpaperHelper.isAvatarWallpaper() && (wallpaperSource == WallpaperSource.PRELOAD || wallpaperSource == WallpaperSource.WALLPAPER_CHANGE)) {
                                exposurePage = null;
                            } else {

                                WallpaperTaskHolder bitmapCache = WallpaperHelper.cache;

                                // On a cache hit, a WallpaperCacheTask is scheduled after 5000 ms,
                                // the exposure is reported, and the cached bitmap is used as the
                                // first bitmap.
                                Bitmap bitmap2 = WallpaperTaskHolder.loadWallpaper(key);

                                if (bitmap2 != null) {
                                    LogUtils.INSTANCE.i("WallPaperMgr", "createWallPaper use cache ".concat(key));
                                    String key4 = key;
                                    ImageLoader3.runDelayed(AppContextHolder2.getAppContext(), new WallpaperCacheTask(bitmapCache, wallpaperSource, key4, isDarkMode, WallpaperHelper.isAvatarWallpaper()), 5000L);
                                    WallpaperHelper.reportWallpaperEvent(new WallpaperExposureBean(isDarkMode, key4, wallpaperSource.name(), "", "0", "", "", "", isAvatarWallpaper));
                                    bitmap = bitmap2;
                                }

                                // The second bitmap is looked up whether or not the first was
                                // found, so the pair may hold a null first bitmap and a cached
                                // second one.
                                Bitmap bitmap3 = WallpaperTaskHolder.loadWallpaper(name);
                                exposurePage = new Pair(bitmap, bitmap3);
                            }

                            // With no first bitmap, either from a cache miss or from the avatar
                            // bypass, a newly created pair replaces whatever the cache lookup
                            // produced.
                            if (bitmap == null) {
                                Context instance = AppContextHolder2.getAppContext();
                                String key2 = key;
                                exposurePage = AppSearchHelper.createWallpaper(instance, key2, isDarkMode, wallpaperSource);
                                // A failed creation only reports an event. If a pair came back
                                // with a null first bitmap, it still reaches resetWallpaper below
                                // with that null.
                                if (exposurePage == null || exposurePage.getFirst() == null) {
                                    WallpaperHelper.reportWallpaperEvent(new WallpaperExposureBean(isDarkMode, key2, wallpaperSource.name(), "1", "1", "0", "0", "", isAvatarWallpaper));
                                } else {

                                    // z is true when the key used no longer equals a freshly
                                    // computed cache key. The result is then treated as outdated:
                                    // a new REQUEST refresh starts, and restartRequested keeps
                                    // this pair from being applied.
                                    boolean z = !Intrinsics.areEqual(key, WallpaperHelper.getCacheKey(wallpaperHelper, 0, false, 3));

                                    LogUtils.INSTANCE.i("WallPaperMgr", "createWallPaper create new finished " + z + " " + key2);
                                    if (z) {
                                        WallpaperHelper.refreshWallpaper(WallpaperSource.REQUEST);
                                        WallpaperHelper.reportWallpaperEvent(new WallpaperExposureBean(isDarkMode, key2, wallpaperSource.name(), "1", "1", "0", "1", "", isAvatarWallpaper));
                                        restartRequested = true;
                                    } else {
                                        // Each non-null bitmap of the new pair is saved
                                        // asynchronously under its own key, the first under key2
                                        // and the second under name.
                                        Bitmap bitmap4 = (Bitmap) exposurePage.getFirst();
                                        if (bitmap4 != null) {

                                            WallpaperTaskHolder saveCache = WallpaperHelper.cache;

                                            BitmapSaveOrTrackTask bitmapSaveOrTrackTask = new BitmapSaveOrTrackTask(bitmap4, key2, saveCache, wallPaperId);
                                            ImageLoader3.runAsync(AppContextHolder2.getAppContext(), bitmapSaveOrTrackTask);
                                        }
                                        Bitmap bitmap5 = (Bitmap) exposurePage.getSecond();
                                        if (bitmap5 != null) {

                                            WallpaperTaskHolder secondCache = WallpaperHelper.cache;
                                            Intrinsics.checkNotNullParameter(name, "id");

                                            BitmapSaveOrTrackTask bitmapSaveOrTrackTask = new BitmapSaveOrTrackTask(bitmap5, name, secondCache, wallPaperId);
                                            ImageLoader3.runAsync(AppContextHolder2.getAppContext(), bitmapSaveOrTrackTask);
                                        }
                                        WallpaperHelper.reportWallpaperEvent(new WallpaperExposureBean(isDarkMode, key2, wallpaperSource.name(), "0", "1", "0", "0", "", isAvatarWallpaper));
                                    }
                                }
                            }
                            // The pair is applied only if one exists and no newer refresh was
                            // started.
                            if (exposurePage != null && !restartRequested) {
                                WallpaperHelper.resetWallpaper((Bitmap) exposurePage.getFirst(), (Bitmap) exposurePage.getSecond(), wallpaperSource, key, false, isAvatarWallpaper);
                            }
                        }
                        // requestCount is reset to 0 after normal completion so that later
                        // refreshes for the same key are not turned away.
                        WallpaperHelper.requestCount.set(0);
                        return Unit.INSTANCE;
                    } catch (Throwable th) {
                        // Any Throwable is swallowed, but the reset still happens, so a failed
                        // refresh cannot block later ones.
                        WallpaperHelper.requestCount.set(0);
                        return Unit.INSTANCE;
                    }
                }
            case 5:
                AisoBlankActivity aisoBlankActivity = (AisoBlankActivity) this.target;
                String str5 = "this$0";

                Intrinsics.checkNotNullParameter(aisoBlankActivity, str5);
                // Wraps the activity in a TaggedObserver created with kind 12.
                return new TaggedObserver(aisoBlankActivity, 12);
            case 6:
                Activity activity = (AisoPhotoBigActivity) this.target;
                String str6 = "this$0";

                Intrinsics.checkNotNullParameter(activity, str6);
                // Inflates the big-photo binding with the activity's own layout inflater.
                return AisoBigPhotoBinding.inflate(activity.getLayoutInflater());
            case 7:
                AiNegFeedBackDialog aiNegFeedBackDialog = (AiNegFeedBackDialog) this.target;
                String str9 = "this$0";

                Intrinsics.checkNotNullParameter(aiNegFeedBackDialog, str9);

                // Page code: "H36" for an AisoAnswerActivity in history mode, "H44" for one in any
                // other mode, and "H02" for any other host. Cases 11 and 14 apply the same rule to
                // a context and to an activity.
                if (aiNegFeedBackDialog.getActivity() instanceof AisoAnswerActivity) {
                    FragmentActivity activity4 = aiNegFeedBackDialog.getActivity();

                    AisoAnswerActivity aisoAnswerActivity = null;
                    if (activity4 instanceof AisoAnswerActivity) {
                        aisoAnswerActivity = (AisoAnswerActivity) activity4;
                    }
                    value = aisoAnswerActivity;
                    return (value != null ? ((AisoAnswerActivity) value).isHistoryMode : false) ? "H36" : "H44";
                }
                return "H02";


            case 8:
                AiSoLLmDialog aiSoLLmDialog = (AiSoLLmDialog) this.target;
                String str12 = "this$0";
                Intrinsics.checkNotNullParameter(aiSoLLmDialog, str12);
                // Wraps the dialog in a TaggedObserver created with kind 16.
                return new TaggedObserver(aiSoLLmDialog, 16);
            case 9:
                Fragment hiddenFero2 = (AiSoPersonalizedDialog) this.target;
                String str14 = "this$0";
                Intrinsics.checkNotNullParameter(hiddenFero2, str14);
                // Returns the eight localized personalization category labels, in this fixed
                // order, resolved through the fragment's getString.
                return CollectionsKt.listOf(new String[]{hiddenFero2.getString(R.string.aiso_personalized_dialog_age), hiddenFero2.getString(R.string.aiso_personalized_dialog_job), hiddenFero2.getString(R.string.aiso_personalized_dialog_location_information), hiddenFero2.getString(R.string.aiso_personalized_dialog_interests), hiddenFero2.getString(R.string.aiso_personalized_dialog_plan), hiddenFero2.getString(R.string.aiso_personalized_dialog_important_date), hiddenFero2.getString(R.string.aiso_personalized_dialog_important_person), hiddenFero2.getString(R.string.aiso_personalized_dialog_precise_location)});
            case 10:
                AiHistoryImageAdapter aiHistoryImageAdapter = (AiHistoryImageAdapter) this.target;
                String str15 = "this$0";
                Intrinsics.checkNotNullParameter(aiHistoryImageAdapter, str15);
                // Corner radius in whole pixels from the dimension resource, boxed as a Float.
                return Float.valueOf(aiHistoryImageAdapter.context.getResources().getDimensionPixelSize(R.dimen.magic_corner_radius_small));
            case 11:
                BaseCardAdapter baseCardAdapter = (BaseCardAdapter) this.target;
                String str19 = "this$0";
                Intrinsics.checkNotNullParameter(baseCardAdapter, str19);


                // Same page-code rule as case 7, with the adapter's context as the host.
                if (baseCardAdapter.context instanceof AisoAnswerActivity) {
                    Context ctx = baseCardAdapter.context;
                    AisoAnswerActivity aisoAnswerActivity = null;
                    if (ctx instanceof AisoAnswerActivity) {
                        aisoAnswerActivity = (AisoAnswerActivity) ctx;
                    }
                    value = aisoAnswerActivity;
                    return (value != null ? ((AisoAnswerActivity) value).isHistoryMode : false) ? "H36" : "H44";
                }
                return "H02";


            case 12:
            case 15:
            case 16:
            case 17:
            case 23:
            case 24:
            case 25:
            case 28:
            default:
                // Kinds no file creates (23, 24 and any other take the ad template branch); their bodies
                // are in SwitchLambdaLibraryCopies (see there).
                throw new UnsupportedOperationException("SwitchLambda kind " + caseIndex + " is not in the build");
            case 13:
                AiReferenceAdapter aiReferenceAdapter = (AiReferenceAdapter) this.target;
                Intrinsics.checkNotNullParameter(aiReferenceAdapter, "this$0");
                // Inflates item_ai_reference without a parent, then binds the inflated view.
                return ItemAiReferenceBinding.bind(LayoutInflater.from(aiReferenceAdapter.context).inflate(R.layout.item_ai_reference, null));
            case 14:
                Activity activity2 = (Activity) this.target;


                // Same page-code rule as case 7, with the captured activity itself as the host.
                // Unlike the other cases, the target is not null-checked before use.
                if (activity2 instanceof AisoAnswerActivity) {
                    AisoAnswerActivity aisoAnswerActivity = null;
                    if (activity2 instanceof AisoAnswerActivity) {
                        aisoAnswerActivity = (AisoAnswerActivity) activity2;
                    }
                    value = aisoAnswerActivity;
                    return (value != null ? ((AisoAnswerActivity) value).isHistoryMode : false) ? "H36" : "H44";
                }
                return "H02";


            case 18:
                HotelCardAdapter hotelCardAdapter = (HotelCardAdapter) this.target;
                String str25 = "this$0";
                Intrinsics.checkNotNullParameter(hotelCardAdapter, str25);
                // Returns the adapter's current visibleRows value, boxed.
                return Integer.valueOf(hotelCardAdapter.visibleRows);
            case 20:
                MarkdownAdLayout markdownAdLayout = (MarkdownAdLayout) this.target;
                String str26 = "this$0";
                Intrinsics.checkNotNullParameter(markdownAdLayout, str26);
                // Spacing in whole pixels from the ui_8_dip resource, boxed as a Float.
                return Float.valueOf(markdownAdLayout.getResources().getDimensionPixelSize(R.dimen.ui_8_dip));
            case 21:
                Typeface typeface = (Typeface) this.target;
                String str29 = "$typeface";
                Intrinsics.checkNotNullParameter(typeface, str29);
                // Creates a new Paint on each call, carrying the captured typeface.
                Paint paint = new Paint();
                paint.setTypeface(typeface);
                return paint;
            case 22:
                PillTextSpan pillTextSpan = (PillTextSpan) this.target;
                Intrinsics.checkNotNullParameter(pillTextSpan, "this$0");
                String appContext = AppContextHolder2.getAppContext().getString(R.string.aiso_reference_desc);
                String str31 = "getString(...)";
                Intrinsics.checkNotNullExpressionValue(appContext, str31);
                Object[] objArr = new Object[1];
                objArr[0] = pillTextSpan.text;
                // Formats the aiso_reference_desc string with the span's text as its single
                // argument.
                return CommonUtils.formatCopy(objArr, 1, appContext, "format(...)");
            case 26:
                DiskCacheStore snapshot = (DiskCacheStore) this.target;
                // A null target is allowed and does nothing. Otherwise the store's cache is closed
                // through closeSafely.
                if (snapshot != null) {

                    FileUtils3.closeSafely(snapshot.cache, "DiskLruCacheManager", null, 2);
                }
                return Unit.INSTANCE;
            case 27:
                ArrayList arrayList = (ArrayList) this.target;
                Intrinsics.checkNotNullParameter(arrayList, "$suggestDataList");
                // Copies each suggestion to disk, with suggestText2 as the key and suggestText1 as
                // the value.
                LogUtils.INSTANCE.i("Brain", CommonUtils.concatInt("migrateCacheData, size : ", arrayList.size()));

                Iterator it = arrayList.iterator();
                Intrinsics.checkNotNullExpressionValue(it, "iterator(...)");


                while (it.hasNext()) {
                    Object element = it.next();
                    Intrinsics.checkNotNullExpressionValue(element, "next(...)");
                    SuggestData item = (SuggestData) element;

                    // Entries with an empty first text are skipped. Null fields become "", so an
                    // item with text1 "abc" and text2 null is saved as ("", "abc").
                    if (!TextUtils.isEmpty(item.getSuggestText1())) {
                        AppSuggestProvider anotherThis = AppSuggestProvider.instance;

                        String key = item.getSuggestText2();
                        if (key == null) {
                            key = "";
                        }
                        String value2 = item.getSuggestText1();
                        if (value2 == null) {
                            value2 = "";
                        }
                        anotherThis.saveToDisk(key, value2);
                    }
                }

                return Unit.INSTANCE;
        }
    }
}
